/*
 * Roles a user can hold in a room, each with a lowercase string form.
 */
package com.lantatra.clubok.constants

import java.util.Locale

enum class UserRole(val role: String) {
    SPEAKER("speaker"),
    LISTENER("listener"),
    MODERATOR("moderator"),
    FIGHTER("fighter"),
    NONE("none");

    companion object {
        fun getRole(string: String): UserRole {
            return try {
                valueOf(string.toUpperCase(Locale.ROOT))
            } catch (e: Exception) {
                // Unknown text maps to LISTENER, not NONE, so "host" becomes LISTENER.
                LISTENER
            }
        }
    }
}
