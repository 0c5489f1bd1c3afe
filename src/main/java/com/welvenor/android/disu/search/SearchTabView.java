/*
 * Lists the calls a search tab presenter makes on its view: a full display with location and
 * locale, an append of a further page, an empty state, and the device type that decides span
 * positions.
 */
package com.welvenor.android.disu.search;

import android.location.Location;

import com.welvenor.android.disu.core.model.Content;
import com.welvenor.android.disu.core.ui.DeviceType;

import java.util.List;
import java.util.Locale;

interface SearchTabView {
  /**
   * oneSpanPositions index the whole displayed list, not only the appended page.
   */
  void addLoadedContent(List<Content> content, List<Integer> oneSpanPositions, boolean hasMore);

  DeviceType getDeviceType();

  void showContent(List<Content> content, List<Integer> oneSpanPositions, boolean hasMore, Location location, Locale locale);

  void showEmptyView();
}
