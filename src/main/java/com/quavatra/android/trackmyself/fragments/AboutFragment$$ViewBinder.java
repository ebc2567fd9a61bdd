/*
 * Connects the about screen's web view, version text and licenses text to the fragment's fields,
 * and releases them again. bind looks up each id in the source through the Finder, which fails for
 * a missing view, casts it to the field's type and assigns it. unbind sets the same three fields
 * back to null.
 */
package com.quavatra.android.trackmyself.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.quavatra.android.trackmyself.R;

// Generated code from Butter Knife. Do not modify!
public class AboutFragment$$ViewBinder<T extends com.quavatra.android.trackmyself.fragments.AboutFragment> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_about_url_wv, "field 'aboutUrlWv'");
    target.aboutUrlWv = finder.castView(view, R.id.fragment_about_url_wv, "field 'aboutUrlWv'");
    view = finder.findRequiredView(source, R.id.fragment_about_app_version, "field 'appVersion'");
    target.appVersion = finder.castView(view, R.id.fragment_about_app_version, "field 'appVersion'");
    view = finder.findRequiredView(source, R.id.fragment_about_licenses_tv, "field 'licensesTv'");
    target.licensesTv = finder.castView(view, R.id.fragment_about_licenses_tv, "field 'licensesTv'");
  }

  /**
   * Must mirror bind, so any field added there needs clearing here too.
   */
  @Override public void unbind(T target) {
    target.aboutUrlWv = null;
    target.appVersion = null;
    target.licensesTv = null;
  }
}
