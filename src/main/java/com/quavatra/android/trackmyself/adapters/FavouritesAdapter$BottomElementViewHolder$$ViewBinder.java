/*
 * Wires the favourites summary footer. The summary text view gets both its field and a debounced
 * click that calls onSummaryClick, while the week summary view is only bound to its field; unbind
 * nulls both fields.
 */
package com.quavatra.android.trackmyself.adapters;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavatra.android.trackmyself.R;

public class FavouritesAdapter$BottomElementViewHolder$$ViewBinder<T extends FavouritesAdapter$BottomElementViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;

        // The same found view serves as field and click target, so the listener is set on the
        // summary text view itself.
        view = finder.findRequiredView(source, R.id.favourites_summary, "field 'favouritesSummary' and method 'onSummaryClick'");
        target.favouritesSummary = finder.castView(view, R.id.favourites_summary, "field 'favouritesSummary'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onSummaryClick();
            }
        });
        // No listener here, so taps on the week summary do nothing.
        view = finder.findRequiredView(source, R.id.favourites_summary_week, "field 'favouritesSummary_week'");
        target.favouritesSummary_week = finder.castView(view, R.id.favourites_summary_week, "field 'favouritesSummary_week'");
    }

    @Override public void unbind(T target) {
        target.favouritesSummary = null;

        target.favouritesSummary_week = null;
    }
}
