/*
 * Stores the user's fields and writes them into a Parcel and reads them back. writeToParcel and
 * the Parcel constructor must go through the same fields in the same order with the same types. A
 * new field must be added at the same place in both, or every later value shifts. CREATOR is the
 * companion that Parcelable uses to rebuild the object.
 */
package com.dratatra.ssqd.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * The logged-in user as the server answers it; kept in MMKV as a Parcelable, so the parcel
 * layout is the field order below.
 */
class UserBean() : Parcelable {
    var userId: String = ""
    var phone: String? = null
    var name: String? = null
    var headimg: String? = null
    var province: String? = null
    var provinceCode: String? = null
    var city: String? = null
    var cityCode: String? = null
    var balance: Double = 0.0
    var couponAmount: Int = 0
    var authStatus: Int = 0

    constructor(parcel: Parcel) : this() {
        // A null string read from the parcel becomes "", because userId is not nullable.
        userId = parcel.readString() ?: ""
        phone = parcel.readString()
        name = parcel.readString()
        headimg = parcel.readString()
        province = parcel.readString()
        provinceCode = parcel.readString()
        city = parcel.readString()
        cityCode = parcel.readString()
        // The numeric fields follow the eight strings and must use the matching readDouble and
        // readInt. Reading an Int where a Double was written misreads every later field.
        balance = parcel.readDouble()
        couponAmount = parcel.readInt()
        authStatus = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(phone)
        parcel.writeString(name)
        parcel.writeString(headimg)
        parcel.writeString(province)
        parcel.writeString(provinceCode)
        parcel.writeString(city)
        parcel.writeString(cityCode)
        parcel.writeDouble(balance)
        parcel.writeInt(couponAmount)
        parcel.writeInt(authStatus)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserBean> {
        override fun createFromParcel(parcel: Parcel): UserBean = UserBean(parcel)

        /**
         * Returns a null-filled array of the requested size, as the Creator contract expects.
         */
        override fun newArray(size: Int): Array<UserBean?> = arrayOfNulls(size)
    }
}
