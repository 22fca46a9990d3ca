/*
 * Mutable screen-side form of a delivery address and its owner. It has an empty constructor and
 * one setter per field, and every field starts null. It mirrors UserAddressDomain field for field,
 * except that the owner is a UserDataViewModel instead of a UserDataDomain.
 */
package com.zenviria.sdk.common.presenters;

/**
 * The delivery address as the screens show it.
 */
public class UserAddressViewModel {

    /**
     * The address's own id, not the user's.
     */
    private String id;

    private String firstName;

    private String lastName;

    private String addressOne;

    private String addressTwo;

    private String city;

    private String postCode;

    private String phoneNumber;

    /**
     * The view-side user, stored by reference as given, so edits to that object show here.
     */
    private UserDataViewModel user;

    /**
     * Leaves every field null; the setters fill them in.
     */
    public UserAddressViewModel() {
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

    public UserDataViewModel getUser() {
        return user;
    }

    public void setUser(UserDataViewModel user) {
        this.user = user;
    }
}
