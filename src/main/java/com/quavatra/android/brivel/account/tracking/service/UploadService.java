package com.quavatra.android.brivel.account.tracking.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.File;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.FileEntity;
import org.apache.http.impl.client.DefaultHttpClient;

import com.quavatra.android.brivel.account.tracking.file.FileUtils;

/**
 * Handles one upload per intent on IntentService's worker thread: renames the data file, gzips it,
 * posts it and broadcasts 1 on success or 2 on failure.
 */
public class UploadService extends IntentService {
    private static final String TAG = UploadService.class.getSimpleName();
    /**
     * Static, so the suffix keeps counting across intents while the process lives.
     */
    private static int uploadCounter = 0;

    private File uploadFile;
    private File gzipFile;
    private HttpClient httpClient = new DefaultHttpClient();
    private HttpPost request;
    private HttpResponse response = null;
    private String serverUrl = "";
    private TrackingSettings params;
    private String filePath;
    private String resultAction;

    public UploadService() {
        super(UploadService.class.getCanonicalName());
    }

    @Override
	protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            // The extra names for URL, file path and result action are themselves values taken
            // from the settings.
            params = intent.getParcelableExtra("trackingserviceparams");
            serverUrl = intent.getStringExtra(params.getSessionKey());
            filePath = intent.getStringExtra(params.getUrl());
            resultAction = intent.getStringExtra(params.getSessionToken());
        }
        if (prepareUpload()) {
            postFile();
            handleResponse();
        } else {
            broadcastResult(2);
            stopSelf();
        }
    }

    protected boolean prepareUpload() {
        boolean rename;
        if (isNetworkAvailable()) {

            uploadFile = new File(filePath);
            incrementCounter();
            // Keeps the last four digits: counter 7 gives "0007", and 12345 gives "2345".
            String uploadCount = "0000" + uploadCounter;
            uploadCount = uploadCount.substring(uploadCount.length() - 4, uploadCount.length());
            String uploadSuffix = ".upload." + uploadCount;
            String gzSuffix = uploadSuffix.concat(".gz");
            // Renaming moves the data aside so that new lines go to a fresh file under the old
            // name; a missing file or no network returns false.
            rename = uploadFile.renameTo(new File(filePath + uploadSuffix));
            if (rename) {
                uploadFile = new File(filePath + uploadSuffix);
                String gzipFilePath = filePath + gzSuffix;
                FileUtils.gzipFile(uploadFile, gzipFilePath);
                gzipFile = new File(gzipFilePath);
            }
        } else {
            rename = false;
        }
        return rename;
    }

    protected void postFile() {
        try {
            request = new HttpPost(serverUrl);
            // A gzip of 10 bytes or less is not sent, and both copies are deleted.
            if (gzipFile.length() > 10) {
                request.addHeader("Content-Encoding", "gzip");
                request.setEntity(new FileEntity(gzipFile, "application/octet-stream"));
                response = httpClient.execute(request);
            } else {
                uploadFile.delete();
                gzipFile.delete();
            }
        } catch (Exception e) {
            // Restoring the original name keeps the data for a later upload.
            uploadFile.renameTo(new File(filePath));
            Log.e(TAG, "ServerResponse  Upload File. Exception: " + String.valueOf(e.getClass()), e);
        }
    }

    protected void handleResponse() {

        try {
            int statusCode = response.getStatusLine().getStatusCode();
            // Only 200 counts as success; any other status renames the data back for a retry.
            if (statusCode == 200) {
                if (uploadFile.exists()) {
                    uploadFile.delete();
                }
                if (resultAction != null) {
                    broadcastResult(1);
                    stopSelf();
                }
            } else {
                Log.w(TAG, "ServerResponse Upload File NOK: " + statusCode);
                uploadFile.renameTo(new File(filePath));
                if (resultAction != null) {
                    broadcastResult(2);
                    stopSelf();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "ServerResponse Upload File. Exception: " + e.getMessage());
            uploadFile.renameTo(new File(filePath));
            broadcastResult(2);
            stopSelf();
        } finally {
            // The gzip copy is always deleted, whatever the outcome.
            if (gzipFile.exists()) {
                gzipFile.delete();
            }
        }
    }

    private void broadcastResult(int success) {
        Intent intent = new Intent(resultAction);
        intent.putExtra("result", success);
        sendBroadcast(intent);
    }

    private static void incrementCounter() {
        uploadCounter++;
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) UploadService.this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        // Needs an active, connected network; otherwise no upload is attempted.
        if ((activeNetwork != null) && activeNetwork.isConnected()) return true;
        return false;
    }
}
