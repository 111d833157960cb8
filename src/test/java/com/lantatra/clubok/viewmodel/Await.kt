/*
 * Gives view model tests a blocking wait for LiveData values set by background work.
 */
package com.lantatra.clubok.viewmodel

import android.os.Looper
import androidx.lifecycle.LiveData
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until the view model's background call has posted what [done] waits for. */
internal fun <T> LiveData<T>.await(done: (T?) -> Boolean = { it != null }): T? {
    val end = System.currentTimeMillis() + 5000
    while (!done(value)) {
        // Fails after five seconds with an IllegalStateException; the short sleep lets background
        // threads post in between.
        check(System.currentTimeMillis() < end) { "nothing posted in time" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    return value
}
