/*
 * Forwards a toolbar title click to MainActivity.openNavigationDrawer, which opens the left
 * drawer. DebouncingOnClickListener calls doClick and drops rapid repeat clicks.
 */
package com.quavatra.android.trackmyself.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OpenDrawerClickListener extends DebouncingOnClickListener {
			final MainActivity$$ViewBinder binder;
			final MainActivity activity;

			OpenDrawerClickListener(MainActivity$$ViewBinder binder, MainActivity activity) {
				super();
				this.binder = binder;
				this.activity = activity;
			}

			@Override
			public void doClick(View v) {
				activity.openNavigationDrawer(v);
			}
		}
