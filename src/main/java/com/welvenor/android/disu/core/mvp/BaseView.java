/*
 * View contract that only requires access to an Android Context.
 */
package com.welvenor.android.disu.core.mvp;

import android.content.Context;

public interface BaseView {

    Context getContext();
}
