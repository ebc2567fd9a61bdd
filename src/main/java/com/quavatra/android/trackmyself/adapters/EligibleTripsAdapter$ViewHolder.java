/*
 * Holds one row of EligibleTripsAdapter: the text views for date, time, distance and duration, the
 * capability and manual icons, and the start/stop container. The adapter sets the eligible flag
 * while binding, and a click on the capability icon shows a short toast whose text depends on that
 * flag.
 */
package com.quavatra.android.trackmyself.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavatra.android.trackmyself.R;

public class EligibleTripsAdapter$ViewHolder extends RecyclerView.ViewHolder {

  @Bind(R.id.date)
  TextView date;
  @Bind(R.id.time)
  TextView time;
  @Bind(R.id.distance)
  TextView distance;
  @Bind(R.id.duration)
  TextView duration;
  @Bind(R.id.capability_all)
  ImageView capability;
  @Bind(R.id.alltrips_startstopp_container_rl)
  RelativeLayout startStoppContainer;
  @Bind(R.id.startstopp_tv)
  TextView startStoppTv;

  /**
   * Both branches of the adapter's bind call setEligible, so this matches the trip the row
   * currently shows.
   */
  boolean eligible;

  @Bind(R.id.alltrips_manual_auto_iv)
  ImageView manualAutoIv;

  final EligibleTripsAdapter adapter;

  public EligibleTripsAdapter$ViewHolder(EligibleTripsAdapter adapter, View itemView) {
    super(itemView);
    this.adapter = adapter;
    ButterKnife.bind(this, itemView);
  }

  public void setEligible(boolean eligible) {
    this.eligible = eligible;
  }

  @OnClick(R.id.capability_all)
  public void OnEligibleIconClick(View v) {
    if (eligible)
      Toast.makeText(v.getContext(), v.getContext().getString(R.string.toast_msg_eligible_green), Toast.LENGTH_SHORT).show();
    else
      Toast.makeText(v.getContext(),v.getContext().getString(R.string.toast_msg_eligible_red),Toast.LENGTH_SHORT).show();

  }
}
