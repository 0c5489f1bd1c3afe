/*
 * Dagger component, scoped per activity, that draws shared dependencies from AppComponent and
 * bindings from PriorityOffersModule, and injects both the list activity and the offer detail
 * widget.
 */
package com.welvenor.android.disu.offers.priority;

import com.welvenor.android.disu.di.AppComponent;
import com.welvenor.android.disu.di.scopes.PerActivity;

import dagger.Component;

@PerActivity
@Component(
        dependencies = AppComponent.class,
        modules = {PriorityOffersModule.class}
)
interface PriorityOffersComponent {
    void inject(PriorityOffersListActivity priorityOffersListActivity);

    void inject(PriorityOfferDetailsWidget priorityOfferDetailsWidget);
}
