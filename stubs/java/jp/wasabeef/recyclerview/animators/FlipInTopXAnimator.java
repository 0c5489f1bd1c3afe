// Stand-in for recyclerview-animators' FlipInTopXAnimator. The release that fits the support
// library's RecyclerView 25 (2.x, whose animators are SimpleItemAnimators) isn't served; the served
// 1.x releases implement the ItemAnimator of RecyclerView 22 and fail on the first animated change
// (AbstractMethodError). Rows are added, removed, moved and changed with the support library's own
// animations.
package jp.wasabeef.recyclerview.animators;

import android.support.v7.widget.DefaultItemAnimator;

public class FlipInTopXAnimator extends DefaultItemAnimator {
}
