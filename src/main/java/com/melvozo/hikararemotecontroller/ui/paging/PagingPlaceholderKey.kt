/*
 * Parcelable key identified only by an integer index: keys with equal index compare equal and hash
 * alike, and a key keeps that index through a Parcel.
 */
package com.melvozo.hikararemotecontroller.ui.paging

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("BanParcelableUsage")
internal class PagingPlaceholderKey(private val index: Int) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(index)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PagingPlaceholderKey) return false

        return index == other.index
    }

    override fun hashCode(): Int {
        // Returning the index keeps hashCode consistent with equals, which compares only index.
        return index
    }

    override fun toString(): String {
        return "PagingPlaceholderKey(index=$index)"
    }

    companion object CREATOR : Parcelable.Creator<PagingPlaceholderKey> {
        override fun createFromParcel(parcel: Parcel): PagingPlaceholderKey {
            // Reads back the single int written by writeToParcel, so the two must stay in step.
            return PagingPlaceholderKey(parcel.readInt())
        }

        override fun newArray(size: Int): Array<PagingPlaceholderKey?> {
            return arrayOfNulls(size)
        }
    }
}
