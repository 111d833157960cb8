/*
 * Notification frequency settings that convert to and from lowercase strings. Unknown input falls
 * back to OPTIMALLY.
 */
package com.lantatra.clubok.constants

import java.util.Locale

/**
 * The constructor's name argument is not stored. The string forms come from the enum's own
 * constant names.
 */
enum class NotificationFrequency(name: String) {
    VERY_FREQUENT("very_frequent"),
    FREQUENT("frequent"),
    OPTIMALLY("optimally"),
    INFREQUENT("infrequent"),
    VERY_INFREQUENT("very_infrequent");

    companion object {
        fun getValue(string: String): NotificationFrequency {
            return try {
                // The match ignores case, so "Very_Frequent" becomes VERY_FREQUENT. Unknown text
                // makes valueOf throw, and the catch returns OPTIMALLY.
                valueOf(string.toUpperCase(Locale.ROOT))
            } catch (e: Exception) {
                OPTIMALLY
            }
        }

        fun getStringValue(value: NotificationFrequency): String {
            return try {
                // Lowercases the constant's name, so VERY_INFREQUENT becomes "very_infrequent".
                value.name.toLowerCase(Locale.ROOT)
            } catch (e: Exception) {
                OPTIMALLY.name.toLowerCase(Locale.ROOT)
            }
        }
    }
}
