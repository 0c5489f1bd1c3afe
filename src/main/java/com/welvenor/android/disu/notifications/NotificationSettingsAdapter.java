/*
 * Shows subscriptions grouped under sticky headers by subscription type. setData replaces the
 * whole list and redraws it. getView fills each row from its SubscriptionInfo and wires the row
 * and its switch to the Listener, while getHeaderId and getHeaderView give each row a group key
 * and a title. The listener field is read when an event fires, not when a row is bound, so it may
 * be set or replaced at any time.
 */
package com.welvenor.android.disu.notifications;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.model.SubscribedCompanyInfo;
import com.welvenor.android.disu.core.model.SubscribedShoppingCenterInfo;
import com.welvenor.android.disu.core.model.SubscriptionInfo;
import com.welvenor.android.disu.core.ui.PicassoHelper;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * The subscription list of the notification settings: a sticky header per subscription type and a
 * row per subscription with its name, the logo of a company or shopping centre, and a switch.
 */
public class NotificationSettingsAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    private final Context context;
    private final Picasso picasso;
    /**
     * setData copies items into this list, so later changes to the caller's list are not seen
     * until setData runs again.
     */
    private final List<SubscriptionInfo> data = new ArrayList<>();
    private Listener listener;

    public NotificationSettingsAdapter(final Context context, final Picasso picasso) {
        this.context = context;
        this.picasso = picasso;
    }

    public void setListener(final Listener listener) {
        this.listener = listener;
    }

    /**
     * A null list makes addAll throw after clear has already emptied the data, and no redraw is
     * requested.
     */
    public void setData(final List<SubscriptionInfo> items) {
        data.clear();
        data.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public SubscriptionInfo getItem(final int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return data.get(position).getId();
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // Rows are recycled, so every piece of row state below (text, logo visibility, checked
        // state, both listeners) is set on each call rather than only on inflation.
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.notification_settings_list_item, parent, false);
        }
        final SubscriptionInfo item = data.get(position);
        final ImageView logo = (ImageView) convertView.findViewById(R.id.iv_logo);
        final CompoundButton switchView =
                (CompoundButton) convertView.findViewById(R.id.cb_notification_switch);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.getName());

        // Only a company whose company has a logo, or a shopping centre with a logo, yields a URL.
        // Any other item, or one without a logo, leaves logoUrl null and hides the image view.
        String logoUrl = null;
        if (item instanceof SubscribedCompanyInfo
                && ((SubscribedCompanyInfo) item).getCompany().getLogo() != null) {
            logoUrl = ((SubscribedCompanyInfo) item).getCompany().getLogo().getThumbnail();
        } else if (item instanceof SubscribedShoppingCenterInfo
                && ((SubscribedShoppingCenterInfo) item).getLogo() != null) {
            logoUrl = ((SubscribedShoppingCenterInfo) item).getLogo().getThumbnail();
        }
        if (logoUrl != null) {
            logo.setVisibility(View.VISIBLE);
            PicassoHelper.displayImage(picasso, logoUrl, logo, true);
        } else {
            logo.setVisibility(View.GONE);
        }

        // The listener is detached while the stored state is shown, so binding reports nothing.
        switchView.setOnCheckedChangeListener(null);
        switchView.setChecked(item.areNotificationsActivated());
        // The lambda captures this row's item, so it is replaced on each bind; otherwise a
        // recycled row would report the subscription it showed before.
        switchView.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (listener != null) {
                listener.onItemCheckedChanged(item, isChecked);
            }
        });
        // Row presses go to onItemPressed and switch changes go to onItemCheckedChanged; while no
        // listener is set, both do nothing.
        convertView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemPressed(item);
            }
        });
        return convertView;
    }

    @Override
    public View getHeaderView(final int position, View convertView, final ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.notification_settings_list_header, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_header))
                .setText(getHeaderTitle(data.get(position).getType()));
        return convertView;
    }

    /**
     * The list starts a new header wherever this id differs from the previous row's, so rows of
     * one type must be adjacent to share a header; for example, types A, B, A in that order give
     * three headers.
     */
    @Override
    public long getHeaderId(final int position) {
        return data.get(position).getType().ordinal();
    }

    /**
     * Any enum value not matched above falls to the search-terms title. A null type throws from
     * the switch.
     */
    private int getHeaderTitle(final SubscriptionInfo.SubscriptionType type) {
        switch (type) {
            case SHOPPING_CENTER_NOTIFICATIONS:
                return R.string.notification_settings_header_shopping_centers;
            case COMPANY_NOTIFICATIONS:
                return R.string.notification_settings_header_companies;
            case COMPANY_CATEGORY_NOTIFICATIONS:
                return R.string.notification_settings_header_company_categories;
            case COMPANY_CATALOGUE_NOTIFICATIONS:
                return R.string.notification_settings_header_company_catalogues;
            default:
                return R.string.notification_settings_header_search_terms;
        }
    }

    public interface Listener {
        void onItemCheckedChanged(SubscriptionInfo subscriptionInfo, boolean newValue);

        void onItemPressed(SubscriptionInfo subscriptionInfo);
    }
}
