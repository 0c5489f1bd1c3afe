/*
 * Per-activity Dagger component on top of AppComponent that uses OfferModule. It injects the offer
 * activity and the calendar dialog fragment.
 */
package com.welvenor.android.disu.offers;

import com.welvenor.android.disu.di.AppComponent;
import com.welvenor.android.disu.di.scopes.PerActivity;

import dagger.Component;

@PerActivity
@Component(
        dependencies = AppComponent.class,
        modules = {OfferModule.class}
)
public interface OfferComponent {
    void inject(OfferActivity activity);

    void inject(OfferCalendarDialogFragment offerCalendarDialogFragment);
}
