/*
 * Holds one row of CompareAllAdapter: the car name TextView, filled in by ButterKnife.bind during
 * construction, and a reference to the owning adapter.
 */
package com.quavatra.android.trackmyself.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavatra.android.trackmyself.R;

public class CompareAllAdapter$ViewHolder extends RecyclerView.ViewHolder {

  @Bind(R.id.car_name)
  TextView title;
  final CompareAllAdapter adapter;


  public CompareAllAdapter$ViewHolder(CompareAllAdapter adapter, View itemView) {
    super(itemView);
    this.adapter = adapter;
    ButterKnife.bind(this, itemView);
  }
}
