/*
 * Holds the footer row that CarsCategoryAdapter shows after its categories, keeping the info
 * TextView and the owning adapter.
 */
package com.quavatra.android.trackmyself.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.quavatra.android.trackmyself.R;

public class CarsCategoryAdapter$BottomElementViewHolder extends BaseViewHolder {

  @Bind(R.id.cars_category_infotext)
  TextView bottomTv;
  final CarsCategoryAdapter adapter;

  public CarsCategoryAdapter$BottomElementViewHolder(CarsCategoryAdapter adapter, View itemView) {
    super(itemView);
    this.adapter = adapter;
  }
}
