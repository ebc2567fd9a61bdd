/*
 * Wires MainActivity's view fields to the layout. bind looks up each required view by id in source
 * through the Finder and casts it into its field. It also attaches OpenDrawerClickListener to the
 * toolbar title, so a tap opens the drawer. unbind nulls the same seven fields.
 */
package com.quavatra.android.trackmyself.activities;

import com.quavatra.android.trackmyself.R;

public class MainActivity$$ViewBinder<T extends com.quavatra.android.trackmyself.activities.MainActivity> implements butterknife.ButterKnife.ViewBinder<T> {
	@Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
		android.view.View view;
		// findRequiredView fails with the quoted field description when the id is not found in
		// source, so every id bound here must exist in the inflated layout.
		view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
		target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
		view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle' and method 'openNavigationDrawer'");
		target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
		// view still holds the toolbar title here and is reassigned on the next line, so the
		// listener has to be attached at this point.
		view.setOnClickListener(new OpenDrawerClickListener(this, target));
		view = finder.findRequiredView(source, R.id.left_drawer, "field 'navigationDrawer'");
		target.navigationDrawer = finder.castView(view, R.id.left_drawer, "field 'navigationDrawer'");
		view = finder.findRequiredView(source, R.id.list_view_drawer, "field 'listViewDrawer'");
		target.listViewDrawer = finder.castView(view, R.id.list_view_drawer, "field 'listViewDrawer'");
		view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
		target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
		view = finder.findRequiredView(source, R.id.no_connection, "field 'noConnection'");
		target.noConnection = finder.castView(view, R.id.no_connection, "field 'noConnection'");
		view = finder.findRequiredView(source, R.id.fragment_container, "field 'frContainer'");
		target.frContainer = finder.castView(view, R.id.fragment_container, "field 'frContainer'");
	}

	@Override public void unbind(T target) {
		// Clearing the fields stops target from keeping references to the views after unbinding.
		target.toolbar = null;
		target.toolbarTitle = null;
		target.navigationDrawer = null;
		target.listViewDrawer = null;
		target.drawerLayout = null;
		target.noConnection = null;
		target.frContainer = null;
	}
}
