/*
 * Holds one category row of CarsCategoryAdapter: the title TextView, bound from the item view in
 * the constructor, and the owning adapter. A click on the title looks up the category string at
 * the holder's current adapter position and hands it to the adapter's listener through onMessage.
 */
package com.quavatra.android.trackmyself.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavatra.android.trackmyself.R;

public class CarsCategoryAdapter$ArraylistViewHolder extends RecyclerView.ViewHolder {
  @Bind(R.id.type_title)
  TextView title;
  final CarsCategoryAdapter adapter;

  public CarsCategoryAdapter$ArraylistViewHolder(CarsCategoryAdapter adapter, View itemView) {
    super(itemView);
    this.adapter = adapter;
    ButterKnife.bind(this, itemView);
  }

  @OnClick(R.id.type_title)
  public void select(View v) {
    // getAdapterPosition() is used as an index into categories, so a value outside the list throws.
    adapter.listener.onMessage(adapter.categories.get(getAdapterPosition()));
  }

}
