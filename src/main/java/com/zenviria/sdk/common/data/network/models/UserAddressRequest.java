/*
 * Request body for adding or updating a delivery address: name, two address lines, city, post code
 * and phone number. Gson writes these under snake_case keys. The object is built in one call
 * through the seven-argument constructor, and the setters can change single fields later.
 */
package com.zenviria.sdk.common.data.network.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The delivery address to add or update.
 */
public class UserAddressRequest {

    @SerializedName("first_name")
    @Expose
    private String firstName;

    @SerializedName("last_name")
    @Expose
    private String lastName;

    /**
     * The Java names addressOne and addressTwo differ from the JSON keys first_address and
     * second_address. Only the keys reach the server, and UserAddressResponse reads the same keys
     * into firstAddress and secondAddress.
     */
    @SerializedName("first_address")
    @Expose
    private String addressOne;

    @SerializedName("second_address")
    @Expose
    private String addressTwo;

    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("post_code")
    @Expose
    private String postCode;

    @SerializedName("phone_number")
    @Expose
    private String phoneNumber;

    /**
     * The seven String parameters come in the order firstName, lastName, addressOne, addressTwo,
     * city, postCode, phoneNumber, and swapping two still compiles without error. Under Gson's
     * default settings, a null addressTwo is left out of the JSON.
     */
    public UserAddressRequest(String firstName, String lastName, String addressOne, String addressTwo, String city, String postCode, String phoneNumber) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.addressOne = addressOne;
        this.addressTwo = addressTwo;
        this.city = city;
        this.postCode = postCode;
        this.phoneNumber = phoneNumber;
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
