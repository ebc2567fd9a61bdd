/*
 * Wires an OrderMaterialsFragment to its inflated layout. Each of the three switches and the order
 * button is looked up, stored in the target's field and given a listener built from this binder
 * and the target. The page title is stored without a listener. unbind clears the same five fields
 * but leaves the listeners on the views.
 */
package com.quavatra.android.trackmyself.fragments;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.quavatra.android.trackmyself.R;

public class OrderMaterialsFragment$$ViewBinder<T extends OrderMaterialsFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the description text when the id is absent from the layout, so
    // every id here must exist in the inflated view.
    view = finder.findRequiredView(source, R.id.per_post, "field 'perPost' and method 'perPostSelect'");
    target.perPost = finder.castView(view, R.id.per_post, "field 'perPost'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new OrderMaterialsBinderPostListener(this, target));
    view = finder.findRequiredView(source, R.id.per_email, "field 'perEmail' and method 'perEmailSelect'");
    target.perEmail = finder.castView(view, R.id.per_email, "field 'perEmail'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new OrderMaterialsBinderEmailListener(this, target));
    view = finder.findRequiredView(source, R.id.per_phone, "field 'perPhone' and method 'perPhoneSelect'");
    target.perPhone = finder.castView(view, R.id.per_phone, "field 'perPhone'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new OrderMaterialsBinderPhoneListener(this, target));
    view = finder.findRequiredView(source, R.id.order, "field 'order' and method 'orderMaterials'");
    target.order = finder.castView(view, R.id.order, "field 'order'");
    // The order button needs only a click listener, so the view is not cast to CompoundButton.
    view.setOnClickListener(
      new OrderMaterialsClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.page_title, "field 'titleDisplay'");
    target.titleDisplay = finder.castView(view, R.id.page_title, "field 'titleDisplay'");
  }

  @Override public void unbind(T target) {
    target.perPost = null;
    target.perEmail = null;
    target.perPhone = null;
    target.order = null;
    target.titleDisplay = null;
  }
}
