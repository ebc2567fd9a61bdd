/*
 * Attaches the campaign details layout's views to a CampaignDetailsFragment and detaches them
 * again. bind looks up each required view by id in source, casts it to the field's type and stores
 * it on the target. It also hooks debounced click listeners on the join and inactive join buttons
 * to the fragment's handler methods. unbind clears every field it set, so the fragment holds no
 * views after its layout is gone.
 */
package com.quavatra.android.trackmyself.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.quavatra.android.trackmyself.R;

/**
 * T lets the same binder serve subclasses of CampaignDetailsFragment, because it only touches
 * fields and methods declared there.
 */
public class CampaignDetailsFragment$$ViewBinder<T extends CampaignDetailsFragment> implements ViewBinder<T> {
  /**
   * Each findRequiredView fails with an exception carrying the quoted description if the id is
   * absent, so a layout lacking any of these views stops binding at that point. The single view
   * variable is reused for each lookup and cast pair.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wait, "field 'wait'");
    target.wait = finder.castView(view, R.id.wait, "field 'wait'");
    view = finder.findRequiredView(source, R.id.cam_image, "field 'camImage'");
    target.camImage = finder.castView(view, R.id.cam_image, "field 'camImage'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.description, "field 'description'");
    target.description = finder.castView(view, R.id.description, "field 'description'");
    view = finder.findRequiredView(source, R.id.campaignDetailsDateStartTv, "field 'dateStartTv'");
    target.dateStartTv = finder.castView(view, R.id.campaignDetailsDateStartTv, "field 'dateStartTv'");
    view = finder.findRequiredView(source, R.id.campaignDetailsDateEndTv, "field 'dateEndTv'");
    target.dateEndTv = finder.castView(view, R.id.campaignDetailsDateEndTv, "field 'dateEndTv'");
    view = finder.findRequiredView(source, R.id.campaignDetailsEligibleTripsTv, "field 'eligibleTripsTv'");
    target.eligibleTripsTv = finder.castView(view, R.id.campaignDetailsEligibleTripsTv, "field 'eligibleTripsTv'");
    view = finder.findRequiredView(source, R.id.campaignDetailsMinDaysTv, "field 'minimumNumberOfDaysTv'");
    target.minimumNumberOfDaysTv = finder.castView(view, R.id.campaignDetailsMinDaysTv, "field 'minimumNumberOfDaysTv'");
    view = finder.findRequiredView(source, R.id.eligible_text, "field 'eligibleTripsInfoText'");
    target.eligibleTripsInfoText = finder.castView(view, R.id.eligible_text, "field 'eligibleTripsInfoText'");
    // The description names both the field and the method because this view is stored and also
    // gets a click handler.
    view = finder.findRequiredView(source, R.id.joinBtn, "field 'joinBtn' and method 'joinBtnClicked'");
    target.joinBtn = finder.castView(view, R.id.joinBtn, "field 'joinBtn'");
    // DebouncingOnClickListener drops rapid repeat taps, so joinBtnClicked runs once per burst
    // rather than once per tap and only one dialog opens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.joinBtnClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.inactiveJoinBtn, "field 'inactiveJoinBtn' and method 'onInactiveJoinBtnClick'");
    target.inactiveJoinBtn = finder.castView(view, R.id.inactiveJoinBtn, "field 'inactiveJoinBtn'");
    // The listener calls onInactiveJoinBtnClick without the clicked view, since that method takes
    // no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onInactiveJoinBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.expiredChallengeBtn, "field 'expiredChallengeButton'");
    target.expiredChallengeButton = finder.castView(view, R.id.expiredChallengeBtn, "field 'expiredChallengeButton'");
    view = finder.findRequiredView(source, R.id.trips_list_all, "field 'tripsList'");
    target.tripsList = finder.castView(view, R.id.trips_list_all, "field 'tripsList'");
  }

  /**
   * Only the fields are cleared here. The click listeners stay on the views, which are discarded
   * with the layout.
   */
  @Override public void unbind(T target) {
    target.wait = null;
    target.camImage = null;
    target.title = null;
    target.description = null;
    target.dateStartTv = null;
    target.dateEndTv = null;
    target.eligibleTripsTv = null;
    target.minimumNumberOfDaysTv = null;
    target.eligibleTripsInfoText = null;
    target.joinBtn = null;
    target.inactiveJoinBtn = null;
    target.expiredChallengeButton = null;
    target.tripsList = null;
  }
}
