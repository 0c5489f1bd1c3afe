// Stand-in for the AT Internet tracker's CustomVar: a custom variable sent with a screen hit.
package com.atinternet.tracker;

public final class CustomVar {
  final int id;
  final String value;

  CustomVar(int id, String value) {
    this.id = id;
    this.value = value;
  }

  public enum CustomVarType {
    App
  }
}
