/*
 * Checks the relative-time strings CustomDateTimeUtils builds, measured back from a fixed instant.
 */
package com.lantatra.clubok.helper

import android.text.format.DateUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CustomDateTimeUtilsTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * A fixed now keeps every case independent of the real clock.
     */
    private val now = 1_700_000_000_000L

    private fun span(ago: Long, minResolution: Long = 0) = CustomDateTimeUtils()
        .getRelativeTimeSpanString(now - ago, now, minResolution, 0, context).toString()

    @Test
    fun bucketsTruncateToTheLargestUnitUnderADay() {
        assertEquals("30 seconds ago", span(30 * DateUtils.SECOND_IN_MILLIS))
        assertEquals("1 minute ago", span(90 * DateUtils.SECOND_IN_MILLIS))
        // A one-minute minimum resolution turns 30 seconds into 0 minutes instead of seconds,
        // while 90 seconds above truncates to 1 minute.
        assertEquals("0 minutes ago", span(30 * DateUtils.SECOND_IN_MILLIS, DateUtils.MINUTE_IN_MILLIS))
        assertEquals("5 hours ago", span(5 * DateUtils.HOUR_IN_MILLIS))
    }

    @Test
    fun daysCountCalendarDays() {
        assertEquals("3 days ago", span(3 * DateUtils.DAY_IN_MILLIS))
    }
}
