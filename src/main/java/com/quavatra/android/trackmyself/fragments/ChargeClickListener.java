package com.quavatra.android.trackmyself.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife's debouncing drops rapid repeat taps, so onEGuideBtnClick runs once per burst.
 */
class ChargeClickListener extends DebouncingOnClickListener{
    final ChargeFragment$$ViewBinder binder;
    final ChargeFragment fragment;
    ChargeClickListener(ChargeFragment$$ViewBinder binder, ChargeFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onEGuideBtnClick();
    }
}
