/*
 * Sets View visibility. The top-level wrappers need @JvmName because they compile to the same JVM
 * signatures as the extensions.
 */
package com.lantatra.clubok.utility

import android.view.View

fun View.visible() {
    this.visibility = View.VISIBLE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

fun View.gone() {
    this.visibility = View.GONE
}

@JvmName("visibleView")
fun visible(view: View) = view.visible()

@JvmName("goneView")
fun gone(view: View) = view.gone()
