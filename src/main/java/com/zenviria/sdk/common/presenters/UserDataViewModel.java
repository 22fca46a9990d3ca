/*
 * Mutable screen-side form of a user, with one setter per field and every field null after
 * construction. It carries the same seven values as UserDataDomain, but the e-mail is named mail.
 * No equals or hashCode is defined, so two instances compare only by identity.
 */
package com.zenviria.sdk.common.presenters;

import java.util.Date;

/**
 * The user as the screens show it.
 */
public class UserDataViewModel {

    private String userId;

    private String firstName;

    private String lastName;

    /**
     * The user's e-mail address. Because UserDataDomain calls it email, mapping code must pair
     * getEmail with setMail.
     */
    private String mail;

    /**
     * Date is mutable and is stored by reference.
     */
    private Date birthday;

    private String gender;

    private String accountType;

    public UserDataViewModel() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public Date getBirthday() {
        return birthday;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }
}
