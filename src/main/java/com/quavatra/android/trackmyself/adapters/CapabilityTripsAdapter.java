package com.quavatra.android.trackmyself.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavatra.android.brivel.storage.DebugLog;
import com.quavatra.android.trackmyself.R;
import com.quavatra.android.trackmyself.utils.Logger;
import com.quavatra.android.trackmyself.utils.TimeFormat;
import com.quavatra.android.trackmyself.tmsCore.data.Capability;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

/**
 * Adapter to display trips and their capability in a recycler view
 */
public class CapabilityTripsAdapter extends ItemListAdapter<CapabilityTripsAdapter$ArraylistViewHolder> {

    /**
     * Trip rows come from this list; the adapter adds one footer row after its last entry, so an
     * empty list still shows the info text.
     */
    private List<Capability> trips;

    /**
     * When false, the savings line is hidden on every trip row.
     */
    boolean carNoteAvailable;

    private final Context context;

    private long selectedId;

    private final String logTag = getClass().getSimpleName();

    /**
     * Creates the adapter
     * @param context context
     * @param trips trips to display
     * @param carNoteAvailable whether savings are shown
     */
    public CapabilityTripsAdapter(Context context, List<Capability> trips, boolean carNoteAvailable) {
        this.context = context;
        this.trips = trips;
        this.carNoteAvailable = carNoteAvailable;



    }

    /**
     * Trips are set new
     * @param trips
     */
    public void setTrips(List<Capability> trips) {
        // Only the reference is replaced and no change notification is sent here, so rows on
        // screen stay as they were until the adapter is notified.
        this.trips = trips;
    }

    /**
     * Sets the selected id
     * @param selectedId
     */
    public void setSelectedId(long selectedId) {
        this.selectedId = selectedId;
    }




    /**
     * Viewholder constructor
     * @param viewGroup Viewgroup
     * @param viewType View type
     * @return Viewholder for the view type
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // View type 0 is a trip row and any other type is the footer info text; this must match
        // getItemViewType.
        return viewType == 0 ?
                new CapabilityTripsAdapter$ArraylistViewHolder(this, LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.recycler_view_item_trips_capability, viewGroup, false)) :
                new CapabilityTripsAdapter$BottomElementViewHolder(this, LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.row_segment_tripsadapter_infotext, viewGroup, false));
    }

    /**
     * Bind viewholder
     * @param holder Viewholder
     * @param position Position in list
     * @return No return value
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Only trip rows index into trips; the footer sits at position trips.size().
        if (getItemViewType(position) == 0) {
            final Capability capability;
            final CapabilityTripsAdapter$ArraylistViewHolder myholder = (CapabilityTripsAdapter$ArraylistViewHolder) holder;
            capability = trips.get(position);

            Logger.logMessage(this, capability.toString());


            // Format times and date
            String date = capability.getStartTime().substring(0, 10);
            // The start time must have the date in characters 0 to 9 and hh:mm in characters 11 to
            // 15, as in yyyy-MM-ddTHH:mm...; a string shorter than 16 characters throws
            // StringIndexOutOfBoundsException.
            String time = capability.getStartTime().substring(11, 16);

            // Meters to kilometers, e.g. 2500 m gives 2.5.
            double distance = trips.get(position).getDistanceMeter() / 1000.0;
            // The German locale formats with a decimal comma; the "-0,00" and "0,00" comparisons
            // further down depend on it. Each pattern has its own format object.
            DecimalFormat doubleFormat = (DecimalFormat) NumberFormat.getNumberInstance(Locale.GERMAN);
            doubleFormat.applyPattern("#0.00");
            DecimalFormat doubleFormatCO2 = (DecimalFormat) NumberFormat.getNumberInstance(Locale.GERMAN);
            doubleFormatCO2.applyPattern("#0.0");
            String distanceString = doubleFormat.format(distance);
            // Formatting

            String durationStr = TimeFormat.formatDuration((int) capability.getDuration());


            // Set these text
            myholder.date.setText(TimeFormat.toDisplayDate(date));
            // to12HourTime is applied only when the device is set to 12-hour display.
            if (!DateFormat.is24HourFormat(context)) {
                myholder.time.setText(TimeFormat.to12HourTime(time));
            } else {
                myholder.time.setText(time);
            }

            distanceString += context.getResources().getString(R.string.element_km);

            myholder.distance.setText(distanceString);
            myholder.duration.setText(durationStr);


            // The cast drops any fraction. A code of 0 at either end selects the placeholder text
            // instead of the start and stop codes.
            int start_postal_code = (int) trips.get(position).getTrip().getStartPoint().getPlz();
            int stop_postal_code = (int) trips.get(position).getTrip().getEndPoint().getPlz();

            // Manually added trips have no start and stop line.
            if (capability.getTrip().isAddedManually()) {
                myholder.startstopp_ll.setVisibility(View.GONE);
            } else {

                myholder.startstopp_ll.setVisibility(View.VISIBLE);
                if (start_postal_code == 0 || stop_postal_code == 0) {
                    myholder.startStoppTv.setText(context.getResources().getString(
                            R.string.capability_rv_start_stop_postcode_null));
                } else {
                    myholder.startStoppTv.setText(context.getResources().getString(
                            R.string.capability_rv_start_stop_postcode, start_postal_code, stop_postal_code));
                }
            }
            if (capability.getTrip().isAddedManually()) {
                myholder.manualAutoIv.setVisibility(View.VISIBLE);
                Picasso.with(context).load(R.drawable.icon_mytracks_manual).fit().centerInside().into(myholder.manualAutoIv);
                myholder.setCapable(true);
            } else {
                myholder.manualAutoIv.setVisibility(View.INVISIBLE);

            }
            // The icon and the holder's flag are set together so the toast on tap matches the icon
            // shown, including on recycled holders.
            if (capability.isCapable()) {
                Picasso.with(context).load(R.drawable.icon_battery_success).fit().centerCrop().into(myholder.capability);
                myholder.setCapable(true);
            } else {
                Picasso.with(context).load(R.drawable.icon_battery_fail).fit().centerCrop().into(myholder.capability);
                myholder.setCapable(false);
            }
            // show savings if and only if the car note information is available.
            if (carNoteAvailable) {
                DebugLog.debug(logTag, "isCarNoteAvailable: " + carNoteAvailable);
                String saving;
                // Actual minus estimated CO2, e.g. 4.2 - 3.0 = 1.2, shown as "1,2"; negative when
                // the estimate is higher.
                double temp = capability.getActualCo2Emmision() -
                        capability.getEstimatedCo2Emmision();

                saving = doubleFormatCO2.format(temp);

                Logger.logMessage(this, String.valueOf(capability.getActualCo2Emmision()));
                double costSavings = capability.getActualCost() -
                        capability.getEstimatedCost();


                String savingCosts = doubleFormat.format(costSavings);
                // A small negative difference such as -0.002 formats as "-0,00"; it is shown as
                // "0,00" so the check below treats it as zero.
                if (savingCosts.equals("-0,00")) {
                    savingCosts = "0,00";
                }
                Logger.logMessage(this, String.valueOf(capability.getEstimatedCost()));
                // The colored HTML text is used when the formatted difference is not "0,00" and the
                // raw difference is at most 0.049, e.g. -1.5 is colored and 2.0 is plain.
                if (!(savingCosts.equals("0,00")) && !(costSavings > 0.049)) {
                    String source = context.getResources().getString(
                            R.string.favourites_savings_bar_colored, savingCosts, saving);
                    myholder.savings.setText(Html.fromHtml(source));
                } else {
                    String source = context.getResources().getString(
                            R.string.favourites_savings_bar, savingCosts, saving);
                    myholder.savings.setText(source);

                }
            } else {
                // Savings are hidden when no car note is available.
                myholder.savings.setVisibility(View.GONE);
            }


        } else {
            ((CapabilityTripsAdapter$BottomElementViewHolder) holder).tripsInfotextTv.setText(
                    context.getResources().getString(R.string.alltrips_infotext));
        }


    }


    @Override
    public int getItemCount() {
        // One extra position for the footer info row.
        return trips.size() + 1;
    }

    /**
     *
     * If the index belongs to the trips, 0
     * or if it is the extra item, 1
     * @param index index of the element
     * @return 0 or 1
     */
    @Override
    public int getItemViewType(int index) {
        // Positions past the end of the trips list map to the footer.
        return index < trips.size() ? 0 : 1;
    }
}
