// Stand-in for the YouTube Android Player API's YouTubeStandalonePlayer: an intent that has the
// YouTube app play a video (a vnd.youtube: link to the YouTube package, with the start time,
// autoplay and lightbox choices as extras).
package com.google.android.youtube.player;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class YouTubeStandalonePlayer {
  private YouTubeStandalonePlayer() {
  }

  public static Intent createVideoIntent(Activity activity, String developerKey, String videoId,
      int startTimeMillis, boolean autoplay, boolean lightboxMode) {
    return new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoId))
        .setPackage(YouTubeIntents.YOUTUBE_PACKAGE)
        .putExtra("developer_key", developerKey)
        .putExtra("start_time_millis", startTimeMillis)
        .putExtra("autoplay", autoplay)
        .putExtra("lightbox_mode", lightboxMode)
        .putExtra("app_package", activity.getPackageName());
  }
}
