/*
 * Keeps the app's notification subscriptions for companies, company catalogues, shopping centers,
 * search terms and company-category pairs as four in-memory lists, each mirrored into a JSON
 * string preference, and asks the repository to add or remove each one on the server. Public
 * activate, deactivate and update calls pick a per-kind path from the subscription's type or
 * class. That path sets the flag on the passed object, updates or appends the matching list entry,
 * starts an asynchronous repository request and rewrites that list's preference.
 * updateLocalSubscriptions merges a server response into the lists without any network call, and
 * removeAllLocalSubscriptions empties both the lists and the preferences. All read methods answer
 * from the in-memory lists only.
 */
package com.welvenor.android.disu.notifications;

import com.google.gson.Gson;
import com.welvenor.android.disu.core.model.Company;
import com.welvenor.android.disu.core.model.CompanyCategorySubscription;
import com.welvenor.android.disu.core.model.ShoppingCenter;
import com.welvenor.android.disu.core.model.StoreCategory;
import com.welvenor.android.disu.core.model.SubscribedCompanyCategoryInfo;
import com.welvenor.android.disu.core.model.SubscribedCompanyInfo;
import com.welvenor.android.disu.core.model.SubscribedSearchTermInfo;
import com.welvenor.android.disu.core.model.SubscribedShoppingCenterInfo;
import com.welvenor.android.disu.core.model.SubscriptionInfo;
import com.welvenor.android.disu.core.model.SubscriptionsResponse;
import com.welvenor.android.disu.core.prefs.BooleanPreference;
import com.welvenor.android.disu.core.prefs.StringPreference;
import com.welvenor.android.disu.core.rx.RetryWithProgressiveDelay;
import com.welvenor.android.disu.di.qualifiers.ShouldShowUnsubscribeDialog;
import com.welvenor.android.disu.di.qualifiers.SubscribedCompanyCategoryInfosPreference;
import com.welvenor.android.disu.di.qualifiers.SubscribedCompanyInfosPreference;
import com.welvenor.android.disu.di.qualifiers.SubscribedSearchTermInfosPreference;
import com.welvenor.android.disu.di.qualifiers.SubscribedShoppingCenterInfosPreference;
import com.welvenor.android.disu.di.scopes.PerApplication;
import com.welvenor.android.disu.repository.DataRepository;
import com.welvenor.android.disu.repository.scheme.EmptyResult;
import com.welvenor.android.disu.tracking.Tracker;

import hugo.weaving.DebugLog;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * The repository callbacks below run on the IO scheduler but only log, so the lists are changed
 * only on the threads that call this class's public methods.
 */
@PerApplication
public class SubscriptionsController {
    /**
     * Passed to RetryWithProgressiveDelay; it applies to add and remove requests.
     */
    private static final int MAX_RETRY_COUNT = 3;
    /**
     * Passed as the first argument of RetryWithProgressiveDelay, next to MAX_RETRY_COUNT, for both
     * add and remove requests.
     */
    private static final int RETRY_DELAY = 3000;
    /**
     * One Gson instance parses the stored lists in the constructor and serializes them in the save
     * helpers. It uses each info class's getListType() so the generic element type is kept across
     * the round trip.
     */
    private final Gson gson = new Gson();
    /**
     * Used only for addSubscription and removeSubscription; every other answer here comes from
     * local state.
     */
    private final DataRepository dataRepository;
    /**
     * Backs companyInfos, which holds entries of both COMPANY_NOTIFICATIONS and
     * COMPANY_CATALOGUE_NOTIFICATIONS type, because both company paths write to that one list.
     */
    private final StringPreference subscribedCompanyInfosPref;
    private final StringPreference subscribedSearchTermInfosPref;
    private final StringPreference subscribedShoppingCenterInfosPref;
    private final StringPreference subscribedCompanyCategoryInfosPref;
    /**
     * Backs shouldShowUnsubscribeInfoDialog; removeAllLocalSubscriptions does not delete this
     * preference.
     */
    private final BooleanPreference shouldShowUnsubscribeDialogPref;
    /**
     * Lists loaded from the preferences in the constructor. Lookups use List.contains and indexOf,
     * so a freshly built info object finds a stored entry whenever the element class's equals says
     * they match; the stored entry's own flag is what the read methods report.
     */
    private List<SubscribedCompanyInfo> companyInfos;
    private List<SubscribedShoppingCenterInfo> shoppingCenterInfos;
    private List<SubscribedSearchTermInfo> searchTermInfos;
    private List<SubscribedCompanyCategoryInfo> companyCategoryInfos;
    /**
     * Called for every add request right after it is started; removal requests make no tracker
     * call.
     */
    private final Tracker tracker;

    /**
     * Each preference is read once here. After that the lists are the working copy and are written
     * back by the save helpers; the preferences are not read again during this instance's life.
     */
    @Inject
    public SubscriptionsController(DataRepository dataRepository,
                                   @SubscribedCompanyInfosPreference StringPreference subscribedCompanyInfosPref,
                                   @SubscribedShoppingCenterInfosPreference StringPreference subscribedShoppingCenterInfosPref,
                                   @SubscribedSearchTermInfosPreference StringPreference subscribedSearchTermInfosPref,
                                   @SubscribedCompanyCategoryInfosPreference StringPreference subscribedCompanyCategoryInfosPref,
                                   @ShouldShowUnsubscribeDialog BooleanPreference shouldShowUnsubscribeDialogPref,
                                   Tracker tracker) {
        this.dataRepository = dataRepository;
        this.subscribedCompanyInfosPref = subscribedCompanyInfosPref;
        this.subscribedSearchTermInfosPref = subscribedSearchTermInfosPref;
        this.subscribedShoppingCenterInfosPref = subscribedShoppingCenterInfosPref;
        this.subscribedCompanyCategoryInfosPref = subscribedCompanyCategoryInfosPref;
        this.shouldShowUnsubscribeDialogPref = shouldShowUnsubscribeDialogPref;
        companyInfos = gson.fromJson(subscribedCompanyInfosPref.get(),
                SubscribedCompanyInfo.getListType());
        shoppingCenterInfos = gson.fromJson(subscribedShoppingCenterInfosPref.get(),
                SubscribedShoppingCenterInfo.getListType());
        searchTermInfos = gson.fromJson(subscribedSearchTermInfosPref.get(),
                SubscribedSearchTermInfo.getListType());
        companyCategoryInfos = gson.fromJson(subscribedCompanyCategoryInfosPref.get(),
                SubscribedCompanyCategoryInfo.getListType());
        this.tracker = tracker;
    }

    public boolean shouldShowUnsubscribeInfoDialog() {
        return shouldShowUnsubscribeDialogPref.get();
    }


    public void setShouldShowUnsubscribeInfoDialog(boolean showDialog) {
        shouldShowUnsubscribeDialogPref.set(showDialog);
    }

    /**
     * Picks a typed overload from the runtime class. Any other subtype, a company-category info
     * included, returns false here; isCompanyCategorySubscriptionActivated reaches its own
     * overload directly instead.
     */
    public boolean isSubscriptionActivated(SubscriptionInfo object) {
        if (object instanceof SubscribedCompanyInfo) {
            SubscribedCompanyInfo subscribedCompanyInfo = (SubscribedCompanyInfo) object;
            return isSubscriptionActivated(subscribedCompanyInfo);
        } else if (object instanceof SubscribedShoppingCenterInfo) {
            SubscribedShoppingCenterInfo subscribedShoppingCenterInfo =
                    (SubscribedShoppingCenterInfo) object;
            return isSubscriptionActivated(subscribedShoppingCenterInfo);
        } else if (object instanceof SubscribedSearchTermInfo) {
            SubscribedSearchTermInfo subscribedSearchTermInfo = (SubscribedSearchTermInfo) object;
            return isSubscriptionActivated(subscribedSearchTermInfo);
        }
        return false;
    }

    /**
     * True only when an equal entry is stored and that stored entry, not the argument, has
     * notifications on. For example, a term that was deactivated stays in the list with its flag
     * false, so this returns false for it.
     */
    private boolean isSubscriptionActivated(SubscribedSearchTermInfo subscribedSearchTermInfo) {
        return searchTermInfos.contains(subscribedSearchTermInfo)
                && searchTermInfos.get(searchTermInfos.indexOf(subscribedSearchTermInfo))
                .areNotificationsActivated();
    }

    private boolean isSubscriptionActivated(SubscribedCompanyInfo subscribedCompanyInfo) {
        return companyInfos.contains(subscribedCompanyInfo)
                && companyInfos.get(companyInfos.indexOf(subscribedCompanyInfo))
                .areNotificationsActivated();
    }

    private boolean isSubscriptionActivated(SubscribedShoppingCenterInfo subscribedShoppingCenterInfo) {
        return shoppingCenterInfos.contains(subscribedShoppingCenterInfo)
                && shoppingCenterInfos.get(
                shoppingCenterInfos.indexOf(subscribedShoppingCenterInfo))
                .areNotificationsActivated();
    }

    /**
     * Chosen by overload resolution from isCompanyCategorySubscriptionActivated, because there the
     * argument's static type is SubscribedCompanyCategoryInfo.
     */
    private boolean isSubscriptionActivated(SubscribedCompanyCategoryInfo subscribedCompanyCategoryInfo) {
        return companyCategoryInfos.contains(subscribedCompanyCategoryInfo)
                && companyCategoryInfos.get(companyCategoryInfos.indexOf(subscribedCompanyCategoryInfo))
                .areNotificationsActivated();
    }

    /**
     * Builds a probe info of type COMPANY_NOTIFICATIONS only for the equality lookup; the probe's
     * own activation flag is never read.
     */
    public boolean isCompanySubscriptionActivated(Company company) {
        return isSubscriptionActivated(
                new SubscribedCompanyInfo(company, SubscriptionInfo.SubscriptionType.COMPANY_NOTIFICATIONS));
    }

    public boolean isShoppingCenterSubscriptionActivated(ShoppingCenter shoppingCenter) {
        return isSubscriptionActivated(
                new SubscribedShoppingCenterInfo(shoppingCenter, SubscriptionInfo.SubscriptionType.SHOPPING_CENTER_NOTIFICATIONS));
    }

    /**
     * The probe is built with the two-argument constructor; as with the other probes, only the
     * matching stored entry's flag decides the result.
     */
    public boolean isCompanyCategorySubscriptionActivated(Company company, StoreCategory storeCategory) {
        return isSubscriptionActivated(
                new SubscribedCompanyCategoryInfo(company, storeCategory));
    }

    /**
     * Evaluates the four counts left to right and stops at the first list that has at least one
     * active entry; inactive entries kept in the lists do not count.
     */
    public boolean hasActiveSubscriptions() {
        return getActiveSearchTermSubscriptionCount() > 0 ||
                getActiveCompanySubscriptionCount() > 0 ||
                getActiveShoppingCenterSubscriptionCount() > 0 ||
                getActiveCompanyCategorySubscriptionCount() > 0;
    }

    /**
     * Returns the live list, not a copy. Changes a caller makes through it show up in every later
     * read, but they reach the preference only when a save helper next runs for that list.
     */
    public List<SubscribedCompanyInfo> getSubscribedCompanyInfos() {
        return companyInfos;
    }

    public List<SubscribedShoppingCenterInfo> getSubscribedShoppingCenterInfos() {
        return shoppingCenterInfos;
    }

    public List<SubscribedSearchTermInfo> getSubscribedSearchTermInfos() {
        return searchTermInfos;
    }

    public List<SubscribedCompanyCategoryInfo> getSubscribedCompanyCategoryInfos() {
        return companyCategoryInfos;
    }

    /**
     * Counts every stored entry, active or not. For example, 2 active companies plus 1 deactivated
     * shopping center gives 3, while hasActiveSubscriptions counts only the active ones.
     */
    int getNotificationSubscriptionsCount() {
        return getSubscribedCompanyInfos().size() +
                getSubscribedShoppingCenterInfos().size() +
                getSubscribedSearchTermInfos().size() +
                getSubscribedCompanyCategoryInfos().size();
    }

    /**
     * Dispatch uses getType() and then casts. The object's class has to match its type, or the
     * cast throws a ClassCastException. Both company types go down the same company path and into
     * the same list.
     */
    public void activateSubscription(SubscriptionInfo subscriptionInfo) {
        switch (subscriptionInfo.getType()) {
            case COMPANY_NOTIFICATIONS:
            case COMPANY_CATALOGUE_NOTIFICATIONS:
                activateCompanySubscription((SubscribedCompanyInfo) subscriptionInfo);
                break;
            case COMPANY_CATEGORY_NOTIFICATIONS:
                activateCompanyCategorySubscription((SubscribedCompanyCategoryInfo) subscriptionInfo);
                break;
            case SHOPPING_CENTER_NOTIFICATIONS:
                activateShoppingCenterSubscription((SubscribedShoppingCenterInfo) subscriptionInfo);
                break;
            case SEARCH_NOTIFICATIONS:
                activateSearchTermSubscription((SubscribedSearchTermInfo) subscriptionInfo);
                break;
            default:
                Timber.d("Unknown SubscriptionInfo type");
                break;
        }
    }

    /**
     * Steps run in this order: set the flag on the argument, update the list, start the async add
     * request, then write the preference. The write does not wait for the server, so the local
     * entry stays active even if every retry fails.
     */
    private void activateCompanyCategorySubscription(SubscribedCompanyCategoryInfo subscriptionInfo) {
        subscriptionInfo.setNotificationsActivated(true);
        activateCompanyCategorySubscriptionLocally(subscriptionInfo);
        requestAddSubscription(subscriptionInfo);
        saveSubscribedCompanyCategoryInfosToPrefs();
    }

    /**
     * When no equal entry exists, the argument object itself is stored, so later changes to that
     * object show up in the list. When one exists, only that entry's flag is set and the argument
     * is not stored.
     */
    private void activateCompanyCategorySubscriptionLocally(SubscribedCompanyCategoryInfo companyCategoryInfo) {
        if (!companyCategoryInfos.contains(companyCategoryInfo)) {
            companyCategoryInfo.setNotificationsActivated(true);
            companyCategoryInfos.add(companyCategoryInfo);
        } else {
            companyCategoryInfos.get(companyCategoryInfos.indexOf(companyCategoryInfo))
                    .setNotificationsActivated(true);
        }
    }

    /**
     * Mirrors activateSubscription's dispatch and casts; an unmatched type is only logged and
     * nothing changes.
     */
    public void deactivateSubscription(SubscriptionInfo subscriptionInfo) {
        switch (subscriptionInfo.getType()) {
            case COMPANY_NOTIFICATIONS:
            case COMPANY_CATALOGUE_NOTIFICATIONS:
                deactivateCompanySubscription((SubscribedCompanyInfo) subscriptionInfo);
                break;
            case COMPANY_CATEGORY_NOTIFICATIONS:
                deactivateCompanyCategorySubscription((SubscribedCompanyCategoryInfo) subscriptionInfo);
                break;
            case SHOPPING_CENTER_NOTIFICATIONS:
                deactivateShoppingCenterSubscription(
                        (SubscribedShoppingCenterInfo) subscriptionInfo);
                break;
            case SEARCH_NOTIFICATIONS:
                deactivateSearchTermSubscription((SubscribedSearchTermInfo) subscriptionInfo);
                break;
            default:
                Timber.d("Unknown SubscriptionInfo type");
                break;
        }
    }

    /**
     * The preference is written inside the Locally helper, before the remove request starts, so
     * the inactive state is saved whatever the server answers.
     */
    private void deactivateCompanyCategorySubscription(SubscribedCompanyCategoryInfo subscriptionInfo) {
        subscriptionInfo.setNotificationsActivated(false);
        deactivateCompanyCategorySubscriptionLocally(subscriptionInfo);
        requestRemoveSubscription(subscriptionInfo);
    }

    /**
     * Turns the flag off but keeps the entry, so a deactivated subscription still shows in the
     * getters and in getNotificationSubscriptionsCount. The preference is rewritten even when no
     * equal entry is found.
     */
    private void deactivateCompanyCategorySubscriptionLocally(SubscribedCompanyCategoryInfo companyCategoryInfo) {
        if (companyCategoryInfos.contains(companyCategoryInfo)) {
            companyCategoryInfos.get(companyCategoryInfos.indexOf(companyCategoryInfo))
                    .setNotificationsActivated(false);
        }
        saveSubscribedCompanyCategoryInfosToPrefs();
    }


    private void activateCompanySubscription(SubscribedCompanyInfo subscribedCompanyInfo) {
        subscribedCompanyInfo.setNotificationsActivated(true);
        activateCompanySubscriptionLocally(subscribedCompanyInfo);
        requestAddSubscription(subscribedCompanyInfo);
        saveSubscribedCompanyInfosToPrefs();
    }

    private void deactivateCompanySubscription(SubscribedCompanyInfo subscribedCompanyInfo) {
        subscribedCompanyInfo.setNotificationsActivated(false);
        deactivateCompanySubscriptionLocally(subscribedCompanyInfo);
        requestRemoveSubscription(subscribedCompanyInfo);
    }

    /**
     * Routes on the runtime class, not getType(). Search-term and company-category infos match
     * neither branch and nothing happens. Company infos of either company type go through
     * updateCompanySubscriptions.
     */
    public void updateSubscription(SubscriptionInfo subscribedCompanyInfo) {
        if (subscribedCompanyInfo instanceof SubscribedCompanyInfo) {
            updateCompanySubscriptions((SubscribedCompanyInfo) subscribedCompanyInfo);
        } else if (subscribedCompanyInfo instanceof SubscribedShoppingCenterInfo) {
            updateShoppingCenterSubscriptions(
                    (SubscribedShoppingCenterInfo) subscribedCompanyInfo);
        }
    }

    /**
     * The caller's flag decides the direction. A true flag runs the whole activation again,
     * including a new add request and tracker event, even if the stored entry is already active.
     */
    private void updateCompanySubscriptions(SubscribedCompanyInfo subscribedCompanyInfo) {
        if (subscribedCompanyInfo.areNotificationsActivated()) {
            activateCompanySubscription(subscribedCompanyInfo);
        } else {
            deactivateCompanySubscription(subscribedCompanyInfo);
        }
    }

    private void activateShoppingCenterSubscription(
            SubscribedShoppingCenterInfo subscribedShoppingCenterInfo) {
        subscribedShoppingCenterInfo.setNotificationsActivated(true);
        activateShoppingCenterSubscriptionLocally(subscribedShoppingCenterInfo);
        requestAddSubscription(subscribedShoppingCenterInfo);
        saveSubscribedShoppingCenterInfosToPrefs();
    }

    private void deactivateShoppingCenterSubscription(
            SubscribedShoppingCenterInfo subscribedShoppingCenterInfo) {
        subscribedShoppingCenterInfo.setNotificationsActivated(false);
        deactivateShoppingCenterSubscriptionLocally(subscribedShoppingCenterInfo);
        requestRemoveSubscription(subscribedShoppingCenterInfo);
    }

    /**
     * Same rule as the company version: the argument's current flag picks activation or
     * deactivation.
     */
    private void updateShoppingCenterSubscriptions(
            SubscribedShoppingCenterInfo subscribedShoppingCenterInfo) {
        if (subscribedShoppingCenterInfo.areNotificationsActivated()) {
            activateShoppingCenterSubscription(subscribedShoppingCenterInfo);
        } else {
            deactivateShoppingCenterSubscription(subscribedShoppingCenterInfo);
        }
    }

    /**
     * Counts only search-term entries with notifications on and allows another while fewer than 10
     * are active. For example, 9 active gives true and 10 gives false.
     * activateSearchTermSubscription does not check this itself, so callers consult it first.
     */
    public boolean isSearchTermSubscriptionPossible() {
        int activeSubscriptionsCount = 0;
        for (SubscribedSearchTermInfo searchTermInfo : searchTermInfos) {
            if (searchTermInfo.areNotificationsActivated()) {
                activeSubscriptionsCount++;
            }
        }
        return activeSubscriptionsCount < 10;
    }

    /**
     * Same order as the other activation paths: flag, list, async add request, then preference
     * write.
     */
    private void activateSearchTermSubscription(SubscribedSearchTermInfo subscribedSearchTermInfo) {
        subscribedSearchTermInfo.setNotificationsActivated(true);
        activateSearchTermSubscriptionLocally(subscribedSearchTermInfo);
        requestAddSubscription(subscribedSearchTermInfo);
        saveSubscribedSearchTermInfoToPrefs();
    }

    /**
     * The preference is saved inside deactivateSearchTermSubscriptionLocally before the remove
     * request is started.
     */
    private void deactivateSearchTermSubscription(SubscribedSearchTermInfo subscribedSearchTermInfo) {
        subscribedSearchTermInfo.setNotificationsActivated(false);
        deactivateSearchTermSubscriptionLocally(subscribedSearchTermInfo);
        requestRemoveSubscription(subscribedSearchTermInfo);
    }

    /**
     * Merges server state into the local lists with no repository requests and no tracker events.
     * Entries missing from the response keep their current flag, so this can only add or
     * re-activate entries. Each helper saves its own preference, so the company preference is
     * written twice, once for plain companies and once for catalogue companies.
     */
    public void updateLocalSubscriptions(SubscriptionsResponse response) {
        addLocalCompanySubscriptions(response.getCompanies());
        addLocalCompanyCatalogSubscriptions(response.getCompaniesForCatalogues());
        addLocalSearchTermSubscriptions(response.getSearchTerms());
        addLocalShoppingCenterSubscriptions(response.getShoppingCenters());
        addLocalCompanyCategorySubscriptions(response.getCompanyCategorySubscriptions());
    }

    /**
     * Clears the lists in place, so callers still holding a list from the getters see it empty,
     * and then deletes the four list preferences. Nothing is sent to the server.
     */
    public void removeAllLocalSubscriptions() {
        searchTermInfos.clear();
        companyInfos.clear();
        shoppingCenterInfos.clear();
        companyCategoryInfos.clear();
        subscribedSearchTermInfosPref.delete();
        subscribedCompanyInfosPref.delete();
        subscribedShoppingCenterInfosPref.delete();
        subscribedCompanyCategoryInfosPref.delete();
    }

    /**
     * Replaces the reference with the caller's list, which from then on is the live list the
     * company paths change, and saves it straight away.
     */
    public void updateLocalSubscribedCompanyInfos(List<SubscribedCompanyInfo> companyInfos) {
        this.companyInfos = companyInfos;
        saveSubscribedCompanyInfosToPrefs();
    }

    /**
     * Wraps each company from the response as a COMPANY_NOTIFICATIONS entry.
     */
    private void addLocalCompanySubscriptions(List<Company> companies) {
        addLocalCompanySubscriptions(companies,
                SubscriptionInfo.SubscriptionType.COMPANY_NOTIFICATIONS);
    }

    /**
     * Same loop as the plain company path, but each entry gets COMPANY_CATALOGUE_NOTIFICATIONS as
     * its type.
     */
    private void addLocalCompanyCatalogSubscriptions(List<Company> companies) {
        addLocalCompanySubscriptions(companies,
                SubscriptionInfo.SubscriptionType.COMPANY_CATALOGUE_NOTIFICATIONS);
    }

    private void addLocalShoppingCenterSubscriptions(List<ShoppingCenter> shoppingCenters) {
        addLocalShoppingCenterSubscriptions(shoppingCenters,
                SubscriptionInfo.SubscriptionType.SHOPPING_CENTER_NOTIFICATIONS);
    }


    /**
     * Builds each info with the three-argument constructor, passing true as the last argument. It
     * then reuses the activate-locally helper, so an existing equal entry is switched to active
     * instead of being added a second time. The preference is saved once after the loop.
     */
    private void addLocalCompanyCategorySubscriptions(List<CompanyCategorySubscription> companyCategorySubscriptions) {
        for(CompanyCategorySubscription companyCategorySubscription : companyCategorySubscriptions) {
            activateCompanyCategorySubscriptionLocally(new SubscribedCompanyCategoryInfo(companyCategorySubscription.getCompany(), companyCategorySubscription.getCategory(), true));
        }
        saveSubscribedCompanyCategoryInfosToPrefs();
    }

    /**
     * Each term becomes an active info. Terms that compare equal to a stored entry only switch
     * that entry on, so repeats in the response do not add duplicates.
     */
    private void addLocalSearchTermSubscriptions(List<String> searchTerms) {
        for (String searchTerm : searchTerms) {
            SubscribedSearchTermInfo subscribedSearchTermInfo = new SubscribedSearchTermInfo(
                    searchTerm);
            subscribedSearchTermInfo.setNotificationsActivated(true);
            activateSearchTermSubscriptionLocally(subscribedSearchTermInfo);
        }
        saveSubscribedSearchTermInfoToPrefs();
    }

    /**
     * Fire-and-forget: subscribe returns at once and its returned Subscription is not kept.
     * retryWhen resubscribes after errors as RetryWithProgressiveDelay allows, and onError sees
     * only the error that ends the retries.
     */
    private void requestAddSubscription(SubscriptionInfo subscriptionInfo) {
        dataRepository.addSubscription(subscriptionInfo)
                .retryWhen(new RetryWithProgressiveDelay(RETRY_DELAY, MAX_RETRY_COUNT))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Subscriber<EmptyResult>() {
                    @Override
                    public void onCompleted() { /*Noop*/ }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("Add subscription failed: %s", e.toString());
                    }

                    @Override
                    public void onNext(EmptyResult emptyResult) {
                        // An unsuccessful result is only logged. It is not retried, and the local
                        // entry stays active.
                        if (emptyResult.isSuccess()) {
                            Timber.d("Subscription added.");

                        } else {
                            Timber.d("Add subscription failed!");
                        }
                    }
                });
        // Runs right after the request is started, before any response arrives, so an add can be
        // tracked even if it later fails on the server.
        tracker.onSubscriptionAdded(subscriptionInfo);
    }

    private void requestRemoveSubscription(SubscriptionInfo subscriptionInfo) {
        // Like adding, removal is retried, and a final error is logged. Local state has
        // already been set to inactive by then.
        dataRepository.removeSubscription(subscriptionInfo)
                .retryWhen(new RetryWithProgressiveDelay(RETRY_DELAY, MAX_RETRY_COUNT))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Subscriber<EmptyResult>() {
                    @Override
                    public void onCompleted() {/*NOOP*/}

                    @Override
                    @DebugLog
                    public void onError(Throwable e) {
                        Timber.e("Remove subscription failed: %s", e.toString());
                    }

                    @Override
                    public void onNext(EmptyResult emptyResult) {
                        // As with adding, an unsuccessful result is only logged; the entry was
                        // already set inactive and saved before this request started.
                        if (emptyResult.isSuccess()) {
                            Timber.d("Subscription removed.");
                        } else {
                            Timber.d("Remove subscription failed!");
                        }
                    }
                });
    }

    /**
     * Shared by the plain and catalogue company paths. subscriptionType goes into each new info,
     * so entries for the same company can sit in one list with different types.
     */
    private void addLocalCompanySubscriptions(List<Company> companies,
                                              SubscriptionInfo.SubscriptionType subscriptionType) {
        for (Company company : companies) {
            SubscribedCompanyInfo subscribedCompanyInfo = new SubscribedCompanyInfo(company,
                    subscriptionType);
            subscribedCompanyInfo.setNotificationsActivated(true);
            activateCompanySubscriptionLocally(subscribedCompanyInfo);
        }
        saveSubscribedCompanyInfosToPrefs();
    }

    /**
     * Its only caller passes SHOPPING_CENTER_NOTIFICATIONS.
     */
    private void addLocalShoppingCenterSubscriptions(List<ShoppingCenter> shoppingCenters,
                                                     SubscriptionInfo.SubscriptionType subscriptionType) {
        for (ShoppingCenter shoppingCenter : shoppingCenters) {
            SubscribedShoppingCenterInfo subscribedShoppingCenterInfo = new SubscribedShoppingCenterInfo(
                    shoppingCenter, subscriptionType);
            subscribedShoppingCenterInfo.setNotificationsActivated(true);
            activateShoppingCenterSubscriptionLocally(subscribedShoppingCenterInfo);
        }
        saveSubscribedShoppingCenterInfosToPrefs();
    }

    /**
     * Same add-or-switch-on rule as the company-category helper. It does not save; each caller
     * writes the preference afterwards.
     */
    private void activateCompanySubscriptionLocally(SubscribedCompanyInfo subscribedCompanyInfo) {
        if (!companyInfos.contains(subscribedCompanyInfo)) {
            subscribedCompanyInfo.setNotificationsActivated(true);
            companyInfos.add(subscribedCompanyInfo);
        } else {
            companyInfos.get(companyInfos.indexOf(subscribedCompanyInfo))
                    .setNotificationsActivated(true);
        }
    }

    /**
     * Keeps the entry with its flag off and saves even when nothing matched, like the
     * company-category version.
     */
    private void deactivateCompanySubscriptionLocally(SubscribedCompanyInfo subscribedCompanyInfo) {
        if (companyInfos.contains(subscribedCompanyInfo)) {
            companyInfos.get(companyInfos.indexOf(subscribedCompanyInfo))
                    .setNotificationsActivated(false);
        }
        saveSubscribedCompanyInfosToPrefs();
    }

    /**
     * Does not save; activateShoppingCenterSubscription and the response loop write the preference
     * after calling it.
     */
    private void activateShoppingCenterSubscriptionLocally(
            SubscribedShoppingCenterInfo subscribedShoppingCenterInfo) {
        if (!shoppingCenterInfos.contains(subscribedShoppingCenterInfo)) {
            subscribedShoppingCenterInfo.setNotificationsActivated(true);
            shoppingCenterInfos.add(subscribedShoppingCenterInfo);
        } else {
            shoppingCenterInfos.get(shoppingCenterInfos.indexOf(subscribedShoppingCenterInfo))
                    .setNotificationsActivated(true);
        }
    }

    private void deactivateShoppingCenterSubscriptionLocally(
            SubscribedShoppingCenterInfo subscribedShoppingCenterInfo) {
        if (shoppingCenterInfos.contains(subscribedShoppingCenterInfo)) {
            shoppingCenterInfos.get(shoppingCenterInfos.indexOf(subscribedShoppingCenterInfo))
                    .setNotificationsActivated(false);
        }
        saveSubscribedShoppingCenterInfosToPrefs();
    }

    /**
     * Does not save; its callers write the search-term preference once they finish.
     */
    private void activateSearchTermSubscriptionLocally(
            SubscribedSearchTermInfo subscribedSearchTermInfo) {
        if (!searchTermInfos.contains(subscribedSearchTermInfo)) {
            subscribedSearchTermInfo.setNotificationsActivated(true);
            searchTermInfos.add(subscribedSearchTermInfo);
        } else {
            searchTermInfos.get(searchTermInfos.indexOf(subscribedSearchTermInfo))
                    .setNotificationsActivated(true);
        }
    }

    private void deactivateSearchTermSubscriptionLocally(
            SubscribedSearchTermInfo subscribedSearchTermInfo) {
        if (searchTermInfos.contains(subscribedSearchTermInfo)) {
            searchTermInfos.get(searchTermInfos.indexOf(subscribedSearchTermInfo))
                    .setNotificationsActivated(false);
        }
        saveSubscribedSearchTermInfoToPrefs();
    }

    /**
     * Computes the same count as isSearchTermSubscriptionPossible; used only by
     * hasActiveSubscriptions.
     */
    private int getActiveSearchTermSubscriptionCount() {
        int activeSubscriptionsCount = 0;
        for (SubscribedSearchTermInfo searchTermInfo : searchTermInfos) {
            if (searchTermInfo.areNotificationsActivated()) {
                activeSubscriptionsCount++;
            }
        }
        return activeSubscriptionsCount;
    }

    /**
     * Counts entries of both company types, since both live in companyInfos.
     */
    private int getActiveCompanySubscriptionCount() {
        int activeSubscriptionsCount = 0;
        for (SubscribedCompanyInfo companyInfo : companyInfos) {
            if (companyInfo.areNotificationsActivated()) {
                activeSubscriptionsCount++;
            }
        }
        return activeSubscriptionsCount;
    }

    private int getActiveShoppingCenterSubscriptionCount() {
        int activeSubscriptionsCount = 0;
        for (SubscribedShoppingCenterInfo shoppingCenterInfo : shoppingCenterInfos) {
            if (shoppingCenterInfo.areNotificationsActivated()) {
                activeSubscriptionsCount++;
            }
        }
        return activeSubscriptionsCount;
    }

    private int getActiveCompanyCategorySubscriptionCount() {
        int activeSubscriptionsCount = 0;
        for (SubscribedCompanyCategoryInfo companyCategoryInfo : companyCategoryInfos) {
            if (companyCategoryInfo.areNotificationsActivated()) {
                activeSubscriptionsCount++;
            }
        }
        return activeSubscriptionsCount;
    }



    /**
     * Serializes the whole current list and overwrites the stored value, so the preference matches
     * the in-memory list as it is at the moment of the call.
     */
    private void saveSubscribedCompanyInfosToPrefs() {
        subscribedCompanyInfosPref.set(gson.toJson(companyInfos,
                SubscribedCompanyInfo.getListType()));
    }

    private void saveSubscribedShoppingCenterInfosToPrefs() {
        subscribedShoppingCenterInfosPref.set(gson.toJson(shoppingCenterInfos,
                SubscribedShoppingCenterInfo.getListType()));
    }

    private void saveSubscribedSearchTermInfoToPrefs() {
        subscribedSearchTermInfosPref.set(gson.toJson(searchTermInfos,
                SubscribedSearchTermInfo.getListType()));
    }

    /**
     * Called after each company-category change, whether it came from activation, deactivation or
     * a server response.
     */
    private void saveSubscribedCompanyCategoryInfosToPrefs() {
        subscribedCompanyCategoryInfosPref.set(gson.toJson(companyCategoryInfos,
                SubscribedCompanyCategoryInfo.getListType()));
    }

}
