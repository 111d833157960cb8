/*
 * Holds the user id read from a deep link's user_id parameter.
 */
package com.lantatra.clubok.constants

import android.net.Uri

data class UserProfileParams(val userId: String) {
    companion object {
        fun create(deepLink: Uri): UserProfileParams? {
            // Null when the link has no user_id parameter.
            val userId = deepLink.getQueryParameter("user_id") ?: return null
            return UserProfileParams(
                userId
            )
        }
    }
}
