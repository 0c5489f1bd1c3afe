/*
 * Shows InfoMessage instances as Snackbars on a parent view. Each show method builds a message
 * with an OK action and a type-specific icon and passes it to showMessage. showMessage copies the
 * message's fields into a Snackbar, sizes it to the parent's width, applies Roboto Regular, allows
 * up to four lines and shows it. Success messages get a length-based duration, info messages get
 * 5000 ms, and error and loyalty messages use the builder's 3000 ms default.
 */
package com.welvenor.android.disu.core.ui;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvenor.android.disu.R;

public class InfoMessageUtils {

    private static final int MESSAGE_MAX_LINES = 4;

    private static final int INFO_MESSAGE_DURATION = 5000;

    public static void showSuccessMessage(Context context, @NonNull String message, @NonNull ViewGroup parentView) {
        showMessage(context, buildSuccessMessage(context, message), parentView);
    }

    public static void showErrorMessage(Context context, @NonNull String message, @NonNull ViewGroup parentView) {
        showMessage(context, buildErrorMessage(context, message), parentView);
    }

    public static void showInfoMessage(Context context, @NonNull String message, @NonNull ViewGroup parentView) {
        showMessage(context, buildInfoMessage(context, message), parentView);
    }

    public static void showPointsGainMessage(Context context, @NonNull ViewGroup parentView, int points, String successMessage) {
        showMessage(context, buildLoyaltyMessage(context, points, successMessage), parentView);
    }

    /**
     * Accepts any InfoMessage directly, such as one with a custom listener, icon or duration.
     */
    public static void showMessage(Context context, InfoMessage infoMessage, @NonNull ViewGroup parentView) {
        Snackbar infoSnackbar = createSnackbar(
                context,
                parentView,
                infoMessage.getText(),
                infoMessage.getImageResId(),
                infoMessage.getDuration(),
                infoMessage.getActionText(),
                infoMessage.getActionClickListener());
        infoSnackbar.show();
    }

    /**
     * Longer texts stay visible longer: more than 40 characters gives 4000 ms, 21 to 40 characters
     * gives 3000 ms, and anything shorter gives 2000 ms. A 40-character message therefore gets
     * 3000.
     */
    public static int getSuccessMessageDuration(String message) {
        if (message.length() > 40) {
            return 4_000;
        } else if (message.length() > 20) {
            return 3_000;
        } else {
            return 2_000;
        }
    }

    private static InfoMessage buildSuccessMessage(Context context, @NonNull String message) {
        int duration = getSuccessMessageDuration(message);

        return new InfoMessage.Builder(message)
                .setDuration(duration)
                .setActionText(context.getString(R.string.ok_text))
                .setImage(R.drawable.ic_sucess_notification)
                .build();
    }

    private static InfoMessage buildErrorMessage(Context context, @NonNull String errorMessage) {
        return new InfoMessage.Builder(errorMessage)
                .setActionText(context.getString(R.string.ok_text))
                .setImage(R.drawable.ic_error_notification)
                .build();
    }

    private static InfoMessage buildInfoMessage(Context context, String infoText) {
        return new InfoMessage.Builder(infoText)
                .setActionText(context.getString(R.string.ok_text))
                .setImage(R.drawable.ic_info_notification)
                .setDuration(INFO_MESSAGE_DURATION)
                .build();
    }

    /**
     * The format resource receives the point count first and then the success text, in that order.
     */
    private static InfoMessage buildLoyaltyMessage(Context context, int points, @NonNull String successMessage) {
        String pointInfo = context.getResources().getString(R.string.loyalty_points_gain_message_format);
        return new InfoMessage.Builder(String.format(pointInfo, points, successMessage))
                .setImage(R.drawable.ic_loyalty_points)
                .setActionText(context.getString(R.string.ok_text))
                .build();
    }

    private static Snackbar createSnackbar(Context context,
                                           @NonNull ViewGroup parentView,
                                           @NonNull String text,
                                           @DrawableRes @Nullable Integer imageResId,
                                           int duration,
                                           @NonNull String actionText,
                                           @Nullable View.OnClickListener actionClickListener) {

        // LENGTH_LONG is only the starting value, and setDuration replaces it with the message's
        // duration in milliseconds.
        Snackbar snackbar = Snackbar.make(parentView, text, Snackbar.LENGTH_LONG)
                .setAction(actionText, actionClickListener)
                .setActionTextColor(ContextCompat.getColor(context, R.color.white))
                .setDuration(duration);

        // Copies the parent's current width into the snackbar's layout params. View.getWidth
        // returns 0 until the parent has been laid out.
        snackbar.getView().getLayoutParams().width = parentView.getWidth();

        // Finds the snackbar's message view by the snackbar_text id so its font, line limit and
        // icon can be changed.
        TextView snackbarTextView = (TextView) ButterKnife.findById(snackbar.getView(), R.id.snackbar_text);
        FontUtils.setFont(snackbarTextView, FontUtils.getRobotoRegular());

        snackbarTextView.setMaxLines(MESSAGE_MAX_LINES);

        // Places the icon at the left of the text at its intrinsic size, separated by padding from
        // a dimension resource. Without an icon the text stays plain.
        if (imageResId != null) {
            snackbarTextView.setCompoundDrawablesWithIntrinsicBounds(imageResId, 0, 0, 0);
            int compoundDrawablePaddingResId = R.dimen.info_message_drawable_spacing;
            snackbarTextView.setCompoundDrawablePadding(context.getResources().getDimensionPixelSize(compoundDrawablePaddingResId));
        }

        return snackbar;
    }
}
