/*
 * Read-only address record: the constructor sets the user id and the seven address fields, and
 * only getters follow, so no value can change after creation.
 */
package com.zenviria.sdk.common.domain.models;

/**
 * The delivery address as the server saved it.
 */
public class UserAddressUpdateDomain {

    /**
     * The user id is kept as a string.
     */
    private String userId;

    private String firstName;

    private String lastName;

    private String addressOne;

    private String addressTwo;

    private String city;

    private String postCode;

    private String phoneNumber;

    /**
     * Eight String parameters come in a row: userId, firstName, lastName, addressOne, addressTwo,
     * city, postCode, phoneNumber. Every call must follow that order, because a mix-up still
     * compiles.
     */
    public UserAddressUpdateDomain(String userId, String firstName, String lastName, String addressOne, String addressTwo, String city, String postCode, String phoneNumber) {
        this.userId = userId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.addressOne = addressOne;
        this.addressTwo = addressTwo;
        this.city = city;
        this.postCode = postCode;
        this.phoneNumber = phoneNumber;
    }

    public String getUserId() {
        return userId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getAddressOne() {
        return addressOne;
    }

    public String getAddressTwo() {
        return addressTwo;
    }

    public String getCity() {
        return city;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
