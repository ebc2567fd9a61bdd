/*
 * Background task tied to a trips fragment: doInBackground hands off to loadCars, which returns
 * null here, and onPostExecute passes that result to applyCarsToPager.
 */
package com.quavatra.android.trackmyself.fragments;

import android.os.AsyncTask;

class CarsLoadTask extends AsyncTask<Void, Void, Void> {

    final TripsCapabilityFragment fragment;

    CarsLoadTask(TripsCapabilityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return loadCars(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        applyCarsToPager(result);
    }

    protected Void loadCars(Void... params) {
        return null;
    }

    /**
     * onPostExecute calls this on the main thread, so it may touch views: the pager gets its
     * adapter, and the fragment becomes its page-change listener.
     */
    protected void applyCarsToPager(Void result) {
        fragment.selectedCarsViewPager.setAdapter(fragment.pagerAdapter);
        fragment.selectedCarsViewPager.addOnPageChangeListener(fragment);
    }

}
