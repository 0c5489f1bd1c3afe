// Stand-in for the YouTube Android Player API's YouTubeThumbnailView. Like the real one it works
// through the YouTube app: initialize reports success with a loader when the app is installed,
// else SERVICE_MISSING, on the main thread after the caller returns.
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class YouTubeThumbnailView extends ImageView {

  public YouTubeThumbnailView(Context context) {
    super(context);
  }

  public YouTubeThumbnailView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void initialize(String developerKey, OnInitializedListener listener) {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (YouTubeIntents.isYouTubeInstalled(getContext())) {
        listener.onInitializationSuccess(this, new YouTubeThumbnailLoader(this));
      } else {
        listener.onInitializationFailure(this, YouTubeInitializationResult.SERVICE_MISSING);
      }
    });
  }

  public interface OnInitializedListener {
    void onInitializationSuccess(YouTubeThumbnailView view, YouTubeThumbnailLoader loader);

    void onInitializationFailure(YouTubeThumbnailView view, YouTubeInitializationResult result);
  }
}
