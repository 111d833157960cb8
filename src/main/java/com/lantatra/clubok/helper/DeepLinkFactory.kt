/*
 * Builds short Firebase Dynamic Links that wrap in-app URLs for joining a room or opening a user
 * profile. Each public method puts its ids into a URL under the link domain as query parameters,
 * then passes it to createDeepLink. createDeepLink requests a short link asynchronously, with
 * Android, iOS, analytics and social preview settings. The caller receives the result only through
 * its callback, and the Context is used only to read the preview title and description strings.
 */
package com.lantatra.clubok.helper

import android.content.Context
import android.net.Uri
import android.util.Log
import com.lantatra.clubok.R
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ktx.*

/**
 * class for creation in-app deep links
 */
class DeepLinkFactory(private val context: Context) {

    fun createJoinRoomLink(roomId: String, userId: String, callback: (link: Uri) -> Unit) {
        // The ids are inserted as given, so roomId "r1" and userId "u2" give
        // "$URL/join-room?room_id=r1&user_id=u2".
        val deepLink = Uri.parse("$URL/join-room?room_id=$roomId&user_id=$userId")
        createDeepLink(deepLink, userId) { deepLinkUri ->
            Log.d("DeepLinkFactory", "link = $deepLinkUri")
            callback(deepLinkUri)
        }
    }

    fun createUserProfileLink(userId: String, callback: (link: Uri) -> Unit) {
        val deepLink = Uri.parse("$URL/user-profile?user_id=$userId")
        createDeepLink(deepLink, userId) { deepLinkUri ->
            Log.d("DeepLinkFactory", "link = $deepLinkUri")
            callback(deepLinkUri)
        }
    }

    /**
     * Builds a short dynamic link for [deepLink] and passes it to [callback] on success.
     */
    private fun createDeepLink(deepLink: Uri, userId: String, callback: (link: Uri) -> Unit) {
        val dynamicLinks = FirebaseDynamicLinks.getInstance()
        // The short link is built asynchronously, so the caller gets it later through the callback
        // and not as a return value, and only when the result holds a non-null link.
        dynamicLinks.shortLinkAsync {
            link = deepLink
            domainUriPrefix = URL

            androidParameters(PACKAGE_NAME) {
                minimumVersion = 1
            }

            iosParameters(IOS_BUNDLE) {
                minimumVersion = "1.0"
            }

            // The analytics content field carries the same userId that the public methods also put
            // into the link's query.
            googleAnalyticsParameters {
                source = "app"
                medium = "in-app"
                campaign = "invite-a-guest"
                // guest id
                content = userId
            }

            itunesConnectAnalyticsParameters {
                providerToken = "123456"
                campaignToken = "example-promo"
            }

            socialMetaTagParameters {
                title = context.resources.getString(R.string.app_name)
                description = context.resources.getString(R.string.deeplink_description_text)
                imageUrl = Uri.parse(IMAGE_URL)
            }
        }
            .addOnSuccessListener { (shortLink, _) ->
                shortLink?.let { callback.invoke(it) }
            }
            .addOnFailureListener {
                // On failure the error is only logged, and the caller's callback is never invoked.
                Log.e("DeepLinkFactory", it.toString())
            }
    }


    companion object {
        private const val PACKAGE_NAME = "com.example.app"
        private const val IOS_BUNDLE = "com.example.app"
        private const val IMAGE_URL = "https://firebasestorage.googleapis.com/v0/b/FIREBASE_PROJECT_ID.appspot.com/o/link-logo.png?alt=media&token=STORAGE_TOKEN"
        private const val URL = "https://links.example"
    }

}
