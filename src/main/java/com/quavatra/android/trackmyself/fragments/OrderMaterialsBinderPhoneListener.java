/*
 * Passes each checked-state change of a compound button on to
 * OrderMaterialsFragment.perPhoneSelect.
 */
package com.quavatra.android.trackmyself.fragments;

import android.widget.CompoundButton;

class OrderMaterialsBinderPhoneListener implements CompoundButton.OnCheckedChangeListener {
    final OrderMaterialsFragment fragment;
    final OrderMaterialsFragment$$ViewBinder binder;

    OrderMaterialsBinderPhoneListener(OrderMaterialsFragment$$ViewBinder binder, OrderMaterialsFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Receives the new state: true once checked, false once cleared.
        fragment.perPhoneSelect(isChecked);
    }
}
