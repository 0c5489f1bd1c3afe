/*
 * Sizes a dialog fragment's window to a fixed width from a dimension resource and to its content
 * height, each time it resumes.
 */
package com.welvenor.android.disu.core.ui.base;

import android.view.ViewGroup;

import com.welvenor.android.disu.R;

public abstract class InfoDialogFragment extends BaseDialogFragment {

    @Override public void onResume() {
        super.onResume();

        // getDialog is null when the fragment is not shown as a dialog.
        if (getDialog() != null) {
            final int width = getResources().getDimensionPixelSize(R.dimen.info_dialog_width);
            final int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setLayout(width, height);
        }
    }
}
