/*
 * Shows the second and third levels of a store's category tree under a header for one first-level
 * category, so the user can pick a filter. onCreate reads the store, the first-level category and
 * the node list from the launching intent and passes them to the injected presenter. The presenter
 * then drives the screen through the view callbacks in this class: it fills the header, builds the
 * list, expands or collapses groups, and navigates or finishes. The inner adapter renders the
 * second-level categories as groups and the third-level categories as their children. Click and
 * back events go back to the presenter rather than being handled here.
 */
package com.welvenor.android.disu.stores.filter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.model.Store;
import com.welvenor.android.disu.core.model.StoreCategory;
import com.welvenor.android.disu.core.model.StoreCategoryNode;
import com.welvenor.android.disu.core.ui.ColorUtils;
import com.welvenor.android.disu.core.ui.UIHelpers;
import com.welvenor.android.disu.core.ui.base.BaseActivity;
import com.welvenor.android.disu.facilities.FacilityInfoItemWidget;
import com.welvenor.android.disu.stores.StoreActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class StoreFilterSubCategoriesActivity extends BaseActivity
    implements StoreFilterSubCategoriesView {
  @Inject StoreFilterSubCategoriesPresenter presenter;

  @Inject Picasso picasso;

  @BindView(R.id.toolbar) Toolbar toolbar;

  @BindView(R.id.elv_category_list) ExpandableListView categoryListView;

  @BindView(R.id.fii_store_info) FacilityInfoItemWidget storeInfo;

  @BindView(R.id.tv_category_name) TextView categoryName;

  @BindView(R.id.tv_category_icon) TextView categoryIcon;

  /**
   * These keys are shared by getIntent and onCreate, so renaming one means changing both places.
   */
  private static final String EXTRA_STORE = "extra_store";
  private static final String EXTRA_FIRST_LEVEL_CATEGORY = "extra_first_level_category";
  private static final String EXTRA_NODE_LIST = "extra_node_list";

  /**
   * Builds the launch intent that onCreate expects. The store and category are stored as
   * Parcelable extras, and the node list as a Parcelable ArrayList.
   */
  public static Intent getIntent(Context context, Store store, StoreCategory firstLevelCategory,
      ArrayList<StoreCategoryNode> categoryNodeList) {
    Intent intent = new Intent(context, StoreFilterSubCategoriesActivity.class);
    intent.putExtra(EXTRA_STORE, store);
    intent.putExtra(EXTRA_FIRST_LEVEL_CATEGORY, firstLevelCategory);
    intent.putParcelableArrayListExtra(EXTRA_NODE_LIST, categoryNodeList);
    return intent;
  }

  @Override protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setLayout(R.layout.store_filter_sub_categories_activity);
    ButterKnife.bind(this);
    setCustomActionbarView(toolbar, null, false, true);

    // All three extras must be present before any of them is used; if one is missing, the
    // presenter is initialised with the view only.
    if (getIntent().hasExtra(EXTRA_STORE)
        && getIntent().hasExtra(EXTRA_FIRST_LEVEL_CATEGORY)
        && getIntent().hasExtra(EXTRA_NODE_LIST)) {
      presenter.init(this,
          (Store) getIntent().getParcelableExtra(EXTRA_STORE),
          (StoreCategory) getIntent().getParcelableExtra(EXTRA_FIRST_LEVEL_CATEGORY),
          getIntent().getParcelableArrayListExtra(EXTRA_NODE_LIST));
    } else {
      presenter.init(this);
    }
  }

  @Override protected void injectDependencies() {
    // Builds a StoreFilterComponent on top of the application component, then fills this
    // activity's @Inject fields (the presenter, Picasso, and those declared on BaseActivity).
    DaggerStoreFilterComponent.builder().appComponent(component()).build().inject(this);
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    // The menu is inflated into the toolbar's own menu rather than into the menu parameter. Its
    // icons are then tinted with the dark toolbar content colour.
    toolbar.inflateMenu(R.menu.close_menu_light);
    ColorUtils.tintAllMenuIcons(toolbar.getMenu(),
        ContextCompat.getColor(this, R.color.toolbar_dark_content_color));
    return super.onCreateOptionsMenu(menu);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        presenter.onMenuBackPressed();
        break;
      case R.id.menu_close:
        presenter.onMenuCloseClicked();
        break;
    }
    // After the presenter is told about the tap, both cases still fall through to the superclass
    // handling, and its result is returned.
    return super.onOptionsItemSelected(item);
  }

  @Override public Context getContext() {
    return this;
  }

  @Override public void onBackPressed() {
    // super.onBackPressed is never called, so the back key does not finish the activity by itself.
    // The presenter receives whether any group is open and decides whether to collapse the groups
    // or close the screen.
    presenter.onBackPressed(hasExpandedGroup());
  }

  @OnClick(R.id.fii_store_info) public void onStoreInfoPressed() {
    presenter.onStoreInfoPressed();
  }

  @Override public void closeFilter(final long storeId) {
    Intent intent = StoreActivity.getIntent(this, storeId);
    // With FLAG_ACTIVITY_CLEAR_TOP, if a StoreActivity is already on the back stack, every
    // activity above it is removed. That includes this filter screen.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
  }

  @Override public void setupHeader(final Store store, final StoreCategory rootCategory,
      final Location currentLocation, final Locale locale) {
    storeInfo.bindTo(store, currentLocation, picasso, locale);
    storeInfo.setVisibility(View.VISIBLE);

    categoryName.setText(rootCategory.getCategoryName());
    // The icon shows the first character of the category name; for example, "Shoes" gives "S". An
    // empty name would make charAt(0) throw StringIndexOutOfBoundsException.
    categoryIcon.setText(Character.toString(rootCategory.getCategoryName().charAt(0)));
    ColorUtils.setDrawableTint(categoryIcon.getBackground(), rootCategory.getColor());
  }

  @Override public String getAllCategoryName() {
    return getString(R.string.category_filter_store_all_category_name);
  }

  @Override public void close() {
    finish();
  }

  @Override public void initAdapter(final List<StoreCategory> secondLevelList,
      final HashMap<Integer, List<StoreCategory>> thirdLevelMap) {
    final MultiLevelCategoryAdapter adapter =
        new MultiLevelCategoryAdapter(this, secondLevelList, thirdLevelMap);
    categoryListView.setAdapter(adapter);
    // Removing the default group indicator leaves the row's own arrow image, styled in
    // getGroupView, as the only expand cue.
    categoryListView.setGroupIndicator(null);
    // Groups without children act as filters themselves; others expand.
    categoryListView.setOnGroupClickListener(
        (parent, view, groupPosition, id) -> {
          if (adapter.getChildrenCount(groupPosition) == 0) {
            presenter.onFilterSelected(secondLevelList.get(groupPosition));
          } else {
            presenter.onGroupClicked(groupPosition);
          }
          // Returning true consumes the click, so the list never toggles a group on its own.
          // Groups expand only when the presenter calls expandGroup.
          return true;
        });
    categoryListView.setOnChildClickListener(
        (parent, view, groupPosition, childPosition, id) -> {
          // Children are found the same way getChildView finds them, by the group category's id in
          // thirdLevelMap and then by position.
          presenter.onFilterSelected(thirdLevelMap.get(secondLevelList.get(groupPosition).getId())
              .get(childPosition));
          return true;
        });
  }

  @Override
  public void openStoreFilterActivity(final long storeId, final StoreCategory storeCategory) {
    startActivity(StoreFilterActivity.getIntent(this, storeId, storeCategory));
  }

  @Override public void expandGroup(final int groupPosition) {
    categoryListView.expandGroup(groupPosition);
  }

  @Override public void closeExpandedGroups() {
    // Collapses every group, using the adapter's group count as the bound. Collapsing a group that
    // is already closed is harmless.
    for (int i = 0;
         i < categoryListView.getExpandableListAdapter().getGroupCount();
         i++) {
      categoryListView.collapseGroup(i);
    }
  }

  /**
   * Groups are the entries of secondLevelList, in order. A group's children are the list in
   * thirdLevelMap stored under that group category's id.
   */
  class MultiLevelCategoryAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<StoreCategory> secondLevelList;
    private HashMap<Integer, List<StoreCategory>> thirdLevelMap;

    MultiLevelCategoryAdapter(Context context, List<StoreCategory> secondLevelList,
        HashMap<Integer, List<StoreCategory>> thirdLevelMap) {
      this.context = context;
      this.secondLevelList = secondLevelList;
      this.thirdLevelMap = thirdLevelMap;
    }

    /**
     * Returns the position rather than the category. Code that needs the category looks it up in
     * the lists directly, as the click listeners do.
     */
    @Override public Object getChild(int groupPosition, int childPosition) {
      return childPosition;
    }

    @Override public long getChildId(int groupPosition, int childPosition) {
      return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
        View convertView, ViewGroup parent) {
      // Row views are inflated only when there is nothing to recycle. The text and arrow views are
      // looked up once and cached in the tag.
      if (convertView == null) {
        convertView =
            LayoutInflater.from(context)
                .inflate(R.layout.store_filter_category_row_item, null);
        // The 24dp left padding indents children relative to group rows, which use 0 left padding.
        convertView.setPadding(UIHelpers.convertDpToPixel(24, context),
            UIHelpers.convertDpToPixel(12, context),
            UIHelpers.convertDpToPixel(12, context),
            UIHelpers.convertDpToPixel(12, context));
        ViewHolder holder = new ViewHolder();
        holder.setNameTextView((TextView) ButterKnife.findById(convertView, R.id.row_text));
        holder.setArrowImageView((ImageView) ButterKnife.findById(convertView, R.id.iv_arrow));
        convertView.setTag(holder);
      }

      final StoreCategory category =
          thirdLevelMap.get(secondLevelList.get(groupPosition).getId())
              .get(childPosition);

      final ViewHolder holder = (ViewHolder) convertView.getTag();
      holder.getNameTextView().setText(category.getCategoryName());
      // A style of 0 equals Typeface.NORMAL. It must be set explicitly because recycled rows may
      // still be bold from an earlier category.
      holder.getNameTextView().setTypeface(null, category.isBold() ? Typeface.BOLD : 0);
      ColorUtils.setDrawableTint(holder.getArrowImageView().getDrawable(),
          ContextCompat.getColor(context, R.color.gray_dark));

      return convertView;
    }

    @Override public int getChildrenCount(int groupPosition) {
      // A group whose id has no entry in the map has zero children, and that makes it a leaf
      // filter. For example, if the second group's id 7 is absent, this returns 0 and a click on
      // it selects the filter.
      return thirdLevelMap.containsKey(secondLevelList.get(groupPosition).getId())
          ? thirdLevelMap.get(secondLevelList.get(groupPosition).getId()).size()
          : 0;
    }

    @Override public Object getGroup(int groupPosition) {
      return groupPosition;
    }

    @Override public int getGroupCount() {
      return secondLevelList.size();
    }

    @Override public long getGroupId(int groupPosition) {
      return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
        ViewGroup parent) {
      if (convertView == null) {
        convertView =
            LayoutInflater.from(context)
                .inflate(R.layout.store_filter_category_row_item, null);
        convertView.setPadding(0, UIHelpers.convertDpToPixel(12, context),
            UIHelpers.convertDpToPixel(12, context),
            UIHelpers.convertDpToPixel(12, context));
        ViewHolder holder = new ViewHolder();
        holder.setNameTextView((TextView) ButterKnife.findById(convertView, R.id.row_text));
        holder.setArrowImageView((ImageView) ButterKnife.findById(convertView, R.id.iv_arrow));
        convertView.setTag(holder);
      }

      final StoreCategory category = secondLevelList.get(groupPosition);

      final ViewHolder holder = (ViewHolder) convertView.getTag();
      holder.getNameTextView().setText(category.getCategoryName());
      holder.getNameTextView().setTypeface(null, category.isBold() ? Typeface.BOLD : 0);
      // Each branch sets the text colour, the rotation and the tint, so a recycled row never keeps
      // the styling of its previous group. A leaf shows a grey arrow at 0°. An expandable group
      // shows an untinted arrow at 90° when collapsed and -90° when expanded.
      if (this.getChildrenCount(groupPosition) == 0) {
        holder.getNameTextView()
            .setTextColor(ContextCompat.getColor(context, R.color.primary_text));
        holder.getArrowImageView().setRotation(0);
        ColorUtils.setDrawableTint(holder.getArrowImageView().getDrawable(),
            ContextCompat.getColor(context, R.color.gray_dark));
      } else {
        holder.getNameTextView()
            .setTextColor(ContextCompat.getColor(context, R.color.primary_text_link));
        holder.getArrowImageView().setRotation(isExpanded ? -90 : 90);
        ColorUtils.removeDrawableTint(holder.getArrowImageView().getDrawable());
      }

      return convertView;
    }

    @Override public boolean hasStableIds() {
      // Ids are the raw positions from getGroupId and getChildId.
      return true;
    }

    @Override public boolean isChildSelectable(int groupPosition, int childPosition) {
      return true;
    }

    /**
     * Caches a row's text and arrow views, so binding a recycled row avoids repeated view lookups.
     */
    private final class ViewHolder {
      private TextView nameTextView;
      private ImageView arrowImageView;

      TextView getNameTextView() {
        return nameTextView;
      }

      void setNameTextView(final TextView nameTextView) {
        this.nameTextView = nameTextView;
      }

      ImageView getArrowImageView() {
        return arrowImageView;
      }

      void setArrowImageView(final ImageView arrowImageView) {
        this.arrowImageView = arrowImageView;
      }
    }
  }

  private boolean hasExpandedGroup() {
    // Scans all groups without stopping early. The result is true if at least one group is
    // expanded, and false when the list has no groups.
    boolean expandedGroupFound = false;
    for (int i = 0;
         i < categoryListView.getExpandableListAdapter().getGroupCount();
         i++) {
      if (categoryListView.isGroupExpanded(i)) {
        expandedGroupFound = true;
      }
    }
    return expandedGroupFound;
  }
}
