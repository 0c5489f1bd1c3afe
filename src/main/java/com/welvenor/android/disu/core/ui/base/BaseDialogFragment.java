/*
 * Sets the order of steps a dialog subclass sees. onCreateDialog removes the title bar,
 * onCreateView inflates the layout and binds the views, onActivityCreated then injects
 * dependencies, onDestroyView releases the bindings, and onDismiss notifies the listener if one is
 * set. The unbinder links onCreateView to onDestroyView.
 */
package com.welvenor.android.disu.core.ui.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.welvenor.android.disu.App;
import com.welvenor.android.disu.di.AppComponent;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's dialogs: a title-less dialog showing {@link #getLayoutResId()} with its views
 * bound by ButterKnife, injected in onActivityCreated (like BaseFragment), and reporting its
 * dismissal to an optional {@link DismissListener}.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Replaced on every onCreateView, so after the view is recreated it refers to the newest
     * binding.
     */
    private Unbinder unbinder;
    private DismissListener dismissListener;

    @LayoutRes
    public abstract int getLayoutResId();

    protected abstract void injectDependencies();

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature has to be requested before content is set, which is why it is done
        // here, on the fresh dialog.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(getLayoutResId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the bound views already exist while a subclass injects.
        injectDependencies();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            // Called after the framework's own dismissal handling; with no listener set, dismissal
            // notifies nobody.
            dismissListener.onDialogDismissed();
        }
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public AppComponent component() {
        return App.from(getContext()).component();
    }

    public interface DismissListener {
        void onDialogDismissed();
    }
}
