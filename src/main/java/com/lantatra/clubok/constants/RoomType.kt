/*
 * Room access kinds with lowercase string forms. getType parses text without regard to case.
 */
package com.lantatra.clubok.constants

import java.util.Locale

enum class RoomType(val type: String) {
    OPEN("open"),
    FRIENDS("friends"),
    CLOSED("closed"),
    PAYED("payed"),
    BATTLE("battle");

    companion object {
        fun getType(string: String): RoomType {
            return try {
                valueOf(string.toUpperCase(Locale.ROOT))
            } catch (e: Exception) {
                // Unrecognized text, for example "private", gives OPEN.
                OPEN
            }
        }
    }
}
