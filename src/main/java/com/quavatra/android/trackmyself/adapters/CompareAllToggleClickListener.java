/*
 * Toggles one row's flag in CompareAllAdapter's highlighted array and then redraws the list.
 */
package com.quavatra.android.trackmyself.adapters;

import android.view.View;

class CompareAllToggleClickListener implements View.OnClickListener {
  final CompareAllAdapter adapter;
  final int position;

  CompareAllToggleClickListener(
      CompareAllAdapter adapter,
      int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    // Flips highlighted[position]: false becomes true, and a second click sets it back to false.
    // The position is fixed at construction and must be below the array length.
    if (adapter.highlighted[position]) {
      adapter.highlighted[position] = false;
    } else {
      adapter.highlighted[position] = true;
    }
    adapter.notifyDataSetChanged();
  }
}
