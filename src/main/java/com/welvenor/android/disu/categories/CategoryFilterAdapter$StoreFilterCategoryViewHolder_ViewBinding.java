/*
 * Binds a store row's name and icon views by id; unlike the industry row, the icon here is a
 * TextView, which the adapter fills with the name's first letter.
 */
package com.welvenor.android.disu.categories;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;

public class CategoryFilterAdapter$StoreFilterCategoryViewHolder_ViewBinding<T extends CategoryFilterAdapter.StoreFilterCategoryViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CategoryFilterAdapter$StoreFilterCategoryViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.categoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'categoryName'", TextView.class);
    target.categoryIcon = Utils.findRequiredViewAsType(source, R.id.tv_category_icon, "field 'categoryIcon'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind is rejected: target is nulled below, so the next call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.categoryName = null;
    target.categoryIcon = null;

    this.target = null;
  }
}
