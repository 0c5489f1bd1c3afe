// Stand-in for Google Play services' SignInButton: a plain button frame holding one label, which
// the app restyles; a click on it goes to the frame's own click listener.
package com.google.android.gms.common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SignInButton extends FrameLayout {

  public SignInButton(Context context) {
    this(context, null);
  }

  public SignInButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    setClickable(true);
    setBackgroundColor(Color.WHITE);
    TextView label = new TextView(context);
    label.setText("Sign in with Google");
    label.setTextColor(Color.DKGRAY);
    label.setGravity(Gravity.CENTER);
    int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
    label.setPadding(padding, padding, padding, padding);
    addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
  }
}
