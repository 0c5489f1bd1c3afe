/*
 * Shows a list that may mix store categories and industries as rows in a RecyclerView, choosing a
 * layout and view holder per element type. Each row gets a name and an icon, and the row whose
 * position equals the stored selection shows a tinted check mark instead. Taps reach the owner
 * through Listener as adapter positions; store rows also toggle the selection themselves and
 * redraw every row, while industry rows only report the tap and leave selection to the caller via
 * setSelected.
 */
package com.welvenor.android.disu.categories;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.model.Industry;
import com.welvenor.android.disu.core.model.StoreCategory;
import com.welvenor.android.disu.core.ui.ColorUtils;

import java.util.List;

class CategoryFilterAdapter<T> extends RecyclerView.Adapter<CategoryFilterAdapter.FilterCategoryViewHolder> {
    /**
     * View type codes returned by getItemViewType and checked again in onCreateViewHolder and
     * onBindViewHolder, so all three must agree.
     */
    private static final int STORE_CATEGORY_FILTER_VIEW_TYPE = 1;
    private static final int INDUSTRY_CATEGORY_FILTER_VIEW_TYPE = 2;
    private final Context context;
    private final Picasso picasso;
    private List<T> categories;
    private final Listener listener;
    /**
     * Adapter position of the selected row, or null when no row is selected.
     */
    private Integer selectedViewHolder;

    CategoryFilterAdapter(Context context, Picasso picasso, List<T> listOfCategories,
                          Listener listener) {
        this.context = context;
        this.picasso = picasso;
        this.categories = listOfCategories;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Any element that is not a StoreCategory is treated as an industry; onBindViewHolder then
        // casts it to Industry, so a list holding other types throws ClassCastException on bind.
        if (categories.get(position) instanceof StoreCategory) {
            return STORE_CATEGORY_FILTER_VIEW_TYPE;
        } else {
            return INDUSTRY_CATEGORY_FILTER_VIEW_TYPE;
        }
    }

    @Override
    public FilterCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FilterCategoryViewHolder viewHolder;
        View inflatedView;
        if (viewType == STORE_CATEGORY_FILTER_VIEW_TYPE) {
            inflatedView = LayoutInflater.from(context).inflate(R.layout.store_category_layout,
                    parent, false);
            // Store holders get the adapter itself so their click handler can read and change the
            // selection.
            viewHolder = new StoreFilterCategoryViewHolder(context, inflatedView, this);
        } else {
            inflatedView = LayoutInflater.from(context).inflate(R.layout.industry_category_layout,
                    parent, false);
            viewHolder = new IndustryFilterCategoryViewHolder(context, inflatedView);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(FilterCategoryViewHolder holder, final int position) {
        if (getItemViewType(position) == STORE_CATEGORY_FILTER_VIEW_TYPE) {
            StoreCategory category = (StoreCategory) categories.get(position);
            StoreFilterCategoryViewHolder viewHolder;
            // A color of 0 counts as unset: the row gets a color from its position and that color
            // is written back into the category, so later binds keep it even if the item moves.
            // For example, an uncolored item first bound at position 3 keeps getCategoryColor(3)
            // from then on.
            if (category.getColor() == 0) {
                category.setColor(ColorUtils.getCategoryColor(position));
            }
            viewHolder = (StoreFilterCategoryViewHolder) holder;
            viewHolder.bind(listener, category.getCategoryName(), category.getColor(), isSelected(position));
        } else {
            Industry industry = (Industry) categories.get(position);
            IndustryFilterCategoryViewHolder viewHolder = (IndustryFilterCategoryViewHolder) holder;
            viewHolder.bind(picasso, listener, industry, isSelected(position));
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Only stores the position and does not redraw, so the caller must notify the adapter for rows
     * to show the new state.
     */
    public void setSelected(Integer adapterPosition) {
        selectedViewHolder = adapterPosition;
    }

    private boolean isSelected(int adapterPosition) {
        // The null check comes first because comparing the Integer with an int unboxes it, which
        // would throw on null.
        return (selectedViewHolder != null) && (selectedViewHolder == adapterPosition);
    }

    static class FilterCategoryViewHolder extends RecyclerView.ViewHolder {
        protected final Context context;
        /**
         * Set on each bind and read at click time by the subclasses' click handlers, so taps
         * before the first bind are ignored.
         */
        protected Listener listener;

        FilterCategoryViewHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;
        }

        public void bind(Listener listener) {
            this.listener = listener;
        }
    }

    public static class IndustryFilterCategoryViewHolder extends FilterCategoryViewHolder {
        @BindView(R.id.tv_category_name)
        TextView categoryName;
        @BindView(R.id.iv_category_icon)
        ImageView categoryIcon;

        IndustryFilterCategoryViewHolder(Context context, View itemView) {
            super(context, itemView);
            ButterKnife.bind(this, itemView);
            // Industry taps only report the position; selection is not changed here.
            itemView.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onItemPressed(getAdapterPosition());
                }
            });
        }

        public void bind(Picasso picasso, Listener listener, Industry industry, boolean isSelected) {
            super.bind(listener);
            categoryName.setText(industry.getName());
            categoryName.setSelected(isSelected);
            if (isSelected) {
                // Cancels any pending icon load for this recycled view so a late result cannot
                // overwrite the check mark.
                picasso.cancelRequest(categoryIcon);
                Drawable icChecked = ContextCompat.getDrawable(context, R.drawable.ic_checked);
                ColorUtils.setDrawableTint(icChecked, ContextCompat.getColor(context, R.color.primary_link));
                categoryIcon.setImageDrawable(icChecked);
            } else {
                // On success the loaded image is tinted with the industry's icon color; on failure
                // a circle background is set and the current drawable is tinted with the same
                // color.
                picasso.load(industry.getIconUrl()).noFade().into(categoryIcon, new Callback() {
                    @Override
                    public void onSuccess() {
                        ColorUtils.setDrawableTint(categoryIcon.getDrawable(), industry.getParsedIconColor());
                    }

                    @Override
                    public void onError() {
                        categoryIcon.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.ic_circle));
                        ColorUtils.setDrawableTint(categoryIcon.getDrawable(), industry.getParsedIconColor());
                    }
                });
            }
        }
    }

    public static class StoreFilterCategoryViewHolder extends FilterCategoryViewHolder {
        @BindView(R.id.tv_category_name)
        TextView categoryName;
        @BindView(R.id.tv_category_icon)
        TextView categoryIcon;

        StoreFilterCategoryViewHolder(Context context, View itemView, CategoryFilterAdapter adapter) {
            super(context, itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(view -> {
                // Tapping an unselected row notifies the listener before storing the new
                // selection; tapping the selected row clears the selection without notifying; with
                // no listener an unselected tap changes nothing. Every case then redraws all rows,
                // which is how the previously checked row loses its mark.
                if ((listener != null) && !adapter.isSelected(getAdapterPosition())) {
                    listener.onItemPressed(getAdapterPosition());
                    adapter.setSelected(getAdapterPosition());
                } else if (adapter.isSelected(getAdapterPosition())) {
                    adapter.setSelected(null);
                }
                adapter.notifyDataSetChanged();
            });
        }

        public void bind(Listener listener, String storeCategoryName, int colorId, boolean isSelected) {
            super.bind(listener);
            categoryName.setText(storeCategoryName);
            categoryName.setSelected(isSelected);
            // The name must be non-empty: charAt(0) throws StringIndexOutOfBoundsException on an
            // empty string.
            categoryIcon.setText(Character.toString(storeCategoryName.charAt(0)));

            if (isSelected) {
                categoryIcon.setText("");
                Drawable icChecked = ContextCompat.getDrawable(context, R.drawable.ic_checked);
                ColorUtils.setDrawableTint(icChecked, ContextCompat.getColor(context, R.color.primary_link));
                // The check mark goes in the background because this icon is a TextView whose text
                // was just cleared.
                categoryIcon.setBackgroundDrawable(icChecked);
            } else {
                categoryIcon.setText(Character.toString(storeCategoryName.charAt(0)));
                categoryIcon.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.ic_circle));
                ColorUtils.setDrawableTint(categoryIcon.getBackground(), colorId);
            }
        }
    }

    public interface Listener {
        void onItemPressed(int position);
    }
}
