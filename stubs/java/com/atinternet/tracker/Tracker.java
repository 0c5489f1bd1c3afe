// Stand-in for the AT Internet tracker, an analytics service that can't be had here. It records
// the hits it is given instead of sending them: each hit is a map of its parameters ("type",
// "name", chapters, custom variables, search) plus the tracker's site, level 2 and identified
// visitor. getSentHits (the stand-in's own, for tests) lists every hit of this process.
package com.atinternet.tracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Tracker {
  private static final List<Map<String, String>> SENT_HITS = new ArrayList<>();

  private final Map<String, Object> configuration;
  private final Context context = new Context();
  private final IdentifiedVisitor identifiedVisitor = new IdentifiedVisitor();
  private final Screens screens = new Screens();
  private final Gestures gestures = new Gestures();
  private final SelfPromotions selfPromotions = new SelfPromotions();

  /**
   * This stub ignores the Android context, which the real tracker uses, and keeps only a copy of
   * the configuration map.
   */
  public Tracker(android.content.Context appContext, HashMap<String, Object> configuration) {
    this.configuration = new HashMap<>(configuration);
  }

  public static List<Map<String, String>> getSentHits() {
    synchronized (SENT_HITS) {
      return Collections.unmodifiableList(new ArrayList<>(SENT_HITS));
    }
  }

  public Context Context() {
    return context;
  }

  public IdentifiedVisitor IdentifiedVisitor() {
    return identifiedVisitor;
  }

  public Screens Screens() {
    return screens;
  }

  public Gestures Gestures() {
    return gestures;
  }

  public SelfPromotions SelfPromotions() {
    return selfPromotions;
  }

  /**
   * Adds the site, level 2 and visitor fields, then appends the hit to a process-wide list; the
   * real SDK sends hits to the analytics server instead of keeping them.
   */
  synchronized void send(Map<String, String> hit) {
    Map<String, String> recorded = new LinkedHashMap<>(hit);
    putIfSet(recorded, "site", configuration.get("site"));
    recorded.put("level2", String.valueOf(context.level2));
    putIfSet(recorded, "visitorId", identifiedVisitor.id);
    putIfSet(recorded, "visitorCategory", identifiedVisitor.category);
    synchronized (SENT_HITS) {
      SENT_HITS.add(Collections.unmodifiableMap(recorded));
    }
  }

  static void putIfSet(Map<String, String> hit, String key, Object value) {
    if (value != null) {
      hit.put(key, String.valueOf(value));
    }
  }

  public final class IdentifiedVisitor {
    private Long id;
    private Integer category;

    private IdentifiedVisitor() {
    }

    public void set(long id, int category) {
      synchronized (Tracker.this) {
        this.id = id;
        this.category = category;
      }
    }

    public void unset() {
      synchronized (Tracker.this) {
        id = null;
        category = null;
      }
    }
  }

  public final class Screens {
    private Screens() {
    }

    public Screen add(String name) {
      return new Screen(Tracker.this, name, null);
    }

    public Screen add(String name, String chapter1) {
      return new Screen(Tracker.this, name, chapter1);
    }
  }

  public final class Gestures {
    private Gestures() {
    }

    public Gesture add() {
      return new Gesture(Tracker.this, null);
    }

    public Gesture add(String name) {
      return new Gesture(Tracker.this, name);
    }
  }

  public final class SelfPromotions {
    private SelfPromotions() {
    }

    public SelfPromotion add(int adId) {
      return new SelfPromotion(adId);
    }
  }

  /** An impression of one of the app's own promotions. */
  public final class SelfPromotion {
    private final int adId;
    private String format;

    private SelfPromotion(int adId) {
      this.adId = adId;
    }

    public SelfPromotion setFormat(String format) {
      this.format = format;
      return this;
    }

    public void sendImpression() {
      Map<String, String> hit = new LinkedHashMap<>();
      hit.put("type", "impression");
      hit.put("adId", String.valueOf(adId));
      putIfSet(hit, "format", format);
      send(hit);
    }
  }
}
