/*
 * Debounced click handler that passes taps on the offers button, with the view, to
 * CarDetailsFragment.orderOffers.
 */
package com.quavatra.android.trackmyself.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

//Offers

class CarOffersClickListener extends DebouncingOnClickListener {

    final CarDetailsFragment$$ViewBinder binder;
    final CarDetailsFragment fragment;

    CarOffersClickListener(CarDetailsFragment$$ViewBinder binder, CarDetailsFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.orderOffers(view);
    }
}
