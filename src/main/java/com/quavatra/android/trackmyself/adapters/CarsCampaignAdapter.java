/*
 * Lists vehicles for choosing one car and holds the selection state that
 * CarsCampaignAdapter$ViewHolder changes on tap. selected is a flag array parallel to vehicles and
 * sized once in the constructor. selectedCount and selectedPosition both start at zero.
 * bindItemViewHolder only reads this state to draw each row's name, image and highlight; the
 * holder is what changes it.
 */
package com.quavatra.android.trackmyself.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavatra.android.trackmyself.R;
import com.quavatra.android.trackmyself.callbacks.VehicleActionCallback;
import com.quavatra.android.trackmyself.utils.Logger;
import com.quavatra.android.trackmyself.tmsCore.data.EVehicle;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Implementation of carselection Recyclerview adapter
 */
public class CarsCampaignAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;

    VehicleActionCallback callback;

    List<EVehicle> vehicles;

    boolean selected[];

    int selectedCount;

    /**
     * Index of the chosen row. It starts at 0 and is only meaningful while selectedCount is 1.
     */
    int selectedPosition;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows share one layout, so viewType is not used.
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder is the only place holders are made.
        bindItemViewHolder((CarsCampaignAdapter$ViewHolder) holder, position);
    }


    /**
     * Constructor
     *
     * @param context context
     * @param vehicles list of vehicles
     * @param callback Vehicle callback
     */
    public CarsCampaignAdapter(
            Context context, List<EVehicle> vehicles, VehicleActionCallback callback) {
        this.callback = callback;
        this.context = context;
        this.vehicles = vehicles;
        // All flags start false, so no row is highlighted at first.
        this.selected = new boolean[vehicles.size()];
    }

    public CarsCampaignAdapter$ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_item_cars, parent, false);
        return new CarsCampaignAdapter$ViewHolder(this, v);
    }


    /**
     * Bind viewholder
     *
     * @param holder Viewholder
     * @param position Position in list
     * @return No return value
     */
    public void bindItemViewHolder(final CarsCampaignAdapter$ViewHolder holder, final int position) {

        String carImageUrl = vehicles.get(position).getImageUrl();

        // A NullPointerException while building or setting the name is logged. The row still gets
        // its image and highlight below.
        try {
            String name = vehicles.get(position).getBrand() + " " + vehicles.get(position).getModel();
            holder.carName.setText(name);
        } catch (NullPointerException ex) {
            Logger.logException(this, ex);
        }
        // An empty URL skips image loading and clears the image, which a recycled holder may still
        // show; a null URL throws here.
        if (!carImageUrl.equals("")) {
            Picasso.with(context).load(carImageUrl).fit().centerCrop().into(holder.carImage);
        } else {
            Picasso.with(context).cancelRequest(holder.carImage);
            holder.carImage.setImageDrawable(null);
        }

        // Selected rows get white text on the tab indicator colour; others get normal text on
        // white.
        if (selected[position]) {
            holder.carName.setTextColor(Color.WHITE);
            holder.carName.setBackgroundResource(R.color.tabIndicatorColor);
        } else {
            holder.carName.setTextColor(context.getResources().getColor(R.color.textColorNormal));
            holder.carName.setBackgroundResource(R.color.white);
        }
    }

    /**
     * @return number of vehicles
     */
    @Override
    public int getItemCount() {
        // Matches selected.length only while vehicles keeps the size it had in the constructor.
        return vehicles.size();
    }


}
