/*
 * Reads an EditText's or TextView's text or hint as a trimmed String. An unset hint becomes
 * "null".
 */
package com.dratatra.ssqd.ext

import android.widget.EditText
import android.widget.TextView

fun EditText.text() = this.text.toString().trim()
fun EditText.hint() = this.hint.toString().trim()

fun TextView.text() = this.text.toString().trim()
fun TextView.hint() = this.hint.toString().trim()
