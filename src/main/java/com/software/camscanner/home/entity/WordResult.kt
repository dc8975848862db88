/*
 * Parcelable result of a text recognition call, holding a log id, a result count, a direction
 * value and the list of recognized Word entries. The parcel constructor and writeToParcel must
 * keep the same field order: long, int, int, then the typed list.
 */
package com.software.camscanner.home.entity

import android.os.Parcel
import android.os.Parcelable

class WordResult() : Parcelable {
     var log_id: Long = 0
     var words_result_num: Int = 0
     var direction: Int = 0
    var words_result: List<Word>? = null

    constructor(parcel: Parcel) : this() {
        log_id = parcel.readLong()
        words_result_num = parcel.readInt()
        direction = parcel.readInt()
        // Uses Word's companion CREATOR to rebuild each entry. A null list written by
        // writeTypedList comes back as null.
        words_result = parcel.createTypedArrayList(Word)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(log_id)
        parcel.writeInt(words_result_num)
        parcel.writeInt(direction)
        parcel.writeTypedList(words_result)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WordResult?> {
        override fun createFromParcel(parcel: Parcel): WordResult? {
            return WordResult(parcel)
        }

        override fun newArray(size: Int): Array<WordResult?> {
            return arrayOfNulls(size)
        }
    }
}
