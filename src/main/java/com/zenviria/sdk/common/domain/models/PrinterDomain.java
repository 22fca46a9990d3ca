/*
 * Parcelable wrapper around a single string id.
 */
package com.zenviria.sdk.common.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PrinterDomain implements Parcelable {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the id is written. The Parcel constructor reads it back with readString, so a null
        // id survives the round trip.
        dest.writeString(this.id);
    }

    public PrinterDomain() {
    }

    protected PrinterDomain(Parcel in) {
        this.id = in.readString();
    }

    /**
     * Lets Android rebuild instances from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<PrinterDomain> CREATOR = new Parcelable.Creator<PrinterDomain>() {
        @Override
        public PrinterDomain createFromParcel(Parcel source) {
            return new PrinterDomain(source);
        }

        @Override
        public PrinterDomain[] newArray(int size) {
            return new PrinterDomain[size];
        }
    };
}
