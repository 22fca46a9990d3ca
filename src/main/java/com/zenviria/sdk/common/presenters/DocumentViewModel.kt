/*
 * Mutable, Parcelable holder for one user document's upload and listing state, whose identity
 * rests on id alone. The parcel constructor reads fields in exactly the order writeToParcel writes
 * them, and CREATOR routes Android's unparcelling into that constructor. File status is kept as
 * the enum's name string, so it parcels as a plain string and becomes an enum again on read.
 */
package com.zenviria.sdk.common.presenters

import android.os.Parcel
import android.os.Parcelable

import com.zenviria.sdk.common.domain.models.UserDocumentsDomain

class DocumentViewModel() : Parcelable {
    constructor(id: String?) : this() {
        this.id = id
    }

    var id: String? = null
    var isChecked: Boolean = false
    var filename: String? = null
    var fileType: String? = null
    var uploadedAt: String? = null
    var percentageUpload: Int? = null
    var numberOfPages: Int? = null
    private var fileStatus: String? = null
    var filepath: String? = null
    var fileSize: Long = 0
    var isNewFile = false

    protected constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        isChecked = parcel.readByte() != 0.toByte()
        filename = parcel.readString()
        fileType = parcel.readString()
        uploadedAt = parcel.readString()
        // Nullable Ints go through readValue so a null survives the round trip, matching
        // writeValue in writeToParcel.
        percentageUpload = parcel.readValue(Int::class.java.classLoader) as Int?
        numberOfPages = parcel.readValue(Int::class.java.classLoader) as Int?
        fileStatus = parcel.readString()
        filepath = parcel.readString()
        fileSize = parcel.readLong()
        isNewFile = parcel.readByte() != 0.toByte()
    }

    /**
     * Two documents are equal when they have the same class and id, even if every other field
     * differs. Two documents with null ids are also equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as DocumentViewModel

        return this.id == other.id
    }


    /**
     * Matches equals by hashing only id, with a null id giving 0.
     */
    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }


    fun setFileStatus(status: UserDocumentsDomain.FileStatus) {
        fileStatus = status.toString()
    }

    /**
     * Throws when no status has been set, since fileStatus stays null until setFileStatus or a
     * parcel supplies it. valueOf also throws on a name the enum lacks.
     */
    fun getFileStatus(): UserDocumentsDomain.FileStatus {
        return UserDocumentsDomain.FileStatus.valueOf(fileStatus!!)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeByte(if (isChecked) 1 else 0)
        dest.writeString(filename)
        dest.writeString(fileType)
        dest.writeString(uploadedAt)
        dest.writeValue(percentageUpload)
        dest.writeValue(numberOfPages)
        dest.writeString(fileStatus)
        dest.writeString(filepath)
        dest.writeLong(fileSize)
        dest.writeByte(if (isNewFile) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DocumentViewModel> {
        override fun createFromParcel(parcel: Parcel): DocumentViewModel {
            return DocumentViewModel(parcel)
        }

        override fun newArray(size: Int): Array<DocumentViewModel?> {
            return arrayOfNulls(size)
        }
    }
}
