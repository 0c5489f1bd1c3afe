/*
 * Binds the label and description text views of a suggestion row to the holder's fields, and
 * clears those fields again on unbind so the holder no longer holds the views.
 */
package com.welvenor.android.disu.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;

public class SuggestionsAdapter$ViewHolder_ViewBinding<T extends SuggestionsAdapter.ViewHolder>
        implements Unbinder {
    protected T target;

    /**
     * Looks up each view by id inside source. findRequiredViewAsType throws if a view is missing
     * or has another type, and names the field in its message.
     */
    @UiThread public SuggestionsAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.label = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'label'",
                TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.tv_description,
                "field 'description'", TextView.class);
    }

    @Override @CallSuper public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.label = null;
        target.description = null;

        this.target = null;
    }
}
