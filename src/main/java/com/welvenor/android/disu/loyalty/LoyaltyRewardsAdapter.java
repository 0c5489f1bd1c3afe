/*
 * Shows loyalty rewards in a RecyclerView with one LoyaltyRewardItem per row, and keeps which rows
 * are expanded in a sparse map keyed by position so that a reused row shows its own state when it
 * is bound again. Each bind gives the item a callback that records expand toggles and forwards
 * redeem presses to the adapter's listener, which may be unset. The list passed in is used as
 * given, and its size is the item count.
 */
package com.welvenor.android.disu.loyalty;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.ViewGroup;

import com.welvenor.android.disu.core.model.LoyaltyReward;

import java.util.List;

class LoyaltyRewardsAdapter extends RecyclerView.Adapter<LoyaltyRewardsAdapter.ViewHolder> {
  private final Context                context;
  private final List<LoyaltyReward>    data;
  private       Listener               loyaltyRewardListener;

  /**
   * Positions that were never toggled are absent and read as collapsed through the default of
   * false. The keys are positions rather than rewards, so the stored state stays with the slot if
   * the list changes.
   */
  private SparseBooleanArray isExpandedSparseBooleanArray = new SparseBooleanArray();

  LoyaltyRewardsAdapter(final Context context,
                        final List<LoyaltyReward> data) {
    this.context = context;
    this.data = data;
  }

  public void setListener(final Listener loyaltyRewardListener) {
    this.loyaltyRewardListener = loyaltyRewardListener;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Every row is the same view type, so viewType is not consulted.
    return new ViewHolder(new LoyaltyRewardItem(context));
  }

  @Override
  public void onBindViewHolder(final ViewHolder holder,
                               int position) {
    // A new callback is created on every bind so that it captures the holder currently showing
    // this row.
    holder.loyaltyRewardItem.bindTo(data.get(position),
                                    new LoyaltyRewardItem.Listener() {
                                      @Override
                                      public void onLoyaltyRewardRedeemPressed() {
                                        if (loyaltyRewardListener != null) {
                                          // The position is read when the click happens rather
                                          // than when the row is bound, so the reward matches the
                                          // row's current place in the adapter.
                                          loyaltyRewardListener.onLoyaltyRewardRedeemPressed(data.get(holder.getAdapterPosition()));
                                        }
                                      }

                                      @Override
                                      public void onExpandToggle(boolean expanded) {
                                        // The state is stored under the row's layout position and
                                        // read back on the next bind for that position, with
                                        // collapsed as the default.
                                        isExpandedSparseBooleanArray.put(holder.getLayoutPosition(),
                                                                         expanded);
                                      }
                                    },
                                    isExpandedSparseBooleanArray.get(position,
                                                                     false));
  }

  @Override
  public void onViewRecycled(final ViewHolder holder) {
    super.onViewRecycled(holder);

    // The recycle is passed on to the item before the holder is reused for another reward.
    holder.loyaltyRewardItem.onViewRecycled();
  }

  @Override
  public int getItemCount() {
    return this.data.size();
  }

  class ViewHolder extends RecyclerView.ViewHolder {
    LoyaltyRewardItem loyaltyRewardItem;

    public ViewHolder(final LoyaltyRewardItem view) {
      super(view);
      this.loyaltyRewardItem = view;
    }
  }

  public interface Listener {
    void onLoyaltyRewardRedeemPressed(final LoyaltyReward loyaltyReward);
  }

}
