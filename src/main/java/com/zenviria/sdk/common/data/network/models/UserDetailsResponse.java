/*
 * Gson-mapped user profile as the server returns it, plus a check for whether the profile is
 * complete enough to use. Gson fills the fields through their @SerializedName keys, and the
 * setters let code fill or patch an instance by hand. isMissingData runs the private isEmpty check
 * over the three string fields and a null check over birthday.
 */
package com.zenviria.sdk.common.data.network.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * The user's profile.
 */
public class UserDetailsResponse {

    /**
     * Gson accepts either "id" or "user_id" as the key for this field.
     */
    @SerializedName(value = "id", alternate = {"user_id"})
    @Expose
    private Long userId;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("first_name")
    @Expose
    private String firstName;

    @SerializedName("last_name")
    @Expose
    private String lastName;

    @SerializedName("gender")
    @Expose
    private String gender;

    /**
     * Parsed by whatever date handling the Gson instance is set up with; a null here on its own
     * makes isMissingData return true.
     */
    @SerializedName("birthday")
    @Expose
    private Date birthday;

    @SerializedName("account_type")
    @Expose
    private String accountType;

    public UserDetailsResponse() {
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public Date getBirthday() {
        return birthday;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    /**
     * True when the profile lacks what the app needs from every user: name, e-mail and date of
     * birth (a social sign in may not hand them over).
     */
    public boolean isMissingData() {
        // Short-circuits left to right: with firstName "  " the first check is already true, so
        // the rest are never evaluated. Gender and accountType play no part in the result.
        return isEmpty(firstName) || isEmpty(lastName) || isEmpty(email) || birthday == null;
    }

    /**
     * Whitespace-only values count as empty: " \t".trim() is "", so this returns true for them
     * just as for null.
     */
    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }
}
