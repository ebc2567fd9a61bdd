/*
 * Forwards a debounced click to ChargeFragment's onChargeStationFinderBtnClick handler.
 * DebouncingOnClickListener calls doClick and ignores rapid repeat clicks.
 */
package com.quavatra.android.trackmyself.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChargeFinderClickListener extends DebouncingOnClickListener {
    ChargeFinderClickListener(ChargeFragment$$ViewBinder viewBinder, ChargeFragment fragment) {
        this.viewBinder = viewBinder;
        this.fragment = fragment;
    }

    @Override public void doClick(View view) {
      fragment.onChargeStationFinderBtnClick();
    }

    final ChargeFragment$$ViewBinder viewBinder;
    final ChargeFragment fragment;
}
