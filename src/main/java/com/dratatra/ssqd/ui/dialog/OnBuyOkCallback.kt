package com.dratatra.ssqd.ui.dialog

/**
 * Receives the result of a purchase or message dialog after that dialog has dismissed itself.
 */
interface OnBuyOkCallback {
    /**
     * Called when the dialog's OK button is pressed
     */
    fun okCallback(successful:Boolean)
}
