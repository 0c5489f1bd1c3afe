// Stand-in for the AT Internet tracker's Gesture: a touch or navigation click, recorded as a hit
// (see Tracker).
package com.atinternet.tracker;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Gesture {
  private final Tracker tracker;
  private final String name;
  private String chapter1;
  private String chapter2;
  private String chapter3;

  Gesture(Tracker tracker, String name) {
    this.tracker = tracker;
    this.name = name;
  }

  public void setChapter1(String chapter1) {
    this.chapter1 = chapter1;
  }

  public void setChapter2(String chapter2) {
    this.chapter2 = chapter2;
  }

  public void setChapter3(String chapter3) {
    this.chapter3 = chapter3;
  }

  public void sendTouch() {
    send("touch");
  }

  public void sendNavigation() {
    send("navigation");
  }

  /**
   * Records the hit through Tracker.send; the real SDK sends it to the analytics server.
   */
  private void send(String action) {
    Map<String, String> hit = new LinkedHashMap<>();
    hit.put("type", action);
    Tracker.putIfSet(hit, "name", name);
    Tracker.putIfSet(hit, "chapter1", chapter1);
    Tracker.putIfSet(hit, "chapter2", chapter2);
    Tracker.putIfSet(hit, "chapter3", chapter3);
    tracker.send(hit);
  }
}
