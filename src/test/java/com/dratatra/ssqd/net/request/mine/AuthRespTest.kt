/*
 * Writes an AuthResp, with its constructor fields and three set properties, into a Parcel and
 * reads it back through CREATOR, checking that each of the six fields survives. A plain
 * Application replaces the app's own, so none of the app's start-up runs.
 */
package com.dratatra.ssqd.net.request.mine

import android.app.Application
import android.os.Parcel

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthRespTest {

    @Test
    fun authDraftSurvivesParcel() {
        val draft = AuthResp(2, "10001", "13800000000")
        draft.companyName = "青岛信贷"
        draft.idNumber = "370202199001011234"
        draft.userName = "张三"

        val parcel = Parcel.obtain()
        draft.writeToParcel(parcel, 0)
        // Rewinds to the start before reading; otherwise createFromParcel would read from past the
        // written data.
        parcel.setDataPosition(0)
        val read = AuthResp.CREATOR.createFromParcel(parcel)

        assertEquals(2, read.steps)
        assertEquals("10001", read.userId)
        assertEquals("13800000000", read.phone)
        assertEquals("青岛信贷", read.companyName)
        assertEquals("370202199001011234", read.idNumber)
        assertEquals("张三", read.userName)
    }
}
