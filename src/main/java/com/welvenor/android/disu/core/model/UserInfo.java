/*
 * Holds the signed-in user's profile as a mutable bean whose text fields start empty rather than
 * null. Most members just get or set one field. Three derive values: the social-account checks
 * test bits of accountProvider, the formatted counts pass through a FormattingHelper the caller
 * supplies, and the full address joins trimmed parts and skips blank ones.
 */
package com.welvenor.android.disu.core.model;

import com.welvenor.android.disu.core.ui.FormattingHelper;

/**
 * The logged-in user's profile, kept as JSON in the user-info preference.
 * accountProvider holds bit flags of the social accounts the user signed in with.
 */
public class UserInfo {

    /**
     * The flags are distinct powers of two, so one accountProvider value can hold both: 3 means
     * Facebook and Google, 2 means Google only.
     */
    public static final int ACCOUNT_PROVIDER_FACEBOOK = 1;
    public static final int ACCOUNT_PROVIDER_GOOGLE = 2;

    private long id;
    private String email;
    private String displayName;
    private String firstName;
    private String lastName;
    private String address;
    private String addressNumber;
    private String zipCode;
    private String city;
    private long countryId;
    private int loyaltyPoints;
    private boolean activated;
    private Gender gender;
    private String expiryPointsDate;
    private int expiryPointsSum;
    private int shoppingListItems;
    private String avatarUrl;
    private int accountProvider;

    /**
     * Sets every text field to "" and gender to UNSPECIFIED, so the getters of a new profile
     * return empty values instead of null; id, countryId and the counters start at 0 and activated
     * at false.
     */
    public UserInfo() {
        email = "";
        displayName = "";
        firstName = "";
        lastName = "";
        address = "";
        addressNumber = "";
        zipCode = "";
        city = "";
        gender = Gender.UNSPECIFIED;
        expiryPointsDate = "";
        avatarUrl = "";
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressNumber() {
        return addressNumber;
    }

    public void setAddressNumber(String addressNumber) {
        this.addressNumber = addressNumber;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public long getCountryId() {
        return countryId;
    }

    public void setCountryId(long countryId) {
        this.countryId = countryId;
    }

    public void setLoyaltyPoints(int loyaltyPoints) {
        this.loyaltyPoints = loyaltyPoints;
    }

    public void setActivated(boolean activated) {
        this.activated = activated;
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public String getExpiryPointsDate() {
        return expiryPointsDate;
    }

    public void setExpiryPointsDate(String expiryPointsDate) {
        this.expiryPointsDate = expiryPointsDate;
    }

    public int getExpiryPointsSum() {
        return expiryPointsSum;
    }

    public void setExpiryPointsSum(int expiryPointsSum) {
        this.expiryPointsSum = expiryPointsSum;
    }

    public int getShoppingListItems() {
        return shoppingListItems;
    }

    public void setShoppingListItems(int shoppingListItems) {
        this.shoppingListItems = shoppingListItems;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setAccountProvider(int accountProvider) {
        this.accountProvider = accountProvider;
    }

    public boolean isFacebookUser() {
        // Masks out the Facebook bit: accountProvider 3 gives 3 & 1 = 1, so true; accountProvider
        // 2 gives 2 & 1 = 0, so false.
        return (accountProvider & ACCOUNT_PROVIDER_FACEBOOK) != 0;
    }

    public boolean isGoogleUser() {
        // Same bit test with the Google flag: 2 & 2 = 2 is true, 1 & 2 = 0 is false.
        return (accountProvider & ACCOUNT_PROVIDER_GOOGLE) != 0;
    }

    /**
     * The points with grouping separators, e.g. "1.250".
     */
    public String getFormattedLoyaltyPoints(FormattingHelper formattingHelper) {
        // The count is only exposed in this formatted form; the formatting itself is done by the
        // helper.
        return formattingHelper.formatWithSeparators(loyaltyPoints);
    }

    /**
     * The shopping-list item count with grouping separators.
     */
    public String getFormattedShoppingListItems(FormattingHelper formattingHelper) {
        return formattingHelper.formatWithSeparators(shoppingListItems);
    }

    /**
     * Street and number, then zip code and city: "Mariahilfer Straße 1, 1060 Wien". Blank parts
     * are left out.
     */
    public String getFullAddress() {
        // Pairs the parts in two stages so a blank part drops its separator, e.g. address " Ring
        // ", number "" and zip "1010", city "Wien" give street "Ring", place "1010 Wien", result
        // "Ring, 1010 Wien"; all four blank give "".
        final String street = join(" ", address, addressNumber);
        final String place = join(" ", zipCode, city);
        return join(", ", street, place);
    }

    private static String join(String separator, String first, String second) {
        // A null part is treated like an empty one, and surrounding spaces are trimmed before the
        // emptiness checks, so "  " counts as blank.
        final String a = first == null ? "" : first.trim();
        final String b = second == null ? "" : second.trim();
        if (a.isEmpty()) {
            return b;
        }
        // The separator is added only when both parts are non-empty; otherwise the non-empty one,
        // or "", is returned alone.
        return b.isEmpty() ? a : a + separator + b;
    }
}
