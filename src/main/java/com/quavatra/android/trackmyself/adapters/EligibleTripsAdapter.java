/*
 * Shows one row per EligibleTrip with date, time, distance in kilometers, duration and an
 * eligibility icon, plus the start and end postcodes for trips not added manually. bindHolder
 * reads everything from the trip at the given position and sets or hides each row view on every
 * call, so a recycled holder shows nothing left from its previous row. Picasso loads the icon
 * drawables.
 */
package com.quavatra.android.trackmyself.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavatra.android.trackmyself.R;
import com.quavatra.android.trackmyself.utils.Logger;
import com.quavatra.android.trackmyself.utils.TimeFormat;
import com.quavatra.android.trackmyself.tmsCore.data.EligibleTrip;
import com.squareup.picasso.Picasso;

import java.util.List;

public class EligibleTripsAdapter extends RecyclerView.Adapter<EligibleTripsAdapter$ViewHolder> {

	/**
	 * Used for the 24-hour setting, string resources and Picasso.
	 */
	private final Context context;
	private List<EligibleTrip> trips;

	@Override
	public EligibleTripsAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(EligibleTripsAdapter$ViewHolder holder, int position) {
		bindHolder(holder, position);
	}

	public EligibleTripsAdapter(Context context, List<EligibleTrip> trips) {
		this.context = context;
		this.trips = trips;
	}

	public EligibleTripsAdapter$ViewHolder createHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_item_trips_all, parent, false);
		return new EligibleTripsAdapter$ViewHolder(this, itemView);
	}

	public void bindHolder(EligibleTripsAdapter$ViewHolder holder, int position) {

		EligibleTrip trip = trips.get(position);

		// createdAt must hold the date in its first ten characters and an HH:mm time at indices 11
		// to 15; a string shorter than 16 characters throws StringIndexOutOfBoundsException.
		String date = trip.getTrip().getCreatedAt().substring(0, 10);
		String time = trip.getTrip().getCreatedAt().substring(11, 16);
		// Dividing by 1000 turns the meter value into kilometers; the unit text is appended
		// further down.
		String distance = String.valueOf(trip.getTrip().getDistanceMeter() / 1000);
		String duration = TimeFormat.formatDuration((int) trip.getTrip().getDuration());

		holder.date.setText(TimeFormat.toDisplayDate(date));
		// check how time format is set in settings
		if (!DateFormat.is24HourFormat(context)) {
			// The HH:mm slice is shown as is only when the device uses 24-hour time; otherwise it
			// goes through TimeFormat.to12HourTime.
			holder.time.setText(TimeFormat.to12HourTime(time));
		} else {
			holder.time.setText(time);
		}
		distance = distance + context.getResources().getString(R.string.element_km);
		holder.distance.setText(distance);
		holder.duration.setText(duration);
		Logger.logMessage(this, "Eligible: " + trip.isEligible());


 		if (trip.getTrip().isAddedManually()) {
			holder.manualAutoIv.setVisibility(View.VISIBLE);
			Picasso.with(context)
			       .load(R.drawable.icon_mytracks_manual)
			       .fit()
			       .centerInside()
			       .into(
					       holder.manualAutoIv);


		}else {
			// INVISIBLE keeps the icon's layout space, and resetting it here stops a recycled row
			// from showing the manual icon of an earlier trip.
			holder.manualAutoIv.setVisibility(View.INVISIBLE);

		}

		if (trip.isEligible()) {

		    Picasso.with(context).load(R.drawable.icon_challenge_success).fit().centerCrop().into(holder.capability);

		    holder.setEligible(true);
		} else {

		    Picasso.with(context).load(R.drawable.icon_challenge_fail).fit().centerCrop().into(holder.capability);

		    holder.setEligible(false);

		}

		// handle postcodes
		int startPostcode = (int) trips.get(position).getTrip().getStartPoint().getPlz();
		// Both postcodes are cast to int, and below a value of 0 counts as missing.
		int endPostcode = (int) trips.get(position).getTrip().getEndPoint().getPlz();

		// check if trip was added manually, if not show route postcodes else hide layout
		if (trip.getTrip().isAddedManually()) {
			// GONE, unlike the INVISIBLE used for the manual icon, removes the container's space
			// from the row.
			holder.startStoppContainer.setVisibility(View.GONE);
		} else {
			holder.startStoppContainer.setVisibility(View.VISIBLE);
			if (startPostcode == 0 || endPostcode == 0) {
				// If either postcode is 0, a single fallback string replaces the pair; otherwise
				// both numbers are passed as format arguments, start first.
				holder.startStoppTv.setText(context.getResources().getString(R.string.capability_rv_start_stop_postcode_null));
			} else {
				holder.startStoppTv.setText(context.getResources().getString(R.string.capability_rv_start_stop_postcode, startPostcode, endPostcode));
			}
		}

	}

	@Override
	public int getItemCount() {
		return trips.size();
	}
}
