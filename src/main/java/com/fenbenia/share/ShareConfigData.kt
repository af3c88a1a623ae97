/*
 * Carries a share's title, description, link and image URL between screens as a Parcelable.
 * writeToParcel writes the four strings in field order and CREATOR reads them back in that order,
 * so reordering either side would swap fields.
 */
package com.fenbenia.share

import android.os.Parcel
import android.os.Parcelable

data class ShareConfigData(
    val title: String?,
    val desc: String?,
    val link: String?,
    val imgUrl: String?
) : Parcelable {
    /**
     * No file descriptors are written, so no content flags are set.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(title)
        writeString(desc)
        writeString(link)
        writeString(imgUrl)
    }

    companion object CREATOR : Parcelable.Creator<ShareConfigData> {
        override fun createFromParcel(parcel: Parcel): ShareConfigData {
            return ShareConfigData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ShareConfigData?> {
            return arrayOfNulls(size)
        }
    }
}
