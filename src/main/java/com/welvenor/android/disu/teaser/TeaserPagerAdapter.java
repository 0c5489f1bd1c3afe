/*
 * Builds the two teaser pages, each one a layout inflated with an image and a title text taken
 * from resources.
 */
package com.welvenor.android.disu.teaser;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.ui.adapters.ViewPagerAdapter;

class TeaserPagerAdapter extends ViewPagerAdapter {
    /**
     * Fixed page count; getView tells position 0 apart from everything else.
     */
    private static final int COUNT = 2;

    private final Context context;

    TeaserPagerAdapter(Context context) {
        this.context = context;
    }

    @Override public int getCount() {
        return COUNT;
    }

    @Override public View getView(int position) {
        View view;
        switch (position) {
            case TeaserFragment.FEATURES:
                view = inflateView(R.string.auth_menu_activity_teaser_text1, R.drawable.auth_teaser_1);
                break;
            // Any position other than 0 gets the second page, so position 1 and any out-of-range
            // value all show text2 with image2.
            default:
                view = inflateView(R.string.auth_menu_activity_teaser_text2, R.drawable.auth_teaser_2);
        }

        return view;
    }

    private View inflateView(@StringRes int textResId, @DrawableRes int imageResId) {
        // Inflated with a null parent, so the layout_ attributes on the page's root are not
        // applied.
        final View view = LayoutInflater.from(context).inflate(R.layout.login_teaser_page, null);
        ((ImageView) ButterKnife.findById(view, R.id.iv_image))
                .setImageResource(imageResId);
        ((TextView) ButterKnife.findById(view, R.id.tv_title))
                .setText(context.getString(textResId));

        return view;
    }
}
