/*
 * Each row inflates gallery_list_item, forced to imageSize by imageSize pixels, and binding loads
 * the item's thumbnail through PicassoHelper, toggles the play mark and attaches a fresh click
 * handler. The adapter reads the caller's list directly rather than a copy, so changes to that
 * list need a notify call before RecyclerView shows them.
 */
package com.welvenor.android.disu.gallery;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.model.Media;
import com.welvenor.android.disu.core.model.Video;
import com.welvenor.android.disu.core.ui.PicassoHelper;

import java.util.List;

/**
 * Square thumbnails of a gallery's media items for GalleryListWidget. Videos carry a play mark; a
 * tap on an item is handed to the listener.
 */
class GalleryListAdapter extends RecyclerView.Adapter<GalleryListAdapter.ViewHolder> {

  private final Context context;
  private final List<Media> mediaItems;
  /**
   * Width and height of every row in pixels, as supplied by the caller.
   */
  private final int imageSize;
  private final Picasso picasso;
  private final Listener listener;

  GalleryListAdapter(Context context, List<Media> mediaItems, int imageSize, Picasso picasso,
      Listener listener) {
    this.context = context;
    this.mediaItems = mediaItems;
    this.imageSize = imageSize;
    this.picasso = picasso;
    this.listener = listener;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.gallery_list_item, parent, false);
    // Every item is a square of the widget's image size.
    view.setLayoutParams(new RecyclerView.LayoutParams(imageSize, imageSize));
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    final Media media = mediaItems.get(position);
    PicassoHelper.displayImage(picasso, media.getThumbnail(), holder.thumbnail, true);
    // Set in both directions because holders are recycled: a holder that showed a video must lose
    // its mark when it is bound to an image.
    holder.playMark.setVisibility(media instanceof Video ? View.VISIBLE : View.GONE);
    // Rebinding replaces the listener, and the captured final media makes a recycled holder report
    // the item now at its position.
    holder.itemView.setOnClickListener(v -> listener.onItemPressed(media));
  }

  @Override
  public int getItemCount() {
    return mediaItems.size();
  }

  interface Listener {
    void onItemPressed(Media mediaItem);
  }

  static class ViewHolder extends RecyclerView.ViewHolder {
    final ImageView thumbnail;
    final View playMark;

    ViewHolder(View itemView) {
      super(itemView);
      thumbnail = (ImageView) itemView.findViewById(R.id.iv_thumbnail);
      // Looked up once per holder, so binding does not search the view tree again.
      playMark = itemView.findViewById(R.id.iv_play);
    }
  }
}
