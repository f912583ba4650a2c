/*
 * No-argument callbacks for marking when network work starts and when it finishes.
 */
package com.dratatra.ssqd.net

interface NetProgressListener {
    fun myStart()

    fun myFinish()
}
