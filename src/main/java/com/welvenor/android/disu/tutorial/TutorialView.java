package com.welvenor.android.disu.tutorial;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import timber.log.Timber;

/**
 * View that is used as Tutorial view.
 *
 * <br/>
 * Usage: Instantiate and configure {@link Tutorial} object and pass it to {@link #setTutorial(Tutorial)}.
 * <br/>
 * When shown, TutorialView adds itself to the activity's decor view, dims the screen and clears
 * a circle around the target view, positioning the {@link TutorialInfoView} above or below it.
 * <br/>
 */
public class TutorialView extends RelativeLayout implements View.OnTouchListener {

    private static final int DEFAULT_TARGET_HIGHLIGHT_VIEW_PADDING = 10;
    // Clears the pixels it is drawn over, making the highlight circle transparent
    private static PorterDuffXfermode sXfermodeClear = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    private Paint backgroundPaint;
    private Paint clearPaint;
    private Tutorial tutorial;
    private int targetViewCenterX;
    private int targetViewCenterY;
    private int targetViewRadius;
    private TargetViewClickListener targetViewClickListener;
    private TutorialShownListener tutorialShownListener;
    private Handler handler;
    private Runnable showTutorialRunnable;

    public TutorialView(Context context) {
        super(context);
        init();
    }

    public TutorialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TutorialView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // RelativeLayout is a ViewGroup, and ViewGroups skip onDraw by default. Without this line
        // the overlay and the highlight would never be drawn.
        setWillNotDraw(false);
        setOnTouchListener(this);
        setOnClickListener(hideClickListener);

        targetViewClickListener = defaultTargetViewClickListener;
        handler = new Handler();

        backgroundPaint = new Paint();
        backgroundPaint.setStyle(Paint.Style.FILL);

        clearPaint = new Paint();
        clearPaint.setColor(Color.TRANSPARENT);
        clearPaint.setStyle(Paint.Style.FILL);

        clearPaint.setXfermode(sXfermodeClear);

        // The CLEAR transfer mode needs a layer of its own. On a software layer the circle erases
        // only this view's dim overlay and lets the screen show through, instead of being drawn as
        // black.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setTutorial(Tutorial tutorial) {
        this.tutorial = tutorial;

        // This must be called before show, onDraw or onTouch, since all of them read the tutorial.
        // A listener left null in a new tutorial keeps the one set earlier.
        backgroundPaint.setColor(tutorial.getTutorialBackgroundColor());
        if (tutorial.getTutorialInfoView() != null) {
            // The info view stays hidden until show animates it in.
            tutorial.getTutorialInfoView().setVisibility(View.GONE);
        }

        if (tutorial.getBackgroundClickListener() != null) {
            setOnClickListener(tutorial.getBackgroundClickListener());
        }

        if (tutorial.getTargetViewClickListener() != null) {
            targetViewClickListener = tutorial.getTargetViewClickListener();
        }

        if (tutorial.getTutorialShownListener() != null) {
            tutorialShownListener = tutorial.getTutorialShownListener();
        }
    }

    /**
     * Call to show Tutorial after the delay.
     */
    public void show(final Activity activity, long delay) {
        // The runnable is kept so it can be cancelled. Each call replaces it, so only the most
        // recent delayed show can be cancelled.
        showTutorialRunnable = () -> show(activity);

        handler.postDelayed(showTutorialRunnable, delay);
    }

    public void show(Activity activity) {
        if (isTargetViewVisible(activity)) {
            calculateTargetViewDimens();

            setupInfoView(activity);

            ViewGroup container = (ViewGroup) activity.getWindow().getDecorView();
            // Later shows reuse the view already attached to the decor view rather than adding it
            // a second time.
            if (getParent() == null) {
                container.addView(TutorialView.this);
            }

            setVisibility(View.VISIBLE);
            tutorial.getTutorialInfoView().setVisibilityAnimated(View.VISIBLE);

            if (tutorialShownListener != null) {
                tutorialShownListener.onTutorialShown();
            }
        } else {
            Timber.w("Tried to show tutorial but target view was not visible on screen.");
        }
    }

    /**
     * Will cancel delayed showing of the tutorial.
     */
    public void cancelTutorialShowing() {
        handler.removeCallbacks(showTutorialRunnable);
    }

    private boolean isTargetViewVisible(Activity activity) {
        boolean visible = false;

        // Without window focus the target counts as not visible, so show() only logs a message.
        if (!activity.hasWindowFocus()) {
            Timber.d("Target view's activity is not in focus. Target view will be treated as invisible.");
        } else {
            ViewGroup contentView = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            View decorView = activity.getWindow().getDecorView();
            int heightDifference = decorView.getHeight() - contentView.getHeight();

            View targetView = tutorial.getTargetView();
            int[] loc = new int[2];
            targetView.getLocationOnScreen(loc);
            int targetViewY = loc[1];

            // Only vertical bounds and the visibility flag are checked. A target placed off-screen
            // horizontally still counts as visible.
            visible = targetViewY + targetView.getHeight() <= decorView.getHeight()
                    && targetViewY >= 0
                    && targetView.getVisibility() != View.INVISIBLE
                    && targetView.getVisibility() != View.GONE;
        }

        return visible;
    }

    private OnClickListener hideClickListener = (v) -> hide();

    public void hide() {
        tutorial.getTutorialInfoView().setVisibilityAnimated(View.GONE);

        // Detaching waits for the info view's out-animation so that animation can finish before
        // its view is removed.
        postDelayed(
                () -> {
                    // The info view is added again by setupInfoView on every show. Removing it
                    // here means addView will not find it still attached to this view.
                    TutorialView.this.removeAllViews(); // remove all views so the pointer can be added again
                    TutorialView.this.setVisibility(View.GONE);
                },
                tutorial.getTutorialInfoView().getOutAnimationDuration()
        );
    }

    private void setupInfoView(Activity activity) {
        TutorialInfoView infoView = tutorial.getTutorialInfoView();

        LayoutParams infoViewParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        if (infoView.getParent() != null) {
            ((ViewGroup) infoView.getParent()).removeView(infoView);
        }
        addView(infoView, infoViewParams);
        // Passing 0 means UNSPECIFIED, so the info view reports its own size before layout. The
        // TOP, MIDDLE and END offsets below need that measured size.
        infoView.measure(0, 0);

        View targetView = tutorial.getTargetView();

        // position
        int infoViewY = 0;
        int verticalMargin = tutorial.getInfoViewVerticalMargin();
        switch (tutorial.getPosition()) {
            case TOP: {
                // For example, centre Y 500, target height 100, info height 80 and margin 10 put
                // the info view's top at 500 - 50 - 80 - 10 = 360.
                infoViewY = targetViewCenterY - targetView.getMeasuredHeight() / 2 - infoView.getMeasuredHeight() - verticalMargin;
                break;
            }
            case BOTTOM: {
                infoViewY = targetViewCenterY + targetView.getMeasuredHeight() / 2 + verticalMargin;
                break;
            }

            case UNDEFINED: {
                // UNDEFINED is settled here into TOP or BOTTOM and written back to the tutorial.
                // The pointer direction and any later show then use that resolved side.
                int spaceAbove = targetViewCenterY - targetViewRadius;
                int spaceBelow = activity.getWindow().getDecorView().getHeight() - (targetViewCenterY + targetViewRadius);

                // If there is more room above target, add tutorial view so it is over it.
                // This way, tutorial view will not obscure target view.
                if (spaceAbove > spaceBelow) {
                    infoViewY = targetViewCenterY - targetViewRadius - infoView.getMeasuredHeight() - verticalMargin;

                    tutorial.setPosition(Position.TOP);
                } else {
                    infoViewY = targetViewCenterY + targetViewRadius + verticalMargin;

                    tutorial.setPosition(Position.BOTTOM);
                }
                break;
            }
        }

        // anchor
        int infoViewX = 0;
        switch (tutorial.getAnchor()) {

            case START: {
                // This lines up the info view's left edge with the target's left edge. END lines
                // up the two right edges.
                infoViewX = targetViewCenterX - targetView.getWidth() / 2;
                break;
            }
            case MIDDLE: {
                infoViewX = targetViewCenterX - (infoView.getMeasuredWidth() / 2);
                break;
            }
            case END: {
                infoViewX = targetViewCenterX + targetView.getWidth() / 2 - infoView.getMeasuredWidth();
                break;
            }

            case UNDEFINED: {
                infoViewX = targetViewCenterX - targetView.getWidth() / 2;
                break;
            }
        }

        infoView.setX(infoViewX);
        infoView.setY(infoViewY);

        // Add pointer with opposite position to the info view (if info is positioned on top,
        // pointer should be added to the bottom of the view). Calculate pointer's offset.
        infoView.setupPointerView(activity, tutorial.getPosition().getReversed(), targetViewCenterX - infoViewX);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // When highlighting is off, nothing is drawn at all, not even the dimmed background.
        if (tutorial.shouldHighlightTargetView()) {

            drawOverlay(canvas);
            drawDrawableOverTargetView(canvas);
        }
    }

    /**
     * Calculate view's dimensions on the screen needed for drawing a highlight and positioning {@link TutorialInfoView}.
     */
    protected void calculateTargetViewDimens() {
        View targetView = tutorial.getTargetView();

        // target view's position includes it's padding
        int[] loc = new int[2];
        targetView.getLocationOnScreen(loc);
        int targetViewX = loc[0];
        int targetViewY = loc[1];

        calculateViewRadius(targetView);

        // target view's dimensions includes it's padding
        int targetViewWidthWithoutPadding = targetView.getWidth() - targetView.getPaddingLeft() - targetView.getPaddingRight();
        int targetViewHeightWithoutPadding = targetView.getHeight() - targetView.getPaddingTop() - targetView.getPaddingBottom();
        targetViewCenterX = targetViewWidthWithoutPadding / 2 + targetViewX + targetView.getPaddingLeft();
        targetViewCenterY = targetViewHeightWithoutPadding / 2 + targetViewY + targetView.getPaddingTop();
    }

    /**
     * Calculates the highlight radius as half of the target view's diagonal plus padding. The target view
     * should already be laid out, otherwise its width and height will be 0.
     */
    private void calculateViewRadius(View targetView) {
        // The cast applies to the square root before the halving. For a 30x40 target, sqrt(900 +
        // 1600) = 50, then 50 / 2 = 25, plus 10 gives a radius of 35.
        targetViewRadius =
                (int) Math.sqrt(Math.pow(targetView.getWidth(), 2) + Math.pow(targetView.getHeight(), 2)) / 2 + DEFAULT_TARGET_HIGHLIGHT_VIEW_PADDING;
    }

    private void drawOverlay(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getMeasuredHeight(), backgroundPaint);
    }

    private void drawDrawableOverTargetView(Canvas canvas) {
        Rect rect = new Rect();
        rect.set(targetViewCenterX - targetViewRadius, targetViewCenterY - targetViewRadius, targetViewCenterX + targetViewRadius,
                targetViewCenterY + targetViewRadius);

        // Draw transparent circle in background
        canvas.drawCircle(targetViewCenterX, targetViewCenterY, targetViewRadius, clearPaint);

        // Draw drawable over the circle
        Drawable drawable = tutorial.getHighlightDrawable();
        // The drawable gets the circle's square bounding box, 2 * radius on each side. It must be
        // non-null whenever highlighting is on.
        drawable.setBounds(rect);
        drawable.draw(canvas);
    }

    // ==========View.OnTouchListener ======\\
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only a release inside the target's box is consumed. Every other event returns false, so
        // the normal click handling still hides the tutorial or runs the background listener.
        if (MotionEvent.ACTION_UP == motionEvent.getAction()) {

            View targetView = tutorial.getTargetView();

            // The target centre is in screen coordinates while the touch is local to this view.
            // They match only while this view sits at the screen origin.
            float tutorialX1 = targetViewCenterX - targetView.getWidth() / 2;
            float tutorialX2 = targetViewCenterX + targetView.getWidth() / 2;
            float tutorialY1 = targetViewCenterY - targetView.getHeight() / 2;
            float tutorialY2 = targetViewCenterY + targetView.getHeight() / 2;

            if (motionEvent.getX() > tutorialX1 && motionEvent.getX() < tutorialX2
                    && motionEvent.getY() > tutorialY1 && motionEvent.getY() < tutorialY2) {
                targetViewClickListener.onTargetViewPressed();
                return true;
            } else {
                return false;
            }
        }

        return false;
    }

    /**
     * Listener for Target View pressed. The one set on the {@link Tutorial} overrides the default
     * one, which hides the Tutorial when the target view is pressed.
     */
    public interface TargetViewClickListener {

        void onTargetViewPressed();
    }

    /**
     * Listener for Tutorial shown event, taken from the {@link Tutorial}.
     */
    public interface TutorialShownListener {
        void onTutorialShown();
    }

    /**
     * Default TargetViewClickListener that hides the tutorial when the target view is pressed.
     */
    private TargetViewClickListener defaultTargetViewClickListener = () -> hide();
}
