/*
 * Builds the about screen in onCreateView. It inflates the layout and binds its views, then loads
 * a page named by a string resource into the web view. It shows HTML license text with tappable
 * links and a version-and-build line. It then lists the files in the auto-logs directory that
 * CachePaths gives and writes each path to DebugLog.
 */
package com.quavatra.android.trackmyself.fragments;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavatra.android.brivel.account.tracking.file.FileUtils;
import com.quavatra.android.brivel.storage.DebugLog;
import com.quavatra.android.trackmyself.R;
import com.quavatra.android.trackmyself.utils.CachePaths;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AboutFragment extends BaseFragment {
    private final String tag = this.getClass().getSimpleName();
    @Bind(R.id.fragment_about_url_wv)
    WebView aboutUrlWv;
    @Bind(R.id.fragment_about_app_version)
    TextView appVersion;
    @Bind(R.id.fragment_about_licenses_tv)
    TextView licensesTv;
    /**
     * Debug-only state filled in onCreateView; none of it is read after the file listing.
     */
    String dataPath;
    FileUtils fileTracker;
    List<File> fileList;
    CachePaths dataStore;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_about, container, false);
        ButterKnife.bind(this, view);

        aboutUrlWv.loadUrl(getString(R.string.about_url));
        aboutUrlWv.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        licensesTv.setText(Html.fromHtml(getString(R.string.about_licenses_text)));
        // Without LinkMovementMethod, links from the HTML text render but do not respond to taps.
        licensesTv.setMovementMethod(LinkMovementMethod.getInstance());
        // The version and build strings are fixed literals passed into the version_and_build
        // format resource.
        appVersion.setText(getContext().getResources().getString(R.string.version_and_build, "1.0.17", "2016.07.21 10:28"));

        //Debugging
        dataStore = new CachePaths();
        fileTracker = new FileUtils();
        // Starts empty, so the loop below runs zero times when the directory listing returns null.
        fileList = new ArrayList<>();
        dataPath = dataStore.getAutoLogsDir(getContext());
        if (fileTracker.listRegularFiles(dataPath) != null){
            fileList = fileTracker.listRegularFiles(dataPath);
        }

        DebugLog.debug(tag, "Listing Files:");
        for (File file : fileList) {
            DebugLog.debug(tag, "File in List: " + file);
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
