/*
 * Shows a list of units as text cells in a RecyclerView and keeps at most one of them selected,
 * drawn through each cell's activated state. The selection lives in a SparseBooleanArray keyed by
 * position. setSelected marks a unit from outside. A tap toggles the tapped cell, redraws all
 * cells and reports the new choice to the registered listener, or null when the cell was
 * deselected.
 */
package com.welvenor.android.disu.shoppinglist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.model.Unit;

import java.util.List;

class UnitsAdapter extends RecyclerView.Adapter<UnitsAdapter.UnitViewHolder> {

  private final List<Unit> units;
  private final Context context;
  private OnSelectedUnitChangedListener listener;
  /**
   * Holds at most one entry, because setSelectedPosition clears it before each put. Positions
   * missing from it read as false.
   */
  private SparseBooleanArray selectedBooleanArray = new SparseBooleanArray();

  UnitsAdapter(Context context, List<Unit> units) {
    this.context = context;
    this.units = units;
  }

  @Override
  public UnitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.unit_layout, parent, false);
    return new UnitViewHolder(view);
  }

  @Override
  public void onBindViewHolder(final UnitViewHolder holder, final int position) {
    final Unit unit = units.get(position);
    holder.getUnitView().setText(unit.getValue());

    // Set smaller text size to be able to display long unit names
    final float textSize;
    // A value of five characters, such as "liter", keeps the normal size; six or more characters
    // switch to the small dimension.
    if (unit.getValue().length() > 5) {
      textSize = context.getResources().getDimension(R.dimen.edit_shopping_list_screen_unit_text_size_small);
    } else {
      textSize = context.getResources().getDimension(R.dimen.edit_shopping_list_screen_unit_text_size_normal);
    }
    // getDimension returns pixels, so the size is applied in COMPLEX_UNIT_PX to avoid scaling it a
    // second time.
    holder.getUnitView().setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

    boolean activated = selectedBooleanArray.get(position);
    holder.getUnitView().setActivated(activated);
    // The listener is called without a null check, so setOnSelectedUnitChangedListener must run
    // before any cell can be tapped.
    holder.getUnitView().setOnClickListener(view -> {
      // Tapping the active cell stores false and reports null. Tapping any other cell selects it
      // and drops the previous selection.
      boolean itemActivated = !view.isActivated();
      setSelectedPosition(position, itemActivated);
      final Unit selectedUnit = itemActivated ? units.get(position) : null;
      listener.onSelectedUnitChanged(selectedUnit);
    });
  }

  @Override
  public int getItemCount() {
    return units.size();
  }

  public int getItemPosition(Unit unit) {
    return units.indexOf(unit);
  }

  public void setSelected(Unit selected) {
    // A unit that is not in the list gives index -1, which is stored under key -1. No visible cell
    // becomes activated, but any earlier selection is cleared.
    setSelectedPosition(units.indexOf(selected), true);
  }

  private void setSelectedPosition(int position, boolean value) {
    selectedBooleanArray.clear();
    selectedBooleanArray.put(position, value);
    // Every cell is redrawn because the previously activated one may be anywhere in the list.
    notifyDataSetChanged();
  }

  public void setOnSelectedUnitChangedListener(OnSelectedUnitChangedListener listener) {
    this.listener = listener;
  }

  static class UnitViewHolder extends RecyclerView.ViewHolder {

    public UnitViewHolder(View itemView) {
      super(itemView);
    }

    /**
     * The root of unit_layout is cast directly, so that layout's root view must be a TextView.
     */
    public TextView getUnitView() {
      return (TextView) itemView;
    }
  }

  interface OnSelectedUnitChangedListener {
    void onSelectedUnitChanged(Unit unit);
  }
}
