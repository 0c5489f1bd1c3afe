// Stand-in for SmartAdServer's SASBannerView: a banner slot (see SASAdView for what loading does).
package com.smartadserver.android.library;

import android.content.Context;
import android.util.AttributeSet;

import com.smartadserver.android.library.ui.SASAdView;

public class SASBannerView extends SASAdView {

  public SASBannerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
