// Stand-in for the Dynamic Links ktx DSL (com.google.firebase:firebase-dynamic-links-ktx, not
// served here), over the FirebaseDynamicLinks stand-in: each block's values become the long
// link's query parameters (apn/amv, ibi/imv, utm_*, pt/ct, st/sd/si).
package com.google.firebase.dynamiclinks.ktx

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.ktx.Firebase

val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = FirebaseDynamicLinks.getInstance()

fun FirebaseDynamicLinks.shortLinkAsync(init: DynamicLink.Builder.() -> Unit): Task<ShortDynamicLink> =
    createDynamicLink().apply(init).buildShortDynamicLink()

operator fun ShortDynamicLink.component1() = shortLink

operator fun ShortDynamicLink.component2() = previewLink

class AndroidParameters internal constructor() {
    var minimumVersion: Int = 0
}

class IosParameters internal constructor() {
    var minimumVersion: String? = null
}

class GoogleAnalyticsParameters internal constructor() {
    var source: String? = null
    var medium: String? = null
    var campaign: String? = null
    var content: String? = null
}

class ItunesConnectAnalyticsParameters internal constructor() {
    var providerToken: String? = null
    var campaignToken: String? = null
}

class SocialMetaTagParameters internal constructor() {
    var title: String? = null
    var description: String? = null
    var imageUrl: Uri? = null
}

private fun DynamicLink.Builder.put(vararg pairs: Pair<String, Any?>) =
    pairs.forEach { (k, v) -> if (v != null) parameters[k] = v.toString() }

fun DynamicLink.Builder.androidParameters(packageName: String, init: AndroidParameters.() -> Unit) =
    AndroidParameters().apply(init).let { put("apn" to packageName, "amv" to it.minimumVersion) }

fun DynamicLink.Builder.iosParameters(bundleId: String, init: IosParameters.() -> Unit) =
    IosParameters().apply(init).let { put("ibi" to bundleId, "imv" to it.minimumVersion) }

fun DynamicLink.Builder.googleAnalyticsParameters(init: GoogleAnalyticsParameters.() -> Unit) =
    GoogleAnalyticsParameters().apply(init)
        .let { put("utm_source" to it.source, "utm_medium" to it.medium, "utm_campaign" to it.campaign, "utm_content" to it.content) }

fun DynamicLink.Builder.itunesConnectAnalyticsParameters(init: ItunesConnectAnalyticsParameters.() -> Unit) =
    ItunesConnectAnalyticsParameters().apply(init).let { put("pt" to it.providerToken, "ct" to it.campaignToken) }

fun DynamicLink.Builder.socialMetaTagParameters(init: SocialMetaTagParameters.() -> Unit) =
    SocialMetaTagParameters().apply(init).let { put("st" to it.title, "sd" to it.description, "si" to it.imageUrl) }
