/*
 * Binds the favourites fragment's list, its three state panels and the categories button, then
 * releases them. bind looks up each required view by id and casts it into the target's field. The
 * button's view also gets a click listener built from this binder and the target. unbind sets the
 * five fields back to null.
 */
package com.quavatra.android.trackmyself.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.quavatra.android.trackmyself.R;

public class FavouritesFragment$$ViewBinder<T extends FavouritesFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.e_factor_recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.e_factor_recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.wait, "field 'wait'");
    target.wait = finder.castView(view, R.id.wait, "field 'wait'");
    view = finder.findRequiredView(source, R.id.no_connection, "field 'noConnection'");
    target.noConnection = finder.castView(view, R.id.no_connection, "field 'noConnection'");
    view = finder.findRequiredView(source, R.id.no_favorites, "field 'noFavorites'");
    target.noFavorites = finder.castView(view, R.id.no_favorites, "field 'noFavorites'");
    // The same found view is used both for the field and for the click listener.
    view = finder.findRequiredView(source, R.id.show_categories, "field 'showCategories' and method 'showCategories'");
    target.showCategories = finder.castView(view, R.id.show_categories, "field 'showCategories'");
    view.setOnClickListener(
      new FavouritesCategoriesClickListener(this, target)
    );
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.wait = null;
    target.noConnection = null;
    target.noFavorites = null;
    // Only the fields are cleared; the click listener stays on the view.
    target.showCategories = null;
  }
}
