/*
 * Immutable holder for a reward order's recipient name, street address, house number, city, zip
 * code and country id. Each value is set once by the constructor and read back through its getter.
 */
package com.welvenor.android.disu.repository.model;

public class LoyaltyRewardOrderBody {
    private final String firstName;
    private final String lastName;
    private final String address;
    private final String addressNumber;
    private final String city;
    private final String zipCode;
    /**
     * The country is stored as a numeric id, not as a name or code. As a primitive long it can
     * never be null.
     */
    private final long countryId;

    /**
     * Takes the values in field order. None are checked, so null or empty strings are stored
     * exactly as given.
     */
    public LoyaltyRewardOrderBody(String firstName, String lastName, String address, String addressNumber,
            String city, String zipCode, long countryId) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.address = address;
        this.addressNumber = addressNumber;
        this.city = city;
        this.zipCode = zipCode;
        this.countryId = countryId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getAddress() {
        return address;
    }

    public String getAddressNumber() {
        return addressNumber;
    }

    public String getCity() {
        return city;
    }

    public String getZipCode() {
        return zipCode;
    }

    public long getCountryId() {
        return countryId;
    }
}
