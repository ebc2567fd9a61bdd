/*
 * Feeds the favourites RecyclerView with one row per vehicle followed by a single summary footer
 * row. getItemViewType splits positions at vehicles.size(), onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills a vehicle row with name, brand logo, photo, e-factor
 * and savings, or fills the footer from two HTML strings. The row holders read the vehicles list
 * and listener back from this adapter to report taps. The user is loaded once at construction, and
 * setCarNote must be called before vehicle rows are bound for a non-guest user, because the
 * savings check reads the car note.
 */
package com.quavatra.android.trackmyself.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavatra.android.trackmyself.R;
import com.quavatra.android.trackmyself.callbacks.VehicleSelectionCallback;
import com.quavatra.android.trackmyself.utils.AppPreferences;
import com.quavatra.android.trackmyself.utils.Logger;
import com.quavatra.android.trackmyself.tmsCore.account.UserAccountManager;
import com.quavatra.android.trackmyself.tmsCore.data.CarNote;
import com.quavatra.android.trackmyself.tmsCore.data.EVehicle;
import com.quavatra.android.trackmyself.tmsCore.data.User;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

/**
 * Typed on the vehicle holder, yet creates and binds holders through the plain
 * RecyclerView.ViewHolder type so the footer holder fits too.
 */
public class FavouritesAdapter extends ItemListAdapter<FavouritesAdapter$ArraylistViewHolder> {

    private final Context context;
    private String summaryHtml;
    private String weekSummaryHtml;
    List<EVehicle> vehicles;
    final VehicleSelectionCallback listener;
    AppPreferences settings;
    private User user;
    /**
     * Null until setCarNote; read on each vehicle bind for a non-guest user.
     */
    private CarNote carNote;


    public FavouritesAdapter(Context context, List<EVehicle> vehicles, VehicleSelectionCallback listener,
                             UserAccountManager userAccountManager, AppPreferences settings,
                             String summaryHtml, String weekSummaryHtml) {
        super();
        this.context = context;
        this.vehicles = vehicles;
        this.listener = listener;
        this.summaryHtml = summaryHtml;
        this.weekSummaryHtml = weekSummaryHtml;
        this.settings = settings;
        user =  userAccountManager.loadLastUser();
    }

    public void setCarNote(CarNote carNote) {
        this.carNote = carNote;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Type 0 is a vehicle row and any other type is the summary footer; attachToRoot false
        // lets RecyclerView add the view itself.
        return type == 0
                ? new FavouritesAdapter$ArraylistViewHolder(this, LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_view_item_favourites, parent, false))
                : new FavouritesAdapter$BottomElementViewHolder(this, LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_segment_favourites_summary, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(getItemViewType(position) == 0){
            FavouritesAdapter$ArraylistViewHolder viewHolder = (FavouritesAdapter$ArraylistViewHolder) holder;
            EVehicle vehicle = vehicles.get(position);
            Logger.logMessage(this, vehicle.toString());
            // The e-factor is truncated to an int before display: 42.9 becomes "42", and any value
            // below 1 becomes "0", which hides the e-factor views below.
            String eFactor = String.valueOf((int) vehicle.geteFactor());
            String carPhotoUrl = vehicle.getImageUrl();

            // String concatenation prints a null brand or model as "null"; a NullPointerException
            // while setting the text is logged and the bind goes on.
            try {
                String carName = vehicle.getBrand()
                        + " " + vehicle.getModel();
                viewHolder.carName.setText(carName);
            }
            catch (NullPointerException e){
                Logger.logException(this, e);
            }

            // The logo is found by brand name. An empty brand, or a brand with no matching
            // drawable, hides the logo view; a recycled holder shows it again first.
            viewHolder.companyLogo.setVisibility(View.VISIBLE);
            if(vehicle.getBrand() != null && !vehicle.getBrand().isEmpty()) {
                // getIdentifier returns 0 when no drawable of that name exists, so only a positive
                // id is shown.
                int id = findLogoResource(vehicle.getBrand());
                if (id > 0) viewHolder.companyLogo.setImageResource(id);
                else  viewHolder.companyLogo.setVisibility(View.GONE);
            }
            else  viewHolder.companyLogo.setVisibility(View.GONE);

            // With a null or empty URL, no image is loaded and the car image view is cleared, so a
            // recycled holder shows no earlier vehicle's photo.
            if(carPhotoUrl != null && !carPhotoUrl.equals(""))
                Picasso.with(context).load(carPhotoUrl).fit().centerCrop().into(viewHolder.carImage);
            else {
                // Cancelling first stops an earlier load for this recycled view from filling it
                // after it is cleared.
                Picasso.with(context).cancelRequest(viewHolder.carImage);
                viewHolder.carImage.setImageDrawable(null);
            }

            // The text comparison with "0" decides visibility; the bar gets the same truncated
            // value, so 42.9 shows "42 %" and progress 42.
            if(!"0".equals(eFactor)){
                eFactor += " %";
                viewHolder.eFactor.setText(eFactor);
                viewHolder.eFactor.setVisibility(View.VISIBLE);
                viewHolder.progressBar.setVisibility(View.VISIBLE);
                viewHolder.progressBar.setProgress((int) vehicle.geteFactor());
            }
            else {
                viewHolder.eFactor.setVisibility(View.GONE);
                viewHolder.progressBar.setVisibility(View.GONE);
            }

            if(!user.isGuestAccount()) {
                // Savings are hidden when the car note has no fuel consumption (0.0 as text) or no
                // engine power.
                if ("0.0".equals(String.valueOf(carNote.getFuelConsumption())) || carNote.getEnginePower() == 0) {
                    viewHolder.savings.setVisibility(View.GONE);
                } else {

                    // The German locale makes the decimal separator a comma, so 12.34 is formatted
                    // as "12,3".
                    DecimalFormat df =
                            (DecimalFormat) NumberFormat.getNumberInstance(Locale.GERMAN);
                    df.applyPattern("#0.0");
                    viewHolder.savings.setText(
                            context.getResources().getString(R.string.favourites_savings_bar,
                                    df.format(-vehicle.getCostSavings()),
                                    df.format(-vehicle.getCo2Savings())
                            )
                    );
                }
            }else if(user.isGuestAccount()){
                viewHolder.savings.setText(context.getString(R.string.item_favourites_add_own_car_note));
                viewHolder.savings.setVisibility(View.GONE);
            }else{
                viewHolder.savings.setVisibility(View.GONE);
            }
        }else{
            FavouritesAdapter$BottomElementViewHolder viewHolder = (FavouritesAdapter$BottomElementViewHolder) holder;

            if(!summaryHtml.equals(""))
               viewHolder.favouritesSummary.setText(Html.fromHtml(summaryHtml));
            else viewHolder.favouritesSummary.setVisibility(View.GONE);
            if(!weekSummaryHtml.equals(""))
                viewHolder.favouritesSummary_week.setText(Html.fromHtml(weekSummaryHtml));
            else viewHolder.favouritesSummary_week.setVisibility(View.GONE);
        }
    }


    // one extra row for the summary footer
    @Override
    public int getItemCount() {
        return vehicles.size()  +1;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions below vehicles.size() are vehicles and position size is the footer: with three
        // vehicles, positions 0 to 2 are type 0 and 3 is type 1.
        return position < vehicles.size() ? 0 : 1;
    }

    // looks up a drawable named after the lower-cased brand
    private int findLogoResource(String brand){
        // A brand "Xyz" looks up drawable "xyz"; spaces or dashes cannot appear in a resource
        // name, so such brands find 0.
        final String drawableResourceName = brand.toLowerCase();
        return context.getResources()
                .getIdentifier(drawableResourceName,"drawable", context.getPackageName());
    }
}
