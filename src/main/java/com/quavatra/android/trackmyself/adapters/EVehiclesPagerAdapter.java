/*
 * Supplies one SelectedEVehicleFragment page for each entry in the vehicle list, which is held by
 * reference and sized by getCount. Each fragment getItem creates is recorded in a SparseArray
 * keyed by position, so callers can reach it later through getFragmentAt. Because getItemPosition
 * discards pages, every rebuild after a data change calls getItem again and overwrites the
 * recorded entry for that position.
 */
package com.quavatra.android.trackmyself.adapters;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.Fragment;
import android.util.SparseArray;

import com.quavatra.android.trackmyself.fragments.SelectedEVehicleFragment;
import com.quavatra.android.trackmyself.tmsCore.data.EVehicle;

import java.util.List;

public class EVehiclesPagerAdapter<T extends android.support.v7.app.AppCompatActivity> extends FragmentStatePagerAdapter {

    private final List<EVehicle> vehicles;
    private SparseArray<SelectedEVehicleFragment> fragments;

    public EVehiclesPagerAdapter(FragmentActivity activity, List<EVehicle> vehicleList) {
        super(activity.getSupportFragmentManager());
        this.fragments = new SparseArray<>();
        this.vehicles = vehicleList;
    }

    @Override
    public int getCount() {
        return this.vehicles.size();
    }

    @Override
    public Fragment getItem(int position) {
        SelectedEVehicleFragment frag = new SelectedEVehicleFragment();
        fragments.put(position, frag);
        return frag;
    }

    /**
     * Returns the fragment most recently created for this position, or null if getItem has not yet
     * run for it.
     */
    public SelectedEVehicleFragment getFragmentAt(int position) {
        return this.fragments.get(position);
    }

    // POSITION_NONE makes the pager rebuild its pages on every data change
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
