/*
 * RxJava 1 Func1 that keeps the DetailsData given to lambdaFactory$ and, for each emitted
 * DetailsData, returns DataRepository.includeShoppingCenterIfNeeded with the kept value first and
 * the emitted one second; each factory call makes a new instance.
 */
package com.welvenor.android.disu.repository;

import com.welvenor.android.disu.repository.scheme.DetailsData;

import rx.functions.Func1;

final class IncludeShoppingCenterIfNeededFunction implements Func1 {
  private final DetailsData details;

  private IncludeShoppingCenterIfNeededFunction(DetailsData detailsData) {
    this.details = detailsData;
  }

  public static Func1 lambdaFactory$(DetailsData detailsData) {
    return new IncludeShoppingCenterIfNeededFunction(detailsData);
  }

  @Override
  public Object call(Object obj) {
    return DataRepository.includeShoppingCenterIfNeeded(this.details, (DetailsData) obj);
  }
}
