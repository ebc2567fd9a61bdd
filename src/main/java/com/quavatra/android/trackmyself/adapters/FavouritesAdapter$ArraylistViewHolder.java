/*
 * Holds one vehicle row of the favourites list and forwards a tap on the row to the adapter's
 * selection callback, reading the vehicle from the adapter's list by the holder's current
 * position.
 */
package com.quavatra.android.trackmyself.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavatra.android.trackmyself.R;

    public class FavouritesAdapter$ArraylistViewHolder extends RecyclerView.ViewHolder {
        /**
         * Owning adapter; its listener and vehicles list are read on every tap.
         */
        final FavouritesAdapter adapter;

        @Bind(R.id.car_image)          ImageView carImage;
        @Bind(R.id.car_name)           TextView carName;
        @Bind(R.id.e_factor)           TextView eFactor;
        @Bind(R.id.e_factor_progress)  ProgressBar progressBar;
        @Bind(R.id.savings)            TextView savings;
        @Bind(R.id.company_logo)       ImageView companyLogo;

        public FavouritesAdapter$ArraylistViewHolder(FavouritesAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            // Binding happens here, after the adapter is stored, because this holder does not
            // extend the base holder that binds on construction.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Reports the tapped vehicle and then clears the selection, always in that order. The
         * position from getAdapterPosition() indexes the vehicle list directly.
         */
        @OnClick(R.id.item_container)
        public void selectionDone(View view) {
            // Only rows above the footer use this holder, so a bound position here is below
            // vehicles.size().
            int position = getAdapterPosition();
            adapter.listener.onVehicleSelected(adapter.vehicles.get(position));
            adapter.listener.onSelectionCleared();
        }
    }
