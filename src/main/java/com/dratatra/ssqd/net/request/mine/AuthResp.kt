/*
 * Holds a user's auth record and makes it Parcelable so it can travel in an Intent or Bundle.
 * writeToParcel flattens the fields in a fixed order. The CREATOR companion rebuilds an instance
 * by calling the protected Parcel constructor, which reads the fields back in that same order.
 */
package com.dratatra.ssqd.net.request.mine

import android.os.Parcel
import android.os.Parcelable

/**
 * The class is open and its Parcel constructor is protected, so a subclass can reuse this read
 * logic; any fields a subclass adds have to be written and read after these.
 */
open class AuthResp : Parcelable {
    var steps: Int = 0
    var userId: String? = null
    var phone: String? = null
    var companyCard: String? = ""
    var companyCity: String? = ""
    var cityCode: String? = ""
    var companyInfo: String? = ""
    var companyLogo: String? = ""
    var companyName: String? = ""
    var companyProve: String? = ""
    var idNumber: String? = ""
    var personSFZFM: String? = ""
    var personSFZSC: String? = ""
    var personSFZZM: String? = ""
    var userName: String? = ""

    /**
     * Reads one Int and then fourteen strings, in exactly the order writeToParcel writes them; if
     * one step is moved, every later field receives the wrong value. readString returns null when
     * null was written, so fields that default to "" can still be null after a round trip.
     */
    protected constructor(parcel: Parcel) {
        steps = parcel.readInt()
        userId = parcel.readString()
        phone = parcel.readString()
        companyCard = parcel.readString()
        companyCity = parcel.readString()
        cityCode = parcel.readString()
        companyInfo = parcel.readString()
        companyLogo = parcel.readString()
        companyName = parcel.readString()
        companyProve = parcel.readString()
        idNumber = parcel.readString()
        personSFZFM = parcel.readString()
        personSFZSC = parcel.readString()
        personSFZZM = parcel.readString()
        userName = parcel.readString()
    }

    /**
     * Sets only these three values. userId and phone are otherwise null, and every other string
     * field keeps its "" default.
     */
    constructor(steps: Int, userId: String?, phone: String?) {
        this.steps = steps
        this.userId = userId
        this.phone = phone
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(steps)
        dest.writeString(userId)
        dest.writeString(phone)
        dest.writeString(companyCard)
        dest.writeString(companyCity)
        dest.writeString(cityCode)
        dest.writeString(companyInfo)
        dest.writeString(companyLogo)
        dest.writeString(companyName)
        dest.writeString(companyProve)
        dest.writeString(idNumber)
        dest.writeString(personSFZFM)
        dest.writeString(personSFZSC)
        dest.writeString(personSFZZM)
        dest.writeString(userName)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AuthResp> {
        override fun createFromParcel(parcel: Parcel): AuthResp {
            return AuthResp(parcel)
        }

        override fun newArray(size: Int): Array<AuthResp?> {
            return arrayOfNulls(size)
        }
    }
}
