// Stand-in for the spring mobile tracker (OEWA audience measurement), an analytics service that
// can't be had here. It records the hits it is given instead of sending them: each hit holds the
// site, the application and the committed parameters; in debug mode each is also written to the
// Android log. getSentHits (the stand-in's own, for tests) lists every hit of this process.
package de.spring.mobile;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SpringMobile {
  private static final List<Map<String, String>> SENT_HITS = new ArrayList<>();

  private final String site;
  private final String application;
  private boolean debug;

  public SpringMobile(String site, String application, Context context) {
    this.site = site;
    this.application = application;
  }

  public static List<Map<String, String>> getSentHits() {
    synchronized (SENT_HITS) {
      return Collections.unmodifiableList(new ArrayList<>(SENT_HITS));
    }
  }

  public void setDebug(boolean debug) {
    this.debug = debug;
  }

  public void commit(Map<String, Object> parameters) {
    Map<String, String> hit = new LinkedHashMap<>();
    hit.put("site", site);
    hit.put("application", application);
    for (Map.Entry<String, Object> parameter : parameters.entrySet()) {
      hit.put(parameter.getKey(), String.valueOf(parameter.getValue()));
    }
    synchronized (SENT_HITS) {
      SENT_HITS.add(Collections.unmodifiableMap(hit));
    }
    if (debug) {
      Log.d("SpringMobile", hit.toString());
    }
  }
}
