/*
 * Sets a TutorialInfoView's message TextView from the source view and nulls it on unbind. The view
 * is kept as target until then, and a second unbind throws IllegalStateException because the first
 * cleared it.
 */
package com.welvenor.android.disu.tutorial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;

public class TutorialInfoView_ViewBinding<T extends TutorialInfoView> implements Unbinder {
    protected T target;

    @UiThread
    public TutorialInfoView_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if R.id.tv_tutorial_message is absent or not a TextView.
        target.tvTutorialMessage = Utils.findRequiredViewAsType(source, R.id.tv_tutorial_message,
                "field 'tvTutorialMessage'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTutorialMessage = null;

        this.target = null;
    }
}
