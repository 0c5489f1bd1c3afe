/*
 * Hooks SearchWidget up to its search field and close button. The constructor stores both views in
 * the widget's fields and puts four listeners on them, each forwarding to a widget method. unbind
 * nulls the fields, removes every listener through the views and watcher kept here, and marks the
 * binding cleared.
 */
package com.welvenor.android.disu.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageButton;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvenor.android.disu.R;

/**
 * Binds the search input and the close button to SearchWidget, with the input's editor action,
 * touch and text change events and the button's click.
 */
public class SearchWidget_ViewBinding<T extends SearchWidget> implements Unbinder {
  protected T target;

  /**
   * The field, its text watcher and the close button are kept so unbind can detach exactly what
   * was attached; removing the watcher needs the same instance.
   */
  private View etSearchView;

  private TextWatcher etSearchTextWatcher;

  private View btnCloseView;

  @UiThread
  public SearchWidget_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One view carries three listeners: editor action, touch and text change.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch', method 'onEditorAction', method 'onTouch', and method 'onSearchTextChanged'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    etSearchView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The widget's return value is passed on, so returning true marks the editor action as
        // handled.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // Returning true from the widget's onTouch consumes the touch event on the field.
        return target.onTouch(p0, p1);
      }
    });
    // Only onTextChanged is forwarded, with the field's full text at that moment; the other two
    // callbacks are empty.
    etSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onSearchTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etSearchTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onClosePressed'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", AppCompatImageButton.class);
    btnCloseView = view;
    // Close clicks go through the debouncing listener, so rapid repeat taps don't call
    // onClosePressed several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClosePressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;
    target.btnClose = null;

    ((TextView) etSearchView).setOnEditorActionListener(null);
    // Listeners are cleared before the view references are dropped, because removing them needs
    // those references.
    etSearchView.setOnTouchListener(null);
    ((TextView) etSearchView).removeTextChangedListener(etSearchTextWatcher);
    etSearchTextWatcher = null;
    etSearchView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;

    this.target = null;
  }
}
