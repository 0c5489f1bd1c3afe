/*
 * Switches between two inflated child containers, one for loading and one for an error with a
 * retry button. It tracks layoutState (0 loading, 1 error) and shows only the matching container.
 * The initial state and the texts come from XML attributes in init, which every constructor calls
 * after its super constructor. State changes either swap visibility at once or slide the
 * containers vertically, and separately the whole layout can fade in or out. The setters replace
 * only the field, so later state changes act on whichever view the field then holds.
 */
package com.welvenor.android.disu.core.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.android.disu.R;

/**
 * Layout that shows either a loading indicator or an error with a retry button.
 */

public class LoadingLayout extends RelativeLayout {
  private static final String TAG = "LoadingLayout";

  public static final int STATE_DISPLAYED_LOADING = 0;
  public static final int STATE_DISPLAYED_ERROR = 1;

  private LinearLayout loadingContainer;
  private ProgressBar progressBar;
  private TextView loadingText;

  private LinearLayout errorContainer;
  private TextView errorText;
  private Button retryButton;

  /**
   * The current state, one of the two STATE_ constants. It is set from XML in init and updated by
   * both setLayoutState variants.
   */
  private int layoutState;
  /**
   * Durations in milliseconds for the fade and for the slide.
   */
  private int visibilityAnimDuration = 300;
  private int layoutStateChangeAnimDuration = 300;
  /**
   * Interpolators for the entering and the leaving container of a slide.
   */
  private Interpolator layoutStateChangeEnterAnimInterpolator = new DecelerateInterpolator();
  private Interpolator layoutStateChangeExitAnimInterpolator = new AccelerateDecelerateInterpolator();

  public LoadingLayout(Context context) {
    super(context);

    // No attributes are passed here, so init falls back to the attribute defaults: the loading
    // state with both texts shown.
    init(null, 0);
  }

  public LoadingLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(attrs, 0);
  }

  public LoadingLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    init(attrs, defStyle);
  }

  /**
   * Inflates the children into this layout and looks them up before reading attributes, because
   * the attribute handling writes to them.
   */
  private void init(AttributeSet attrs, int defStyle) {
    ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
        inflate(R.layout.loading_layout, this, true);

    loadingContainer = (LinearLayout) findViewById(R.id.loading_container);
    progressBar = (ProgressBar) findViewById(R.id.progress_bar);
    loadingText = (TextView) findViewById(R.id.tv_loading_message);
    errorContainer = (LinearLayout) findViewById(R.id.error_container);
    errorText = (TextView) findViewById(R.id.tv_error_message);
    retryButton = (Button) findViewById(R.id.btn_retry);

    // Empty click listener makes this layout consume clicks itself.
    setOnClickListener(view -> {
    });

    // Styleable indices: 0 is the initial state, 1 the error text, 2 whether to show the error
    // text, 3 the retry button text, 4 the loading text and 5 whether to show the loading text.
    final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.LoadingLayout, defStyle, 0);
    layoutState = a.getInt(0, STATE_DISPLAYED_LOADING);
    // At runtime only the container for the initial state is shown. The layout editor preview
    // leaves both containers as inflated.
    if (!isInEditMode()) {
      loadingContainer.setVisibility(layoutState == STATE_DISPLAYED_ERROR ? GONE : VISIBLE);
      errorContainer.setVisibility(layoutState == STATE_DISPLAYED_ERROR ? VISIBLE : GONE);
    }

    // When the error text is turned off, its view is hidden and any error text attribute is
    // ignored. When it is on, the inflated text stays unless the attribute is present.
    boolean showErrorText = a.getBoolean(2, true);
    if (showErrorText) {
      if (a.hasValue(1)) {
        errorText.setText(a.getString(1));
      }
    } else {
      errorText.setVisibility(GONE);
    }

    // The same rule applies to the loading text, using indices 5 and 4.
    boolean showLoadingText = a.getBoolean(5, true);
    if (showLoadingText) {
      if (a.hasValue(4)) {
        loadingText.setText(a.getString(4));
      }
    } else {
      loadingText.setVisibility(GONE);
    }

    // Without the attribute, the button keeps its inflated label.
    if (a.hasValue(3)) {
      retryButton.setText(a.getString(3));
    }

    // Recycled only after every read, because the TypedArray can't be used afterwards.
    a.recycle();
  }

  /**
   * Builds a slide that moves the view up from its place by half this layout's height plus half
   * its own, then sets it to GONE when done. Example: a layout 600 tall and a view 200 tall give a
   * move from 0 to -400. Both heights are ints halved before conversion, so odd sizes round down.
   */
  protected AnimationSet createExitAnimationSet(final View animatedView) {
    final float transitionY = getHeight() / 2 + animatedView.getHeight() / 2;
    TranslateAnimation translateAnim = new TranslateAnimation(
        Animation.ABSOLUTE,
        0,
        Animation.ABSOLUTE,
        0,
        Animation.ABSOLUTE,
        0,
        Animation.ABSOLUTE,
        -transitionY
    );
    translateAnim.setDuration(layoutStateChangeAnimDuration);
    translateAnim.setInterpolator(layoutStateChangeExitAnimInterpolator);
    translateAnim.setAnimationListener(new Animation.AnimationListener() {

      @Override
      public void onAnimationStart(Animation animation) {
        // Forces visibility so the leaving container is drawn for the whole slide.
        animatedView.setVisibility(VISIBLE);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        animatedView.setVisibility(GONE);
      }
    });

    AnimationSet animSet = new AnimationSet(true);
    animSet.addAnimation(translateAnim);

    return animSet;
  }

  /**
   * The mirror of the exit slide: the view starts transitionY below its place and ends in place,
   * for example from 400 to 0 with the sizes above. The view stays visible afterwards.
   */
  protected AnimationSet createEnterAnimationSet(final View animatedView) {
    final float transitionY = getHeight() / 2 + animatedView.getHeight() / 2;
    TranslateAnimation translateAnim = new TranslateAnimation(
        Animation.ABSOLUTE,
        0,
        Animation.ABSOLUTE,
        0,
        Animation.ABSOLUTE,
        transitionY,
        Animation.ABSOLUTE,
        0
    );
    translateAnim.setDuration(layoutStateChangeAnimDuration);
    translateAnim.setInterpolator(layoutStateChangeEnterAnimInterpolator);
    translateAnim.setAnimationListener(new Animation.AnimationListener() {

      @Override
      public void onAnimationStart(Animation animation) {
        // Needed because the entering container is GONE while the other state is shown.
        animatedView.setVisibility(VISIBLE);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }

      @Override
      public void onAnimationEnd(Animation animation) {
      }
    });

    AnimationSet animSet = new AnimationSet(true);
    animSet.addAnimation(translateAnim);

    return animSet;
  }

  /**
   * Fades the whole layout and applies the requested visibility only when the fade ends, so
   * getVisibility reports the old value until then. Example: a VISIBLE layout asked for GONE fades
   * alpha from 1 to 0 and then becomes GONE. Values other than VISIBLE, INVISIBLE and GONE throw.
   */
  public void setVisibilityAnimated(final int visibility) {
    // A request that matches the current visibility is logged and ignored.
    if (getVisibility() == visibility) {
      Log.w(TAG, "setVisibilityAnimated(int) - same visibility already set");
      return;
    }

    float startAlpha;
    float endAlpha;

    switch (visibility) {
      case View.VISIBLE:
        startAlpha = 0f;
        endAlpha = 1f;
        break;
      case View.INVISIBLE:
      case View.GONE:
        startAlpha = 1f;
        endAlpha = 0f;
        break;
      default:
        throw new IllegalStateException("Visibility state " + visibility + " not supported");
    }

    AlphaAnimation alphaAnim = new AlphaAnimation(startAlpha, endAlpha);
    alphaAnim.setDuration(visibilityAnimDuration);
    alphaAnim.setAnimationListener(new Animation.AnimationListener() {

      @Override
      public void onAnimationStart(Animation animation) {
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        setVisibility(visibility);
      }
    });

    startAnimation(alphaAnim);
  }

  public int getLayoutState() {
    return layoutState;
  }

  /**
   * Swaps the containers at once. An unsupported value throws before layoutState changes, so the
   * stored state stays valid.
   */
  public void setLayoutState(int layoutState) {
    // Do not react to, view.setState(current_state)
    if (this.layoutState == layoutState) {
      Log.w(TAG, "Layout state " + layoutState + " already active");
      return;
    }

    switch (layoutState) {
      case STATE_DISPLAYED_LOADING:
        loadingContainer.setVisibility(VISIBLE);
        errorContainer.setVisibility(GONE);
        break;
      case STATE_DISPLAYED_ERROR:
        loadingContainer.setVisibility(GONE);
        errorContainer.setVisibility(VISIBLE);
        break;
      default:
        throw new IllegalStateException("Layout state " + layoutState + " not supported");
    }

    this.layoutState = layoutState;
  }

  /**
   * Runs the enter slide on the target container and the exit slide on the other one, and records
   * the new state at once while the animations still run. Example: going from loading to error
   * slides the loading container up and out and the error container up in from below.
   */
  public void setLayoutStateAnimated(int layoutState) {
    // Do not react to, view.setState(current_state)
    if (this.layoutState == layoutState) {
      Log.w(TAG, "Layout state " + layoutState + " already active");
      return;
    }

    switch (layoutState) {
      case STATE_DISPLAYED_LOADING:
        loadingContainer.startAnimation(createEnterAnimationSet(loadingContainer));
        errorContainer.startAnimation(createExitAnimationSet(errorContainer));
        break;
      case STATE_DISPLAYED_ERROR:
        loadingContainer.startAnimation(createExitAnimationSet(loadingContainer));
        errorContainer.startAnimation(createEnterAnimationSet(errorContainer));
        break;
      default:
        throw new IllegalStateException("Layout state " + layoutState + " not supported");
    }

    this.layoutState = layoutState;
  }

  public LinearLayout getLoadingContainer() {
    return loadingContainer;
  }

  /**
   * Replaces the reference only; the new view is not added to this layout.
   */
  public void setLoadingContainer(LinearLayout loadingContainer) {
    this.loadingContainer = loadingContainer;
  }

  public ProgressBar getProgressBar() {
    return progressBar;
  }

  public void setProgressBar(ProgressBar progressBar) {
    this.progressBar = progressBar;
  }

  public TextView getLoadingText() {
    return loadingText;
  }

  public void setLoadingText(TextView loadingText) {
    this.loadingText = loadingText;
  }

  public LinearLayout getErrorContainer() {
    return errorContainer;
  }

  public void setErrorContainer(LinearLayout errorContainer) {
    this.errorContainer = errorContainer;
  }

  public TextView getErrorText() {
    return errorText;
  }

  public void setErrorText(TextView errorText) {
    this.errorText = errorText;
  }

  public Button getRetryButton() {
    return retryButton;
  }

  public void setRetryButton(Button retryButton) {
    this.retryButton = retryButton;
  }

  public int getVisibilityAnimDuration() {
    return visibilityAnimDuration;
  }

  /**
   * Read when the next fade is built, so a change does not affect a fade already running.
   */
  public void setVisibilityAnimDuration(int visibilityAnimDuration) {
    this.visibilityAnimDuration = visibilityAnimDuration;
  }

  public int getLayoutStateChangeAnimDuration() {
    return layoutStateChangeAnimDuration;
  }

  public void setLayoutStateChangeAnimDuration(int layoutStateChangeAnimDuration) {
    this.layoutStateChangeAnimDuration = layoutStateChangeAnimDuration;
  }

  public Interpolator getLayoutStateChangeEnterAnimInterpolator() {
    return layoutStateChangeEnterAnimInterpolator;
  }

  public void setLayoutStateChangeEnterAnimInterpolator(Interpolator layoutStateChangeEnterAnimInterpolator) {
    this.layoutStateChangeEnterAnimInterpolator = layoutStateChangeEnterAnimInterpolator;
  }

  public Interpolator getLayoutStateChangeExitAnimInterpolator() {
    return layoutStateChangeExitAnimInterpolator;
  }

  public void setLayoutStateChangeExitAnimInterpolator(Interpolator layoutStateChangeExitAnimInterpolator) {
    this.layoutStateChangeExitAnimInterpolator = layoutStateChangeExitAnimInterpolator;
  }
}
