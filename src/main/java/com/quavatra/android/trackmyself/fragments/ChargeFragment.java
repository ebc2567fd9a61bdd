/*
 * Shows two info texts and two buttons, each opening a web page in a browser app. The button
 * handlers pass a key to openLink, which picks one of two fixed addresses and starts a view
 * intent.
 */
package com.quavatra.android.trackmyself.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavatra.android.trackmyself.R;

public class ChargeFragment extends BaseFragment {


  @Bind(R.id.charge_text_e_guide)
  TextView eGuideTv;

  @Bind(R.id.charge_text_e_chargestations)
  TextView chargeStationsTv;

  private final String tag = this.getClass().getSimpleName();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_charge, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  // Fills the two info texts.
  @Override
  public void onStart() {
    super.onStart();

    // The texts are set in onStart, so they are refilled every time the fragment starts.
    eGuideTv.setText(getString(R.string.fragment_charge_text_above));
    chargeStationsTv.setText(getString(R.string.fragment_charge_text_below));
  }

  @OnClick(R.id.charge_amp_e_guide_btn)
  public void onEGuideBtnClick() {
    openLink("e_guide");
  }

  @OnClick(R.id.charge_e_chargestation_finder_btn)
  public void onChargeStationFinderBtnClick() {
    openLink("chargestation");
  }

  private void openLink(String target) {
    // Only "e_guide" selects the guide page; any other key, including "chargestation", opens the
    // charge-station page.
    String url = (target.equals("e_guide") ? "http://www.ev-portal.example/e-guide/" : "http://www.ev-portal.example/e-tankstellen/");
    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    // The browsable category limits the intent to apps that can open web links.
    i.addCategory(Intent.CATEGORY_BROWSABLE);
    startActivity(i);
  }
}
