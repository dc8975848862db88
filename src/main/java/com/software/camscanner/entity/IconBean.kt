/*
 * Holds an icon number, a name, a show flag and a type for a list item, and can be passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor handle the four
 * fields in the same order, and show is stored as a single byte.
 */
package com.software.camscanner.entity

import android.os.Parcel
import android.os.Parcelable

class IconBean : Parcelable {
    var icon: Int = 0
    var name:String?=null
    var show:Boolean=false
    var type: Int = 0

    constructor() {}

    constructor(icon: Int, name:String) {
        this.icon = icon
        this.name = name
    }

    constructor(icon: Int, name:String, type: Int) {
        this.icon = icon
        this.name = name
        this.type = type
    }

    constructor(name:String, show:Boolean) {
        this.name = name
        this.show = show
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them (icon, name, show, type).
     * Changing the order on one side only scrambles the values.
     */
    constructor(parcel: Parcel) {
        this.icon = parcel.readInt()
        this.name = parcel.readString()
        this.show = parcel.readByte() != 0.toByte()
        this.type = parcel.readInt()
    }

    override fun describeContents(): Int {
        return 0
    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.icon)
        dest.writeString(this.name)
        dest.writeByte(if (show) 1.toByte() else 0.toByte())
        dest.writeInt(this.type)
    }

    companion object CREATOR : Parcelable.Creator<IconBean> {
        override fun createFromParcel(parcel: Parcel): IconBean {
            return IconBean(parcel)
        }

        override fun newArray(size: Int): Array<IconBean?> {
            return arrayOfNulls(size)
        }
    }

}
