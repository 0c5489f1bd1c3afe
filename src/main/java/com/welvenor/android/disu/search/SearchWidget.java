/*
 * A search bar made of an EditText and a close button, set up from SearchWidget XML attributes: a
 * hint, and flags that keep the close button or the search icon always visible. Touching the field
 * focuses it, clears the hint, shows the close button and opens the keyboard shortly after. The
 * IME search action reports the text to a SearchListener, while text edits, clears and closes go
 * to a Listener. Both listeners start as logging no-op instances, so callbacks work before any
 * listener is set.
 */
package com.welvenor.android.disu.search;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageButton;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;
import butterknife.OnTouch;

import com.welvenor.android.disu.R;
import com.welvenor.android.disu.core.ui.FontUtils;
import com.welvenor.android.disu.core.utils.Strings;

import timber.log.Timber;

public class SearchWidget extends LinearLayout {
  @BindView(R.id.et_search) EditText etSearch;
  @BindView(R.id.btn_close) AppCompatImageButton btnClose;

  private String hint;
  private SearchWidget.Listener listener = Listener.NULL_LISTENER;
  private SearchWidget.SearchListener searchListener = SearchListener.NULL_LISTENER;

  private boolean closeAlwaysVisible;
  private boolean searchIconAlwaysVisible;

  public SearchWidget(Context context) {
    this(context, null);
  }

  public SearchWidget(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SearchWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater.from(context).inflate(R.layout.search_widget, this, true);
    ButterKnife.bind(this);
    // Attributes are read by index within the SearchWidget styleable: 0 is the hint, 1 keeps the
    // close button visible and 2 keeps the search icon visible. recycle() must follow once all
    // values have been read.
    TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SearchWidget, defStyleAttr, 0);
    closeAlwaysVisible = a.getBoolean(1, false);
    searchIconAlwaysVisible = a.getBoolean(2, false);
    hint = a.getString(0);
    // A blank hint is normalised to an empty string, which reset() later restores.
    hint = Strings.isBlank(hint) ? "" : hint;
    a.recycle();
    etSearch.setHint(Strings.isBlank(hint) ? "" : hint);
    etSearch.setTypeface(FontUtils.ROBOTO_MEDIUM);
    // Applies the close-button flag right away, so the button is hidden from the start unless the
    // flag keeps it visible.
    hideCloseIfNeeded();
  }

  @OnEditorAction(R.id.et_search)
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    boolean result = false;
    // Only the search action is consumed. Returning false for any other action lets the EditText's
    // default editor handling run.
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      searchListener.onSearchPressed(etSearch.getText().toString());
      result = true;
    }
    return result;
  }

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  public void setSearchListener(SearchWidget.SearchListener searchListener) {
    this.searchListener = searchListener;
  }

  /**
   * Restores the idle look: empty text, hint shown again, focus dropped, search icon back, and the
   * close button hidden unless the flag keeps it visible. Clearing the text also fires
   * onSearchTextChanged with an empty string.
   */
  public void reset() {
    etSearch.setText("");
    etSearch.setHint(hint);
    etSearch.clearFocus();
    showSearchIcon();
    hideCloseIfNeeded();
  }

  /**
   * Sets the search text to given text
   */
  public void setText(String searchTerm) {
    etSearch.setText(searchTerm);
    // Moves the cursor to the end of the new term. The setText above also fires
    // onSearchTextChanged, so the Listener sees this as a text change.
    etSearch.setSelection(etSearch.getText().length());
  }

  /**
   * Gets the search term
   */
  public String getText() {
    return etSearch.getText().toString();
  }

  public EditText getSearchInputView() {
    return etSearch;
  }

  @OnClick(R.id.btn_close)
  public void onClosePressed() {
    // A press with text present only clears the text and reports onClearPressed; a press on an
    // empty field resets the widget and reports onClosePressed. For example, with "shoes" entered,
    // the first press clears the text and the second press closes.
    if (etSearch.getText().toString().isEmpty()) {
      reset();
      listener.onClosePressed();
    } else {
      etSearch.setText("");
      listener.onClearPressed();
    }
  }

  @OnTouch(R.id.et_search)
  public boolean onTouch(View v, MotionEvent event) {
    boolean result = false;
    // ACTION_UP returns false, so the event still goes on to the EditText's own handling; every
    // other action returns true and is consumed here.
    switch (event.getAction()) {
      case MotionEvent.ACTION_UP:
        etSearch.requestFocus();
        etSearch.setHint("");
        hideSearchIconIfNeeded();
        btnClose.setVisibility(VISIBLE);
        // The keyboard request is posted to run 100 ms later instead of immediately, after the
        // focus request above.
        etSearch.postDelayed(() -> {
          InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
          imm.showSoftInput(etSearch, InputMethodManager.SHOW_IMPLICIT);
        }, 100);
        break;
      default:
        result = true;
        break;
    }
    return result;
  }

  @OnTextChanged(R.id.et_search)
  public void onSearchTextChanged(CharSequence text) {
    listener.onTextChanged(text.toString());
  }

  private void hideCloseIfNeeded() {
    // GONE rather than INVISIBLE, so a hidden button takes no space in the layout.
    btnClose.setVisibility(closeAlwaysVisible ? VISIBLE : GONE);
  }

  private void showSearchIcon() {
    if (!searchIconAlwaysVisible) {
      // The search icon is drawn as the EditText's left compound drawable; when the always-visible
      // flag is set, it is left as the layout defines it.
      etSearch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search_dark, 0, 0, 0);
    }
  }

  private void hideSearchIconIfNeeded() {
    if (!searchIconAlwaysVisible) {
      etSearch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }
  }

  public interface Listener {
    /**
     * Default Listener that only logs each event, so widget events never reach a null listener.
     */
    Listener NULL_LISTENER = new Listener() {
      @Override
      public void onClearPressed() {
        Timber.d("OnClearPressed");
      }

      @Override
      public void onClosePressed() {
        Timber.d("onClosePressed");
      }

      @Override
      public void onTextChanged(String text) {
        Timber.d("onTextChanged: %s", text);
      }
    };

    void onClearPressed();

    void onClosePressed();

    void onTextChanged(String text);
  }

  public interface SearchListener {
    /**
     * Default SearchListener that only logs the submitted term.
     */
    SearchListener NULL_LISTENER = s -> Timber.d("On search pressed: %s", s);

    void onSearchPressed(String searchTerm);
  }
}
