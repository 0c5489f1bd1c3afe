/*
 * Binds an industry row's name text and icon image to views found by id on the row, and clears
 * both again on unbind.
 */
package com.welvenor.android.disu.categories;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;

public class CategoryFilterAdapter$IndustryFilterCategoryViewHolder_ViewBinding<T extends CategoryFilterAdapter.IndustryFilterCategoryViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CategoryFilterAdapter$IndustryFilterCategoryViewHolder_ViewBinding(T target,
      View source) {
    this.target = target;

    target.categoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'categoryName'", TextView.class);
    // The icon is looked up as an ImageView because the adapter loads industry icons into it with
    // Picasso.
    target.categoryIcon = Utils.findRequiredViewAsType(source, R.id.iv_category_icon, "field 'categoryIcon'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException, since target is set to null at the end of the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.categoryName = null;
    target.categoryIcon = null;

    this.target = null;
  }
}
