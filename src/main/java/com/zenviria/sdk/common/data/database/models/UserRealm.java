/*
 * Realm entity for the signed-in user's profile, keyed by userId, with accessors that pass values
 * through unchanged. birthday is stored as a Date, while UserCache.updateUserLocally receives it
 * as a String.
 */
package com.zenviria.sdk.common.data.database.models;

import java.util.Date;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The signed-in user as stored on the device.
 */
public class UserRealm extends RealmObject {

    /**
     * Realm's primary key: at most one stored user per userId.
     */
    @PrimaryKey
    private String userId;
    private String gender;
    private Date birthday;
    private String email;
    private String firstName;
    private String lastName;
    /**
     * A free-form string that nothing in this class checks against a fixed set of values.
     */
    private String accountType;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }
}
