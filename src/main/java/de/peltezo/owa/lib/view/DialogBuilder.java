/*
 * Shows an invitation dialog for a survey sample and reports the user's answer. createAlertDialog
 * stores the sample and builds a non-cancelable, untitled dialog from a layout filled with the
 * sample's texts. The builder is itself the click listener for both buttons. onClick closes the
 * dialog and sends a PARTICIPATE or DOES_NOT_PARTICIPATE measure point through OWAService. When
 * the user participates, it also opens the survey URL. Because the sample field is shared, a click
 * always reports on the sample from the latest createAlertDialog call.
 */
package de.peltezo.owa.lib.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import de.peltezo.owa.lib.R;
import de.peltezo.owa.lib.model.SampleConfiguration;
import de.peltezo.owa.lib.service.OWAService;
import de.peltezo.owa.lib.utils.OWALogger;

/**
 * Helper class creating feedback dialog.
 *
 */
public class DialogBuilder implements View.OnClickListener {

    private static final String TAG = DialogBuilder.class.getCanonicalName();

    private final OWAService owaService;

    private final Context context;

    /**
     * Only the latest dialog is kept, so onClick dismisses the dialog that is currently shown.
     */
    private Dialog dialog;

    private SampleConfiguration sample;

    private DialogBuilder(final Context context, final OWAService owaService) {
        this.context = context;
        this.owaService = owaService;
    }

    public static DialogBuilder createInstance(final Context context, final OWAService owaService) {
        return new DialogBuilder(context, owaService);
    }

    /**
     * Creates a dialog.
     *
     * @param sample parameters of this testsample
     * @return a dialog instance
     */
    public Dialog createAlertDialog(final SampleConfiguration sample) {
        this.sample = sample;

        // Dismissing the earlier dialog first means this builder never leaves two invitations on
        // screen.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        dialog = new Dialog(context);
        // The back key and touches outside do not close the dialog, so the user must choose one of
        // the two buttons.
        dialog.setCancelable(false);
        // Android requires window features to be requested before setContentView, so this step has
        // to come first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(buildView(sample));

        return dialog;
    }

    protected View buildView(final SampleConfiguration sample) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customDialog = inflater.inflate(R.layout.invitation_dialog, null);

        TextView invitationTitleText = (TextView) customDialog.findViewById(R.id.invitationTitle);
        invitationTitleText.setText(sample.getInvitationTitle());

        TextView invitationText = (TextView) customDialog.findViewById(R.id.invitationText);
        invitationText.setText(sample.getInvitationText());

        Button participateButton = (Button) customDialog.findViewById(R.id.participateButton);
        participateButton.setText(sample.getParticipateButtonText());
        participateButton.setOnClickListener(this);

        Button doNotParticipateButton = (Button) customDialog.findViewById(R.id.doNotParticipateButton);
        doNotParticipateButton.setText(sample.getDoNotParticipateButtonText());
        doNotParticipateButton.setOnClickListener(this);

        return customDialog;
    }

    @Override
    public void onClick(final View v) {
        int itemId = v.getId();

        // The dialog is closed before branching, so either button both hides it and sends its
        // answer.
        if (dialog != null) {
            dialog.dismiss();
        }

        if (itemId == R.id.doNotParticipateButton) {
            owaService.sendMeasurePoint(OWAService.MeasurePointType.DOES_NOT_PARTICIPATE,
                    sample.getTimestamp(),
                    sample.getRole(),
                    sample.getSampleId(),
                    sample.getAn());

        } else if (itemId == R.id.participateButton) {

            owaService.sendMeasurePoint(OWAService.MeasurePointType.PARTICIPATE,
                    sample.getTimestamp(),
                    sample.getRole(),
                    sample.getSampleId(),
                    sample.getAn());

            OWALogger.logDebugMessage(TAG, "Opening url: " + sample.getSurveyUrl());
            // The survey URL is passed as an ACTION_VIEW intent, so whatever app handles that URL
            // opens it, usually a browser.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(sample.getSurveyUrl()));
            context.startActivity(browserIntent);
        }
    }
}
