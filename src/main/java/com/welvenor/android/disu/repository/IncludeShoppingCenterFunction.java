/*
 * RxJava 2 Function bound to one DataRepository instance: each incoming value is cast to
 * DetailsData and passed to that repository's includeShoppingCenter, whose result is returned;
 * lambdaFactory$ creates a fresh binding on every call.
 */
package com.welvenor.android.disu.repository;

import com.welvenor.android.disu.repository.scheme.DetailsData;

import io.reactivex.functions.Function;

final class IncludeShoppingCenterFunction implements Function {
  private final DataRepository repository;

  private IncludeShoppingCenterFunction(DataRepository dataRepository) {
    this.repository = dataRepository;
  }

  public static Function lambdaFactory$(DataRepository dataRepository) {
    return new IncludeShoppingCenterFunction(dataRepository);
  }

  @Override
  public Object apply(Object obj) {
    return this.repository.includeShoppingCenter((DetailsData) obj);
  }
}
