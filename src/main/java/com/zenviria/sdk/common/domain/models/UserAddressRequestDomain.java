/*
 * Address fields for a save request, plus the isNew flag that chooses between adding and updating.
 * The object carries no id and no user. The constructor takes every value, and the setters allow
 * later edits.
 */
package com.zenviria.sdk.common.domain.models;

/**
 * A delivery address to save: a new one is added, an existing one updated.
 */
public class UserAddressRequestDomain {

    private String firstName;

    private String lastName;

    private String addressOne;

    private String addressTwo;

    private String city;

    private String postCode;

    private String phoneNumber;

    /**
     * True asks for a new address and false for a change to an existing one. Because no id is
     * carried, this object alone does not say which address is being changed.
     */
    private boolean isNew;

    /**
     * Seven Strings come in a row, so swapping two of them, such as city and postCode, still
     * compiles; the argument order must match the parameter list.
     */
    public UserAddressRequestDomain(String firstName, String lastName, String addressOne, String addressTwo, String city, String postCode, String phoneNumber, boolean isNew) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.addressOne = addressOne;
        this.addressTwo = addressTwo;
        this.city = city;
        this.postCode = postCode;
        this.phoneNumber = phoneNumber;
        this.isNew = isNew;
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

    /**
     * Named isNew/setNew, the JavaBean form for a boolean property called "new".
     */
    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }
}
