/*
 * Request body for registering an account: e-mail, password, first and last name, phone and birth
 * date. All six are strings, and Gson writes them under snake_case keys. The object is built in
 * one call through the six-argument constructor, and the setters can change single fields
 * afterwards.
 */
package com.zenviria.sdk.common.data.network.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A new account.
 */
public class SignUpRequest {

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("password")
    @Expose
    private String password;

    @SerializedName("first_name")
    @Expose
    private String firstName;

    @SerializedName("last_name")
    @Expose
    private String lastName;

    @SerializedName("phone")
    @Expose
    private String phone;

    /**
     * The birth date is kept as a String, so its format is whatever the caller passes. This class
     * neither parses nor checks it.
     */
    @SerializedName("birth_date")
    @Expose
    private String birthDate;

    /**
     * The argument order is email, password, firstName, lastName, phone, birthDate. Because all
     * six parameters are String, swapping two arguments still compiles with no error, and the
     * values are sent under the wrong keys.
     */
    public SignUpRequest(String email, String password, String firstName, String lastName, String phone, String birthDate) {
        this.email = email;
        this.password = password;
        this.firstName = firstName;
        this.lastName = lastName;
        this.phone = phone;
        this.birthDate = birthDate;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }
}
