/*
 * Wires a favourites vehicle row. bind looks up each required view in the row by id, casts it into
 * the holder's matching field, and attaches a debounced click on the item container that calls
 * selectionDone. unbind nulls the six view fields again.
 */
package com.quavatra.android.trackmyself.adapters;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavatra.android.trackmyself.R;

public class FavouritesAdapter$ArraylistViewHolder$$ViewBinder<T extends FavouritesAdapter$ArraylistViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;

        // findRequiredView fails when the id is missing from the inflated row, so the layout must
        // contain every id below; the quoted text names the field in that failure message.
        view = finder.findRequiredView(source, R.id.car_image, "field 'carImage'");
        target.carImage = finder.castView(view, R.id.car_image, "field 'carImage'");
        view = finder.findRequiredView(source, R.id.car_name, "field 'carName'");
        target.carName = finder.castView(view, R.id.car_name, "field 'carName'");
        view = finder.findRequiredView(source, R.id.e_factor, "field 'eFactor'");
        target.eFactor = finder.castView(view, R.id.e_factor, "field 'eFactor'");
        view = finder.findRequiredView(source, R.id.e_factor_progress, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.e_factor_progress, "field 'progressBar'");
        view = finder.findRequiredView(source, R.id.savings, "field 'savings'");
        target.savings = finder.castView(view, R.id.savings, "field 'savings'");
        view = finder.findRequiredView(source, R.id.company_logo, "field 'companyLogo'");
        target.companyLogo = finder.castView(view, R.id.company_logo, "field 'companyLogo'");
        view = finder.findRequiredView(source, R.id.item_container, "method 'selectionDone'");
        // DebouncingOnClickListener ignores repeat clicks until it re-enables itself, so a fast
        // double tap calls selectionDone once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.selectionDone(v);
            }
        });
    }

    /**
     * Clears only the view fields; the click listener stays on the container view.
     */
    @Override public void unbind(T target) {
        target.carImage = null;

        target.carName = null;

        target.eFactor = null;

        target.progressBar = null;

        target.savings = null;

        target.companyLogo = null;
    }
}
