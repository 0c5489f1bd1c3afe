/*
 * Shows a titled panel whose head row stays visible and whose lower part can be expanded and
 * collapsed with a height animation; here it is filled with working hours. The constructor
 * inflates the layout, binds the views and applies styled colors and padding. setupWorkingHours
 * then fills the rows, collapses the lower part and records its natural height. expandContainer
 * and toggleInfoContainer use that height as the animation target. Taps on the head or the expand
 * button only report the current state to the listener, and the visible state changes only through
 * those two methods.
 */
package com.welvenor.android.disu.core.ui.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.App;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.model.Facility;
import com.welvenor.android.disu.core.model.WorkingHours;
import com.welvenor.android.disu.core.ui.MeasuredWebView;
import com.welvenor.android.disu.core.ui.StartEndAnimationListener;
import com.welvenor.android.disu.core.ui.UIHelpers;

import java.util.List;

import javax.inject.Inject;

public class ExpandableInfoWidget extends LinearLayout {
  private final Context context;

  @BindView(R.id.root) LinearLayout root;
  @BindView(R.id.bottom) View bottom;
  @BindView(R.id.head_content_container) LinearLayout headContentContainer;
  @BindView(R.id.tv_title) TextView tvTitle;
  @BindView(R.id.fab_expand) FloatingActionButton fabExpand;
  @BindView(R.id.expandable_content_container) LinearLayout expandableContentContainer;
  @BindView(R.id.measured_web_view) MeasuredWebView webView;
  @BindView(R.id.top) View top;
  @BindView(R.id.content_container) LinearLayout contentContainer;

  /**
   * Natural height of the expandable part, recorded by measureExpandableContainer. It stays 0
   * until setupWorkingHours runs with non-empty hours and is not remeasured later.
   */
  private int expandableContainerHeight;
  private Listener listener;
  @Inject Picasso picasso;

  public ExpandableInfoWidget(final Context context) {
    this(context, null);
  }

  public ExpandableInfoWidget(final Context context, final AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ExpandableInfoWidget(final Context context, final AttributeSet attrs,
      final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    final LayoutInflater inflater = LayoutInflater.from(context);
    // The layout must be attached before ButterKnife.bind, because the bound fields are looked up
    // among the inflated children.
    inflater.inflate(R.layout.expandable_info_widget, this, true);
    ButterKnife.bind(this);

    // In the layout editor the styled attributes, injection and layer setup are skipped.
    if (!isInEditMode()) {
      final TypedArray array =
          getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableInfoWidget, defStyleAttr,
              0);

      // The color at styleable index 1 is shared by the content container and the top view. Index
      // 2 colors the bottom view and index 0 gives the horizontal padding. Each falls back to
      // transparent or zero when the attribute is absent.
      final int backgroundColor =
          array.getColor(1,
              getResources().getColor(R.color.transparent));
      contentContainer.setBackgroundColor(backgroundColor);
      top.setBackgroundColor(backgroundColor);

      final int bottomBackgroundColor =
          array.getColor(2,
              getResources().getColor(R.color.transparent));
      bottom.setBackgroundColor(bottomBackgroundColor);

      final int contentPadding =
          array.getDimensionPixelSize(0, 0);
      contentContainer.setPadding(contentPadding, 0, contentPadding, 0);

      // The TypedArray is recycled only after its last read.
      array.recycle();

      App.from(context).component().inject(this);

      // Below API 17 the web view is drawn in a software layer.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
      }
    }
  }

  /**
   * Reports whether the panel is expanded at the moment of the tap, but runs no animation itself.
   * Nothing happens if no listener has been set.
   */
  @OnClick({R.id.fab_expand, R.id.head_content_container}) public void onExpandPressed() {
    if (listener != null) {
      listener.onExpandPressed(isExpanded());
    }
  }

  public void setTitle(final String title) {
    tvTitle.setText(title);
  }

  public void setBottomBackground(final @ColorRes int resourceId) {
    bottom.setBackgroundResource(resourceId);
  }

  public void setExpandButtonColors(final @ColorRes int backgroundColorRes,
      final @ColorRes int rippleColorRes) {
    fabExpand.setBackgroundTintList(
        ColorStateList.valueOf(ContextCompat.getColor(context, backgroundColorRes)));
    fabExpand.setRippleColor(ContextCompat.getColor(context, rippleColorRes));
  }

  public void setContentMargin(final @DimenRes int dimenId) {
    final MarginLayoutParams topLayoutParams = (MarginLayoutParams) top.getLayoutParams();
    // The same dimension becomes the left and right margins of both views, while their top and
    // bottom margins are kept.
    topLayoutParams.setMargins(getResources().getDimensionPixelSize(dimenId),
        topLayoutParams.topMargin, getResources().getDimensionPixelSize(dimenId),
        topLayoutParams.bottomMargin);

    final MarginLayoutParams containerLayoutParams =
        (MarginLayoutParams) contentContainer.getLayoutParams();
    containerLayoutParams.setMargins(getResources().getDimensionPixelSize(dimenId),
        containerLayoutParams.topMargin, getResources().getDimensionPixelSize(dimenId),
        containerLayoutParams.bottomMargin);
  }

  public void setSideMargin(final @DimenRes int dimenId) {
    final MarginLayoutParams rootLayoutParams = (MarginLayoutParams) root.getLayoutParams();
    rootLayoutParams.setMargins(getResources().getDimensionPixelSize(dimenId),
        rootLayoutParams.topMargin, getResources().getDimensionPixelSize(dimenId),
        rootLayoutParams.bottomMargin);
  }

  public void setupWorkingHours(final Facility facility) {

    // With a null or empty list the title and expand button are hidden, and the expandable part is
    // left untouched.
    if (!hasWorkingHours(facility)) {
      tvTitle.setVisibility(GONE);
      fabExpand.setVisibility(GONE);
      return;
    }

    setupWorkingHoursContainer(expandableContentContainer, facility.getWorkingHours());
    // Shopping centers get their own button colors, replacing any earlier setExpandButtonColors
    // call.
    if (facility.isShoppingCenter()) {
      fabExpand.setBackgroundTintList(
          ColorStateList.valueOf(context.getResources().getColor(R.color.accent_shopping_center)));
      fabExpand.setRippleColor(
          context.getResources().getColor(R.color.primary_dark_shopping_center));
    }

    // The part starts collapsed and is measured only after its rows are added. The 180° button
    // rotation marks the collapsed state, the same value animateContainer sets on collapse.
    expandableContentContainer.setVisibility(GONE);
    measureExpandableContainer();
    fabExpand.animate().rotation(180).start();
  }

  public void setExpandListener(final Listener listener) {
    this.listener = listener;
  }

  private void setupWorkingHoursContainer(final ViewGroup expandableContentContainer,
      final List<WorkingHours> workingHoursList) {
    setTitle(context.getString(R.string.expandable_info_widget_working_hours_title));
    // Today's entry replaces its name with the today label and goes into the always-visible head.
    // Every other day goes into the collapsible part.
    for (WorkingHours workingHours : workingHoursList) {
      final View view =
          LayoutInflater.from(context).inflate(R.layout.working_hours_list_item, expandableContentContainer,
              false);
      FontTextView lblName = (FontTextView) ButterKnife.findById(view, R.id.lbl_working_hours_name);
      lblName.setText(workingHours.getName());
      FontTextView tvInterval = (FontTextView) ButterKnife.findById(view, R.id.tv_working_hours_interval);
      tvInterval.setText(workingHours.getFormattedWorkingIntervals());
      if (workingHours.isToday()) {
        lblName.setText(R.string.store_activity_working_hours_lbl_today);
        headContentContainer.addView(view);
      } else {
        expandableContentContainer.addView(view);
      }
    }
  }

  private void measureExpandableContainer() {
    // Measures with at most the screen width and an unbounded height to get the full height of all
    // rows, even though the container is GONE.
    expandableContentContainer.measure(
        MeasureSpec.makeMeasureSpec(UIHelpers.getScreenWidth(getContext()),
            MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0,
            MeasureSpec.UNSPECIFIED));
    expandableContainerHeight = expandableContentContainer.getMeasuredHeight();
  }

  public void expandContainer() {
    // Uses the same toggle logic as toggleInfoContainer but with zero duration, so it jumps
    // straight to the other state. Called on an already visible container, it collapses it.
    animateContainer(expandableContentContainer, expandableContainerHeight, 0);
  }

  public void toggleInfoContainer() {
    animateContainer(expandableContentContainer, expandableContainerHeight, 300);
  }

  private boolean hasWorkingHours(final Facility facility) {
    return facility.getWorkingHours() != null && !facility.getWorkingHours().isEmpty();
  }

  private void animateContainer(final View view, final int maxHeight, final int duration) {
    // The current visibility picks the direction. A visible container shrinks from its current
    // height to 0 and ends GONE, while a hidden one grows from 0 to maxHeight and ends VISIBLE.
    boolean isBeingExpanded = view.getVisibility() == View.VISIBLE;
    int valueFrom = 0;
    int valueTo = 0;
    int finalVisibility = 0;
    if (isBeingExpanded) {
      valueFrom = view.getHeight();
      finalVisibility = View.GONE;
    } else {
      valueTo = maxHeight;
      finalVisibility = View.VISIBLE;
    }

    final ValueAnimator valueAnimator = ValueAnimator.ofInt(valueFrom, valueTo);
    // Each frame writes the animated value into the layout height, so after expanding the height
    // stays fixed at maxHeight.
    valueAnimator.addUpdateListener(animation -> {
      final int val = (Integer) valueAnimator.getAnimatedValue();
      final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      layoutParams.height = val;
      view.setLayoutParams(layoutParams);
    });

    // Effectively final copy so the anonymous listener can capture it.
    int finalVisibility1 = finalVisibility;
    valueAnimator.addListener(new StartEndAnimationListener() {
      @Override public void onAnimationStart(Animator animation) {
        // Made visible at the start so a collapsing container is still drawn while it shrinks.
        view.setVisibility(View.VISIBLE);
      }

      @Override public void onAnimationEnd(Animator animation) {
        view.setVisibility(finalVisibility1);
      }
    });
    valueAnimator.setDuration(duration);
    valueAnimator.start();
    // The button turns to 180 when collapsing and back to 0 when expanding, always over 300 ms
    // whatever the container's duration.
    fabExpand.animate().rotation(isBeingExpanded ? 180 : 0).setDuration(300).start();
  }

  public boolean isExpanded() {
    return expandableContentContainer.getVisibility() == View.VISIBLE;
  }

  public interface Listener {
    void onExpandPressed(final boolean isExpanded);
  }
}
