/*
 * Wires a SearchSuggestionsAdapter.ItemView to its inflated layout. The constructor looks up the
 * title TextView and the image SimpleDraweeView under the given root and resolves the white color,
 * and unbind releases the two view references.
 */
package com.brivitro.android.activity.startscreen;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brivitro.android.R;

public class SearchSuggestionsAdapter$ItemView_ViewBinding implements Unbinder {
  private SearchSuggestionsAdapter.ItemView target;

  @UiThread
  public SearchSuggestionsAdapter$ItemView_ViewBinding(SearchSuggestionsAdapter.ItemView target) {
    // Uses the item view itself as the root for the view lookups.
    this(target, target);
  }

  @UiThread
  public SearchSuggestionsAdapter$ItemView_ViewBinding(SearchSuggestionsAdapter.ItemView target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", SimpleDraweeView.class);
    Context context = source.getContext();
    target.white = ContextCompat.getColor(context, R.color.white);
  }

  @Override
  public void unbind() {
    SearchSuggestionsAdapter.ItemView target = this.target;
    // A second unbind call fails here, and the resolved color int is left in place.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.image = null;
  }
}
