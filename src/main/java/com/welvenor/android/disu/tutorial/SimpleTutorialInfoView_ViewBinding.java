/*
 * Connects the three view fields of SimpleTutorialInfoView to children of a source view by their
 * ids, and clears them again. The constructor fills the fields. unbind sets them to null and drops
 * the target, so a second unbind throws IllegalStateException.
 */
package com.welvenor.android.disu.tutorial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;

public class SimpleTutorialInfoView_ViewBinding<T extends SimpleTutorialInfoView>
        implements Unbinder {
    protected T target;

    @UiThread
    public SimpleTutorialInfoView_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted string names the field in that error message.
        target.tvTutorialTitle = Utils.findRequiredViewAsType(source, R.id.tv_tutorial_title,
                "field 'tvTutorialTitle'", TextView.class);
        target.tvTutorialMessage = Utils
                .findRequiredViewAsType(source, R.id.tv_tutorial_message, "field 'tvTutorialMessage'", TextView.class);
        target.ivEyes = Utils.findRequiredViewAsType(source, R.id.iv_eyes, "field 'ivEyes'",
                ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTutorialTitle = null;
        target.tvTutorialMessage = null;
        target.ivEyes = null;

        this.target = null;
    }
}
