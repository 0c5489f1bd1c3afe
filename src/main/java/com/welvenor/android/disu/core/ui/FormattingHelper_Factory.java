/*
 * Dagger factory for FormattingHelper. One shared factory instance builds a new helper on each
 * get(), and each new helper resets the shared static formats.
 */
package com.welvenor.android.disu.core.ui;

import dagger.internal.Factory;

public final class FormattingHelper_Factory implements Factory<FormattingHelper> {
  private static final FormattingHelper_Factory INSTANCE = new FormattingHelper_Factory();

  @Override
  public FormattingHelper get() {
    return new FormattingHelper();
  }

  public static Factory<FormattingHelper> create() {
    return INSTANCE;
  }
}
