/*
 * Holds the favourites footer row with the overall and weekly summary texts; a tap on the overall
 * summary selects the first favourite vehicle and then clears the selection.
 */
package com.quavatra.android.trackmyself.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.quavatra.android.trackmyself.R;

    public class FavouritesAdapter$BottomElementViewHolder extends BaseViewHolder {
        final FavouritesAdapter adapter;

        @Bind(R.id.favourites_summary)
        TextView favouritesSummary;
        @Bind(R.id.favourites_summary_week)
        TextView favouritesSummary_week;

        public FavouritesAdapter$BottomElementViewHolder(FavouritesAdapter adapter, View itemView) {
            // The base constructor binds the annotated fields, so no bind call follows.
            super(itemView);
            this.adapter = adapter;
        }

        @OnClick(R.id.favourites_summary)
        public void onSummaryClick(){
            // Takes the first vehicle of the list rather than a row position.
            adapter.listener.onVehicleSelected(adapter.vehicles.get(0));
            adapter.listener.onSelectionCleared();
        }
    }
