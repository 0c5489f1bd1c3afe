/*
 * Turns each JSONAPIDocument into the result of DataRepositoryFactory.getSearchSuggestions;
 * lambdaFactory$ always hands back one static instance, and other input types throw
 * ClassCastException.
 */
package com.welvenor.android.disu.repository;

import com.github.jasminb.jsonapi.JSONAPIDocument;

import rx.functions.Func1;

final class SearchSuggestionsMapper implements Func1 {
  private static final Func1 instance = new SearchSuggestionsMapper();

  private SearchSuggestionsMapper() {
  }

  public static Func1 lambdaFactory$() {
    return instance;
  }

  @Override
  public Object call(Object obj) {
    return DataRepositoryFactory.getSearchSuggestions((JSONAPIDocument) obj);
  }
}
