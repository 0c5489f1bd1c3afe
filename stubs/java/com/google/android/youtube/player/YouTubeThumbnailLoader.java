// Stand-in for the YouTube Android Player API's YouTubeThumbnailLoader. The thumbnails come from
// YouTube, which can't be reached here: the view shows a plain dark placeholder for the video.
package com.google.android.youtube.player;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

public final class YouTubeThumbnailLoader {
  private final YouTubeThumbnailView view;
  private boolean released;

  YouTubeThumbnailLoader(YouTubeThumbnailView view) {
    this.view = view;
  }

  public void setVideo(String videoId) {
    if (released) {
      throw new IllegalStateException("This YouTubeThumbnailLoader has been released");
    }
    view.setContentDescription(videoId);
    view.setImageDrawable(new ColorDrawable(Color.rgb(0x30, 0x30, 0x30)));
  }

  public void release() {
    released = true;
  }
}
