// Stand-in for the AT Internet tracker's Screen: a screen view, recorded as a hit by sendView
// (see Tracker).
package com.atinternet.tracker;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Screen {
  private final Tracker tracker;
  private final String name;
  private final List<CustomVar> customVars = new ArrayList<>();
  private String chapter1;
  private String chapter2;
  private String searchKeyword;
  private int searchResultScreenNumber;

  Screen(Tracker tracker, String name, String chapter1) {
    this.tracker = tracker;
    this.name = name;
    this.chapter1 = chapter1;
  }

  public void setChapter1(String chapter1) {
    this.chapter1 = chapter1;
  }

  public void setChapter2(String chapter2) {
    this.chapter2 = chapter2;
  }

  public CustomVars CustomVars() {
    return new CustomVars();
  }

  /** Makes the view an internal search for the keyword, on the given result screen. */
  public void InternalSearch(String keyword, int resultScreenNumber) {
    searchKeyword = keyword;
    searchResultScreenNumber = resultScreenNumber;
  }

  public void sendView() {
    Map<String, String> hit = new LinkedHashMap<>();
    hit.put("type", "screen");
    hit.put("name", name);
    Tracker.putIfSet(hit, "chapter1", chapter1);
    Tracker.putIfSet(hit, "chapter2", chapter2);
    for (CustomVar customVar : customVars) {
      hit.put("customVar" + customVar.id, customVar.value);
    }
    if (searchKeyword != null) {
      hit.put("searchKeyword", searchKeyword);
      hit.put("searchResultScreen", String.valueOf(searchResultScreenNumber));
    }
    tracker.send(hit);
  }

  public final class CustomVars {
    private CustomVars() {
    }

    /** Every variable is recorded the same way, whatever its type. */
    public CustomVar add(int id, String value, CustomVar.CustomVarType type) {
      CustomVar customVar = new CustomVar(id, value);
      customVars.add(customVar);
      return customVar;
    }
  }
}
