/*
 * Holds optional profile changes that only Builder can fill, because the fields are private and
 * the class has only getters. Each setter writes straight into the one UserInfoBody that build
 * returns, so callers set just the fields to change and leave the rest null.
 */
package com.welvenor.android.disu.repository.model;

/**
 * The profile fields to change; a field left null is not sent.
 */
public class UserInfoBody {

    private String firstName;
    private String lastName;
    private String address;
    private String addressNumber;
    private String zipCode;
    private String city;
    /**
     * Long and Integer are boxed rather than long and int, so an unset country or gender stays
     * null instead of reading as 0.
     */
    private Long countryId;
    private Integer gender;
    private String password;
    private String newPassword;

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

    public String getZipCode() {
        return zipCode;
    }

    public String getCity() {
        return city;
    }

    public Long getCountryId() {
        return countryId;
    }

    public Integer getGender() {
        return gender;
    }

    public String getPassword() {
        return password;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public static class Builder {

        /**
         * One instance is created with the builder and filled in place, and build hands out that
         * same object. Setter calls after build therefore still change a body already built, and
         * two build calls return the same instance.
         */
        private final UserInfoBody body = new UserInfoBody();

        public Builder setFirstName(String firstName) {
            body.firstName = firstName;
            return this;
        }

        public Builder setLastName(String lastName) {
            body.lastName = lastName;
            return this;
        }

        public Builder setAddress(String address) {
            body.address = address;
            return this;
        }

        public Builder setAddressNumber(String addressNumber) {
            body.addressNumber = addressNumber;
            return this;
        }

        public Builder setZipCode(String zipCode) {
            body.zipCode = zipCode;
            return this;
        }

        public Builder setCity(String city) {
            body.city = city;
            return this;
        }

        public Builder setCountryId(Long countryId) {
            body.countryId = countryId;
            return this;
        }

        public Builder setGender(Integer gender) {
            body.gender = gender;
            return this;
        }

        public Builder setPassword(String password) {
            body.password = password;
            return this;
        }

        public Builder setNewPassword(String newPassword) {
            body.newPassword = newPassword;
            return this;
        }

        public UserInfoBody build() {
            return body;
        }
    }
}
