// Stand-in for SmartAdServer's SASAdElement: the ad that was loaded, with its size in dp.
package com.smartadserver.android.library.model;

public final class SASAdElement {
  private final int portraitWidth;
  private final int portraitHeight;

  public SASAdElement(int portraitWidth, int portraitHeight) {
    this.portraitWidth = portraitWidth;
    this.portraitHeight = portraitHeight;
  }

  public int getPortraitWidth() {
    return portraitWidth;
  }

  public int getPortraitHeight() {
    return portraitHeight;
  }
}
