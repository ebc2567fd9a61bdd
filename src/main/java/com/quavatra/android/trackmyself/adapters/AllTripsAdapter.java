/*
 * Lists recorded trips in a RecyclerView and adds one extra info row after the last trip.
 * getItemViewType returns 0 for positions inside the trip list and 1 for the trailing position.
 * onCreateViewHolder uses that type to inflate either a trip row or the info row, and
 * onBindViewHolder checks the type again to decide how to fill the holder. Trip rows show the
 * date, the time in the device's clock format, the distance in kilometres with a comma, the
 * duration, start and end postcodes, and a marker for manually added trips.
 */
package com.quavatra.android.trackmyself.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavatra.android.trackmyself.R;
import com.quavatra.android.trackmyself.utils.TimeFormat;
import com.quavatra.android.trackmyself.tmsCore.data.Trip;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class AllTripsAdapter extends ItemListAdapter<AllTripsAdapter.ArraylistViewHolder> {

  private List<Trip> trips;
  private final Context context;

  public AllTripsAdapter(List<Trip> data, Context context) {
    this.trips = data;
    this.context = context;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    RecyclerView.ViewHolder vh;

    // Type 0 is a trip row; any other type value falls through to the info row.
    if (i == 0) {
      // create a new view
      View v = LayoutInflater.from(viewGroup.getContext())
          .inflate(R.layout.recycler_view_item_trips_all, viewGroup, false);

      vh = new ArraylistViewHolder(this, v);
    } else {
      // bottom info row
      View v = LayoutInflater.from(viewGroup.getContext())
          .inflate(R.layout.row_segment_tripsadapter_infotext, viewGroup, false);

      vh = new BottomElementViewHolder(this, v);
    }

    return vh;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    // Checks the type rather than the holder's class; the two agree because both come from the
    // same getItemViewType.
    if (getItemViewType(i) == 0) {
      ArraylistViewHolder vh = (ArraylistViewHolder) viewHolder;

      // - get element from your dataset at this position
      // - replace the contents of the view with that element
      Trip trip = trips.get(i);
      // Characters 0 to 9 of the creation timestamp are taken as the date and characters 11 to 15
      // as hours:minutes, so a timestamp shorter than 16 characters throws
      // StringIndexOutOfBoundsException.
      String date = trip.getCreatedAt().substring(0, 10);
      String time = trip.getCreatedAt().substring(11, 16);
      double distance_km = trip.getDistanceMeter() / 1000.0; // 3771.4344000000 --> 3.77
      // The duration is cut down to an int before it is formatted.
      String duration = TimeFormat.formatDuration((int) trip.getDuration());

      vh.date.setText(TimeFormat.toDisplayDate(date));

      // Follows the device's 12/24-hour setting; in 24-hour mode the raw hh:mm slice is shown
      // unchanged.
      if (!DateFormat.is24HourFormat(context)) {
        vh.time.setText(TimeFormat.to12HourTime(time));
      } else {
        vh.time.setText(time);
      }

      // comma instead of dot
      DecimalFormat mydf = (DecimalFormat) NumberFormat.getNumberInstance(Locale.GERMAN);
      // zwei zahlen nach dem komma anzeigen, d.h. 2.49888777000 --> 2.50
      mydf.applyPattern("#0.00");
      // With German symbols and the pattern #0.00, 0.5 km prints as 0,50 and 3 km as 3,00; the
      // leading 0 forces a digit before the comma.
      String distFormattedStr = mydf.format(distance_km);
      String distFinalStr =
          distFormattedStr + context.getResources().getString(R.string.element_km);
      vh.distance.setText(distFinalStr);
      vh.duration.setText(duration);

      // Postcodes are cut down to int, and a value of 0 at either end is treated below as unknown.
      int startPostcode = (int) trip.getStartPoint().getPlz();
      int endPostcode = (int) trip.getEndPoint().getPlz();

      // Both branches set visibility because holders are recycled between manual and recorded
      // trips.
      if (trip.isAddedManually()) {
        // manually added trips hide the start/stop container
        vh.startStoppContainer_Rl.setVisibility(View.GONE);
      } else {
        vh.startStoppContainer_Rl.setVisibility(View.VISIBLE);
        vh.startStoppTv.setVisibility(View.VISIBLE);
        // Both postcodes must be non-zero to be formatted into the start/stop text; otherwise a
        // fixed placeholder string is shown.
        if (startPostcode != 0 && endPostcode != 0) {
          vh.startStoppTv.setText(
              context.getResources().getString(R.string.capability_rv_start_stop_postcode,
                  startPostcode, endPostcode));
        } else {
          vh.startStoppTv.setText(context.getResources()
              .getString(R.string.capability_rv_start_stop_postcode_null));
        }
      }

      // marker for manually added trips
      if (trip.isAddedManually()) {
        vh.manualAutoIv.setVisibility(View.VISIBLE);

        Picasso.with(context)
            .load(R.drawable.icon_mytracks_manual)
            .fit()
            .centerInside()
            .into(vh.manualAutoIv);
      } else {
        // INVISIBLE rather than GONE keeps the marker's space in the layout for trips that were
        // not added manually.
        vh.manualAutoIv.setVisibility(View.INVISIBLE);
      }
    } else {
      // Only the position after the last trip reaches this branch, and its text is the fixed
      // alltrips_infotext string.
      BottomElementViewHolder vh = (BottomElementViewHolder) viewHolder;

      vh.tripsInfotextTv.setText(context.getResources().getString(R.string.alltrips_infotext));
    }
  }

  /**
   * With three trips the count is 4, and with an empty list it is 1, so the info row is always
   * shown.
   */
  @Override
  public int getItemCount() {
    // + 1 for the bottom info row
    return trips.size() + 1;
  }

  /**
   * The position equal to trips.size() is the info row; with three trips, positions 0 to 2 return
   * 0 and position 3 returns 1.
   */
  @Override
  public int getItemViewType(int position) {
    // da wo es als rück gabe wert 1 gibt, wird die bottmo element viewholder logik
    // aufgerufen, d.h. eigentliche wird dann onCreateViewHolder mit i=1 aufgerufen, d.h.
    // ist ein wenig verwirrend...
    return position < trips.size() ? 0 : 1;
  }

  public static class ArraylistViewHolder extends RecyclerView.ViewHolder {

    final AllTripsAdapter parentAdapter;

    @Bind(R.id.date)
    TextView date;

    @Bind(R.id.time)
    TextView time;

    @Bind(R.id.distance)
    TextView distance;

    @Bind(R.id.duration)
    TextView duration;

    @Bind(R.id.startstopp_tv)
    TextView startStoppTv;

    @Bind(R.id.alltrips_manual_auto_iv)
    ImageView manualAutoIv;

    @Bind(R.id.alltrips_startstopp_container_rl)
    RelativeLayout startStoppContainer_Rl;

    public ArraylistViewHolder(AllTripsAdapter adapter, View v) {
      super(v);
      this.parentAdapter = adapter;
      ButterKnife.bind(this, v);
    }
  }

  public static class BottomElementViewHolder extends BaseViewHolder {
    final AllTripsAdapter parentAdapter;

    @Bind(R.id.trips_infotext)
    TextView tripsInfotextTv;

    public BottomElementViewHolder(AllTripsAdapter adapter, View v) {
      super(v);
      this.parentAdapter = adapter;
    }
  }
}
