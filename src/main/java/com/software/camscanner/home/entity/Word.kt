/*
 * Parcelable holder for one nullable string of recognized text.
 */
package com.software.camscanner.home.entity

import android.os.Parcel
import android.os.Parcelable

class Word() : Parcelable {
    var words: String? = null

    /**
     * Must read fields in the same order that writeToParcel writes them, which is only the words
     * string.
     */
    constructor(parcel: Parcel) : this() {
        words = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(words)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Word> {
        override fun createFromParcel(parcel: Parcel): Word? {
            return Word(parcel)
        }

        override fun newArray(size: Int): Array<Word?> {
            return arrayOfNulls(size)
        }
    }
}
