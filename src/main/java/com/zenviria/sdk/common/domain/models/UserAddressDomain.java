/*
 * Delivery address together with the user it belongs to. The constructor takes all nine values,
 * and each one can later be replaced through its setter. No value is checked or normalised here.
 */
package com.zenviria.sdk.common.domain.models;

/**
 * The user's delivery address.
 */
public class UserAddressDomain {

    /**
     * The owning user, held by reference, so changes to that object show through this address.
     */
    private UserDataDomain user;

    /**
     * The address's own id, separate from user.getUserId().
     */
    private String id;

    private String firstName;

    private String lastName;

    private String addressOne;

    /**
     * Second address line; nothing here requires it to be set.
     */
    private String addressTwo;

    private String city;

    /**
     * Kept as text, so spaces and letters in a post code stay as typed.
     */
    private String postCode;

    /**
     * Kept as text, with no format check.
     */
    private String phoneNumber;

    /**
     * Eight of the nine parameters are Strings in a row, so swapping two of them, such as city and
     * postCode, still compiles; callers must keep the declared order.
     */
    public UserAddressDomain(UserDataDomain user, String id, String firstName, String lastName, String addressOne, String addressTwo, String city, String postCode, String phoneNumber) {
        this.user = user;
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.addressOne = addressOne;
        this.addressTwo = addressTwo;
        this.city = city;
        this.postCode = postCode;
        this.phoneNumber = phoneNumber;
    }

    public UserDataDomain getUser() {
        return user;
    }

    public void setUser(UserDataDomain user) {
        this.user = user;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getAddressOne() {
        return addressOne;
    }

    public void setAddressOne(String addressOne) {
        this.addressOne = addressOne;
    }

    public String getAddressTwo() {
        return addressTwo;
    }

    public void setAddressTwo(String addressTwo) {
        this.addressTwo = addressTwo;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
