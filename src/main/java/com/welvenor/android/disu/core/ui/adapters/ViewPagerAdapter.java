/*
 * Backs a ViewPager with plain views: instantiateItem builds a page through getView and adds it to
 * the container, destroyItem removes it, and isViewFromObject compares by identity, since the page
 * view is its own key.
 */
package com.welvenor.android.disu.core.ui.adapters;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * A PagerAdapter over plain views: each page is the view that {@link #getView(int)} builds.
 */
public abstract class ViewPagerAdapter extends PagerAdapter {

    public abstract View getView(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Called again for a page that was destroyed and then revisited, so the view is built anew
        // each time.
        final View view = getView(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
