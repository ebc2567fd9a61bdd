/*
 * Holds the single text view of the extra row that the adapter places after the last trip. The
 * constructor only passes itemView to BaseViewHolder and keeps the adapter; it does not bind
 * tripsInfotextTv itself.
 */
package com.quavatra.android.trackmyself.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.quavatra.android.trackmyself.R;

/**
 * Viewholder with a simple TextView
 */
public class CapabilityTripsAdapter$BottomElementViewHolder extends BaseViewHolder {

    final CapabilityTripsAdapter adapter;

    @Bind(R.id.trips_infotext)
    TextView tripsInfotextTv;


    public CapabilityTripsAdapter$BottomElementViewHolder(CapabilityTripsAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
