/*
 * Routes a debounced click on a view bound by FavouritesFragment's view binder to the fragment's
 * showCategories method. The binder and the fragment are fixed at construction.
 */
package com.quavatra.android.trackmyself.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FavouritesCategoriesClickListener extends DebouncingOnClickListener {
    FavouritesCategoriesClickListener(FavouritesFragment$$ViewBinder viewBinder, FavouritesFragment fragment) {
        this.viewBinder = viewBinder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.showCategories();
    }

    final FavouritesFragment$$ViewBinder viewBinder;
    final FavouritesFragment fragment;
}
