/*
 * Parcelable name/value pair for passing recognised fields through Intents and Bundles. The Parcel
 * constructor must read in the order writeToParcel writes, name then value, or the two are
 * swapped.
 */
package com.software.camscanner.doc.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * One recognised certificate field: its name and value.
 */
class RecognizeResult() : Parcelable {
    var name: String? = null
    var value: String? = null

    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        value = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the static field Android looks up when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<RecognizeResult> {
        override fun createFromParcel(parcel: Parcel): RecognizeResult {
            return RecognizeResult(parcel)
        }

        override fun newArray(size: Int): Array<RecognizeResult?> {
            return arrayOfNulls(size)
        }
    }
}
