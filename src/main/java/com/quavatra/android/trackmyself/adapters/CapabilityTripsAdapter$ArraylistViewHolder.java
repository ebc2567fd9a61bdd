/*
 * Holds the views of one trip row and shows a toast when its battery icon is tapped. The
 * constructor binds the annotated fields through ButterKnife. The adapter later writes the row's
 * text and images into them and calls setCapable. OnIconClick then reads that flag to choose
 * between the green and the red battery message.
 */
package com.quavatra.android.trackmyself.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavatra.android.trackmyself.R;

/**
 * Viewholder with callbacks
 */
public class CapabilityTripsAdapter$ArraylistViewHolder extends RecyclerView.ViewHolder {

    final CapabilityTripsAdapter adapter;

    @Bind(R.id.date)
    TextView date;

    @Bind(R.id.time)
    TextView time;

    @Bind(R.id.distance)
    TextView distance;

    @Bind(R.id.savings)
    TextView savings;

    @Bind(R.id.duration)
    TextView duration;

    @Bind(R.id.startstopp_tv)
    TextView startStoppTv;

    @Bind(R.id.capability)
    ImageView capability;

    @Bind(R.id.manual_auto_iv)
    ImageView manualAutoIv;

    @Bind(R.id.startstopp_container)
    LinearLayout startstopp_ll;

    /**
     * Starts as false, so a tap before any setCapable call shows the red message. The adapter sets
     * it again on every trip bind, so a recycled holder gets the current row's value.
     */
    boolean capable;

    public CapabilityTripsAdapter$ArraylistViewHolder(CapabilityTripsAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Fills every @Bind field from itemView. Until this line runs they are null, so nothing
        // may touch them earlier in the constructor.
        ButterKnife.bind(this, itemView);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.capability)
    public void OnIconClick(View v) {

        // Uses the value from the last setCapable call for this holder, not a fresh check of the
        // trip.
        if (capable) {
            Toast.makeText(v.getContext(),
                    v.getContext().getString(R.string.toast_msg_battery_green)
                    , Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(v.getContext()
                    , v.getContext().getString(R.string.toast_msg_battery_red),
                    Toast.LENGTH_SHORT).show();
        }


    }

    public void setCapable(boolean capable) {
        this.capable = capable;
    }
}
