/*
 * RecyclerView adapter that shows a list of Content items as notification rows, each inflated from
 * the same layout. A row is filled in only when its item's type is NOTIFICATION: title, relative
 * time, message and logo. A notification that is not visible gets the expired text, the expired
 * icon and the disabled overlay instead. Clicks pass through the view holder to the listener as
 * the row's layout position.
 */
package com.welvenor.android.disu.notifications;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ocpsoft.pretty.time.PrettyTime;
import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.model.Content;
import com.welvenor.android.disu.core.model.ItemType;
import com.welvenor.android.disu.core.model.Notification;
import com.welvenor.android.disu.core.ui.PicassoHelper;

import java.util.Date;
import java.util.List;
import java.util.Locale;

class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.NotificationViewHolder> {

    private final Context context;
    private final Picasso picasso;
    private final PrettyTime timeFormatter;
    private ItemClickListener listener;
    /**
     * Holds the caller's list by reference; the constructor does not copy it.
     */
    private List<Content> notifications;

    NotificationsAdapter(final Context context,
                         final List<Content> notifications,
                         final Picasso picasso,
                         final ItemClickListener listener,
                         final Locale locale) {

        this.context = context;
        this.notifications = notifications;
        this.picasso = picasso;
        this.listener = listener;
        // PrettyTime renders times relative to now in the given locale, for example "3 minutes
        // ago".
        timeFormatter = new PrettyTime(locale);
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View v = LayoutInflater.from(context)
                .inflate(R.layout.notification_center_list_item, parent, false);
        return new NotificationViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final NotificationViewHolder holder, final int position) {
        // Items of any other type skip all binding.
        if (notifications.get(position).getType().equals(ItemType.NOTIFICATION)) {
            final Notification notification = (Notification) notifications.get(position);

            holder.title.setText(notification.getTitle());
            // The timestamp goes to the Date constructor, which treats it as epoch milliseconds.
            holder.time.setText(timeFormatter.format(new Date(notification.getTimestamp())));

            if (notification.isVisible()) {
                holder.message.setText(notification.getMessage());

                // Before a fixed icon is set, any pending Picasso load into this recycled
                // ImageView is cancelled, so a late image cannot overwrite the icon.
                if (notification.getOpenAction().equals("search")) {
                    picasso.cancelRequest(holder.logo);
                    holder.logo.setImageResource(R.drawable.ic_search_term);
                } else {
                    PicassoHelper.displayImage(picasso, notification.getImage().getThumbnail(), holder.logo, true);
                }
            } else {
                holder.message.setText(context.getResources().getString(R.string.notification_center_list_item_expired_text));
                picasso.cancelRequest(holder.logo);
                holder.logo.setImageResource(R.drawable.ic_expired_offer);
            }

            // The overlay is visible exactly when the notification is not, matching the
            // expired-text branch above.
            holder.disabledOverlay.setVisibility(notification.isVisible() ? View.GONE : View.VISIBLE);

        }
    }

    @Override
    public long getItemId(final int position) {
        // Ids equal positions, so an item's id changes when rows before it are inserted or
        // removed.
        return position;
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    interface ItemClickListener {

        void onItemClicked(int position);
    }

    class NotificationViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView title;

        @BindView(R.id.tv_message)
        TextView message;

        @BindView(R.id.tv_time)
        TextView time;

        @BindView(R.id.iv_logo)
        ImageView logo;

        @BindView(R.id.disabled_overlay)
        View disabledOverlay;

        NotificationViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(view -> {
                if (listener != null) {
                    // Reports the position as currently laid out, and only when a listener is set.
                    listener.onItemClicked(getLayoutPosition());
                }
            });
        }
    }
}
