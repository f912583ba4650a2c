/*
 * Lets the login dialogs tell the caller whether the user agreed or declined, after the dialog has
 * already closed.
 */
package com.dratatra.ssqd.ui.dialog

interface OnLauncherCallback {
    fun onConfirm()
    fun onCancel()
}
