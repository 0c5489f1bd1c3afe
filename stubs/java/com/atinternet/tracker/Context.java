// Stand-in for the AT Internet tracker's Context: settings that go with every hit of a tracker.
package com.atinternet.tracker;

public final class Context {
  int level2;

  Context() {
  }

  public void setLevel2(int level2) {
    this.level2 = level2;
  }

  /** Hits are recorded at once here, so how they are sent from the background does not matter. */
  public void setBackgroundMode(BackgroundMode backgroundMode) {
  }

  public enum BackgroundMode {
    Task
  }
}
