/*
 * Debounced click handler that passes brochure-button taps, with the view, to
 * CarDetailsFragment.orderBrochure.
 */
package com.quavatra.android.trackmyself.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

//Brochure

class CarBrochureClickListener extends DebouncingOnClickListener {
    final CarDetailsFragment$$ViewBinder binder;
    final CarDetailsFragment fragment;

    CarBrochureClickListener(CarDetailsFragment$$ViewBinder binder, CarDetailsFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.orderBrochure(view);
    }
}
