// Stand-in for the spring mobile survey (OEWA user survey), a survey service that can't be had
// here: the first check on an install invites the user to the site's survey with a plain dialog;
// later checks show nothing. There is no survey to open, so both answers just close the dialog.
package de.spring.mobile.survey;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

public final class SpringMobileSurvey {
  private final String site;
  private final Activity activity;

  public SpringMobileSurvey(String site, String application, Activity activity) {
    this.site = site;
    this.activity = activity;
  }

  public void checkSurvey() {
    SharedPreferences invitations =
        activity.getSharedPreferences("spring_mobile_survey", Context.MODE_PRIVATE);
    if (invitations.getBoolean(site, false) || activity.isFinishing()) {
      return;
    }
    invitations.edit().putBoolean(site, true).apply();
    new AlertDialog.Builder(activity)
        .setTitle("Survey")
        .setMessage("Would you take part in a short survey about this app?")
        .setPositiveButton("Take part", null)
        .setNegativeButton("No, thanks", null)
        .show();
  }
}
