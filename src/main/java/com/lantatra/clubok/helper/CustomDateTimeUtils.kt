/*
 * Formats how long ago a timestamp was as a localized string. It chooses seconds, minutes, hours,
 * days or an absolute date according to the gap between two times. getRelativeTimeSpanString picks
 * the unit and passes the day case to getRelativeDayString, which compares calendar days instead
 * of elapsed milliseconds.
 */
package com.lantatra.clubok.helper

import android.content.Context
import android.content.res.Resources
import android.text.format.DateUtils
import android.text.format.Time

import com.lantatra.clubok.R

import java.util.Locale

class CustomDateTimeUtils {

    fun getRelativeTimeSpanString(time: Long, now: Long,
                                  minResolution: Long, flags: Int, c: Context
    ): CharSequence {
        val r = c.resources
        // Takes the absolute value, so a time after now is measured the same way as one before it.
        val duration = kotlin.math.abs(now - time)
        val count: Long
        // A unit is used only if both the gap and minResolution are below it. For example, a
        // 90-second gap with minResolution 0 gives count 1 with num_minutes_ago. With
        // minResolution of one hour, the same gap falls to the hours case with count 0.
        val resId: Int = when {
            duration < DateUtils.MINUTE_IN_MILLIS && minResolution < DateUtils.MINUTE_IN_MILLIS -> {
                count = duration / DateUtils.SECOND_IN_MILLIS
                R.plurals.num_seconds_ago
            }
            duration < DateUtils.HOUR_IN_MILLIS && minResolution < DateUtils.HOUR_IN_MILLIS -> {
                count = duration / DateUtils.MINUTE_IN_MILLIS
                R.plurals.num_minutes_ago
            }
            duration < DateUtils.DAY_IN_MILLIS && minResolution < DateUtils.DAY_IN_MILLIS -> {
                count = duration / DateUtils.HOUR_IN_MILLIS
                R.plurals.num_hours_ago
            }
            duration < DateUtils.WEEK_IN_MILLIS && minResolution < DateUtils.WEEK_IN_MILLIS -> {
                return getRelativeDayString(r, time, now)
            }
            else -> {
                // Gaps of a week or more fall back to a date formatted with the caller's flags.
                return DateUtils.formatDateRange(
                        null, time, time,
                        flags
                )
            }
        }

        val format = r.getQuantityString(resId, count.toInt())
        return String.format(format, count)
    }

    private fun getRelativeDayString(r: Resources, startTime: Long, currentTime: Long): String {
        val locale: Locale = r.configuration.locale

        val startDay = Time()
        startDay.set(startTime)
        // After set(), gmtoff holds the local offset, so day numbers change at local midnight
        // rather than at UTC midnight.
        val startJulianDay = Time.getJulianDay(startTime, startDay.gmtoff)

        val currentDay = Time()
        currentDay.set(currentTime)
        val currentJulianDay = Time.getJulianDay(currentTime, currentDay.gmtoff)

        val days = kotlin.math.abs(currentJulianDay - startJulianDay)
        val isInPast = currentTime > startTime

        if (days == 0) {
            return r.getString(R.string.calendar_today_title)
        } else if (days == 1) {
            return if (isInPast)
                r.getString(R.string.yesterday)
            else
                r.getString(R.string.calendar_today_title)
        } else {
            val format = r.getQuantityString(R.plurals.num_days_ago, days)
            return String.format(format, days)
        }
    }
}
