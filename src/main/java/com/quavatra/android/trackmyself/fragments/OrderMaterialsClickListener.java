/*
 * Routes a click on its bound view to the fragment's orderMaterials method; the ButterKnife
 * debouncing base class filters rapid repeat clicks before doClick runs.
 */
package com.quavatra.android.trackmyself.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderMaterialsClickListener extends DebouncingOnClickListener {
  final OrderMaterialsFragment$$ViewBinder binder;
  final OrderMaterialsFragment fragment;

  OrderMaterialsClickListener(OrderMaterialsFragment$$ViewBinder binder, OrderMaterialsFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.orderMaterials();
  }
}
