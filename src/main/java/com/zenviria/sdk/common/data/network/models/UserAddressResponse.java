/*
 * Response model for the user's delivery address, filled by Gson. Besides the address fields, it
 * carries a success flag, an id and a nested UserDetailsResponse under the key user. Every field
 * is a boxed or reference type, so any missing key reads as null.
 */
package com.zenviria.sdk.common.data.network.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user's delivery address; success is false when the user has none yet.
 */
public class UserAddressResponse {

    /**
     * success is a boxed Boolean. Testing it directly in an if unboxes it and throws
     * NullPointerException when the key is missing.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;

    /**
     * A String id read from the id key. This model has no user_id, unlike
     * UserAddressUpdateResponse.
     */
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("first_name")
    @Expose
    private String firstName;

    @SerializedName("last_name")
    @Expose
    private String lastName;

    /**
     * These fields read the same first_address and second_address keys that UserAddressRequest
     * writes, storing them in firstAddress and secondAddress.
     */
    @SerializedName("first_address")
    @Expose
    private String firstAddress;

    @SerializedName("second_address")
    @Expose
    private String secondAddress;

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
     * A nested object read from the user key; it is null when the server omits it.
     */
    @SerializedName("user")
    @Expose
    private UserDetailsResponse user;

    /**
     * Gson creates the object through this constructor and then sets each field found in the JSON.
     */
    public UserAddressResponse() {
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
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

    public String getFirstAddress() {
        return firstAddress;
    }

    public void setFirstAddress(String firstAddress) {
        this.firstAddress = firstAddress;
    }

    public String getSecondAddress() {
        return secondAddress;
    }

    public void setSecondAddress(String secondAddress) {
        this.secondAddress = secondAddress;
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

    public UserDetailsResponse getUser() {
        return user;
    }

    public void setUser(UserDetailsResponse user) {
        this.user = user;
    }
}
