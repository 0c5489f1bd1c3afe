/*
 * RxJava 2 Function that captures one DetailsData at creation, then for each incoming DetailsData
 * returns DataRepository.includeShoppingCenterData applied to the captured and incoming values, in
 * that order; lambdaFactory$ builds a new instance per call and may propagate checked exceptions.
 */
package com.welvenor.android.disu.repository;

import com.welvenor.android.disu.repository.scheme.DetailsData;

import io.reactivex.functions.Function;

final class IncludeShoppingCenterDataFunction implements Function {
  private final DetailsData details;

  private IncludeShoppingCenterDataFunction(DetailsData detailsData) {
    this.details = detailsData;
  }

  public static Function lambdaFactory$(DetailsData detailsData) {
    return new IncludeShoppingCenterDataFunction(detailsData);
  }

  @Override
  public Object apply(Object obj) throws Exception {
    return DataRepository.includeShoppingCenterData(this.details, (DetailsData) obj);
  }
}
