package com.zenviria.sdk.common.data.network.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Profile changes: the values the account screen edits, which the user cache stores as well
 * (RealmUserCacheImpl.updateUserLocally). The date of birth travels as typed (MM/dd/yyyy), as at
 * sign-up.
 */
public class UserUpdateRequest {

    @SerializedName("first_name")
    @Expose
    private String firstName;

    @SerializedName("last_name")
    @Expose
    private String lastName;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("gender")
    @Expose
    private String gender;

    /**
     * Kept as a String, not a Date, so the typed MM/dd/yyyy text goes out unchanged. It is sent as
     * "birth_date", while the profile is read back from "birthday".
     */
    @SerializedName("birth_date")
    @Expose
    private String birthDate;

    public UserUpdateRequest(String firstName, String lastName, String email, String gender, String birthDate) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.gender = gender;
        this.birthDate = birthDate;
    }
}
