/*
 * Lists vehicles and keeps the favourite selection state that CarsAdapter$ViewHolder edits on long
 * click. selected is a flag array parallel to vehicles and sized once in the constructor.
 * markFavourites sets those flags and favouriteCount from stored favourites. bindItemViewHolder
 * paints each row from its flag and reports through callback.onStatusChanged whether any favourite
 * exists. selectedVehicles, vehicleSync and appPreferences are only stored here, for the holders
 * to update.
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
import com.quavatra.android.trackmyself.utils.AppPreferences;
import com.quavatra.android.trackmyself.tmsCore.account.VehicleSync;
import com.quavatra.android.trackmyself.tmsCore.data.EVehicle;
import com.quavatra.android.trackmyself.tmsCore.data.LocalFavourite;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CarsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;

    final VehicleActionCallback callback;

    /**
     * The holders change this list in place, so the caller that passed it in sees every change.
     */
    List<EVehicle> selectedVehicles;

    VehicleSync vehicleSync;

    AppPreferences appPreferences;

    List<EVehicle> vehicles;

    /**
     * Index i flags vehicles.get(i). The length is fixed when the adapter is built.
     */
    boolean selected[];

    /**
     * Starts at the value passed to the constructor. favouriteCount starts at zero until
     * markFavourites runs. A long click moves both counts together.
     */
    int selectedCount;

    int favouriteCount;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows share one layout, so viewType is not used.
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder is the only place holders are made.
        bindItemViewHolder((CarsAdapter$ViewHolder) holder, position);
    }


    /**
     * Constructor
     * @param context context
     * @param vehicles list of vehicles
     * @param callback Vehicle callback
     * @param selectedCount number of selected vehicles
     * @param selectedVehicles selected vehicles
     * @param vehicleSync vehicle sync
     * @param appPreferences app preferences
     */
    public CarsAdapter(Context context,
                       List<EVehicle> vehicles,
                       VehicleActionCallback callback,
                       int selectedCount,
                       List<EVehicle> selectedVehicles,
                       VehicleSync
                               vehicleSync,
                       AppPreferences appPreferences) {
        this.context = context;
        this.vehicles = vehicles;
        this.selectedCount = selectedCount;
        // All flags start false, so no row is highlighted until markFavourites sets some.
        this.selected = new boolean[vehicles.size()];
        this.callback = callback;
        this.selectedVehicles = selectedVehicles;
        this.vehicleSync = vehicleSync;
        this.appPreferences = appPreferences;
    }


    /**
     * Recounts favouriteCount from zero but never clears flags already set. It also does not
     * notify the RecyclerView, so rows already drawn keep their colours until rebound. Example:
     * favourite ids {7} and vehicle ids [3, 7] set selected[1] and give favouriteCount 1. A
     * favourite matching two vehicles with the same id flags both and counts 2.
     */
    public void markFavourites(List<LocalFavourite> favourites) {
        favouriteCount = 0;
        for (LocalFavourite favourite : favourites) {

            for (int i = 0; i < vehicles.size(); i++) {
                if (favourite.getVehicleId() == vehicles.get(i).getId()) {
                    selected[i] = true;
                    favouriteCount++;
                }
            }

        }
    }


    public CarsAdapter$ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_item_cars, parent, false);
        return new CarsAdapter$ViewHolder(this, v);
    }


    /**
     * Bind viewholder
     * @param holder Viewholder
     * @param position Position in list
     * @return No return value
     */
    public void bindItemViewHolder(final CarsAdapter$ViewHolder holder, final int position) {

        // A vehicle not valid for comparison leaves the row's name, image and colours untouched. A
        // recycled holder can still show the previous vehicle's content there.
        if (vehicles.get(position).isValidForComparison()) {
            String name;

            // With no brand the model alone is shown, with no leading space.
            if (vehicles.get(position).getBrand() != null) {
                name = vehicles.get(position).getBrand() + " " + vehicles.get(position).getModel();
            } else {
                name = vehicles.get(position).getModel();
            }


            String carImageUrl = vehicles.get(position).getImageUrl();
            holder.title.setText(name);
            // An empty URL skips image loading and clears the image, which a recycled holder may
            // still show; a null URL throws here.
            if (!carImageUrl.equals("")) {
                Picasso.with(context).load(carImageUrl).fit().centerCrop().into(holder.carImage);
            } else {
                Picasso.with(context).cancelRequest(holder.carImage);
                holder.carImage.setImageDrawable(null);
            }
            // Selected rows get white text on the tab indicator colour; others get normal text on
            // white.
            if (selected[position]) {

                holder.title.setTextColor(Color.WHITE);
                holder.title.setBackgroundResource(R.color.tabIndicatorColor);
            } else {
                holder.title.setTextColor(context.getResources().getColor(R.color.textColorNormal));
                holder.title.setBackgroundResource(R.color.white);
            }
        }

        // Runs on every bind, including rows skipped above, so the callback hears the same status
        // once per bound row.
        if (favouriteCount == 0) {
            callback.onStatusChanged(false);
        } else
            callback.onStatusChanged(true);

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
