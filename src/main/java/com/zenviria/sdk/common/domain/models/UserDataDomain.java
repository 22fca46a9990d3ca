/*
 * Mutable domain form of a user with value-based equality. equals and hashCode both use all seven
 * fields, so two instances holding the same data count as equal. The user id is a String here.
 */
package com.zenviria.sdk.common.domain.models;

import java.util.Date;
import java.util.Objects;

/**
 * The signed-in user.
 */
public class UserDataDomain {

    private String userId;

    private String email;

    private String firstName;

    private String lastName;

    private String gender;

    private Date birthday;

    private String accountType;

    public UserDataDomain() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof rejects null and accepts subclasses, so equals(null) returns false.
        if (!(o instanceof UserDataDomain)) return false;
        UserDataDomain that = (UserDataDomain) o;
        // Objects.equals treats two nulls as equal, so two freshly constructed, empty instances
        // are equal.
        return Objects.equals(userId, that.userId) && Objects.equals(email, that.email)
                && Objects.equals(firstName, that.firstName) && Objects.equals(lastName, that.lastName)
                && Objects.equals(gender, that.gender) && Objects.equals(birthday, that.birthday)
                && Objects.equals(accountType, that.accountType);
    }

    @Override
    public int hashCode() {
        // Uses the same seven fields as equals, so equal objects get equal hashes. Changing a
        // field while the object sits in a HashSet, or serves as a HashMap key, changes its hash,
        // and lookups for it then fail.
        return Objects.hash(userId, email, firstName, lastName, gender, birthday, accountType);
    }
}
