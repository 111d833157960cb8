// Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links, not served
// here; its link server can't be had). A link is built in its long form,
// <domainUriPrefix>/?link=<deep link>&apn=...&st=..., and handed out as the "short" link; an
// incoming intent carrying such a link, or the deep link itself, is read back into its deep link.
package com.google.firebase.dynamiclinks

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseDynamicLinks private constructor() {

    fun createDynamicLink() = DynamicLink.Builder()

    /**
     * The task is already complete when returned, while the SDK's task finishes later, after
     * Google Play services has read the link.
     */
    fun getDynamicLink(intent: Intent?): Task<PendingDynamicLinkData?> {
        val data = intent?.data ?: return Tasks.forResult(null)
        val link = data.getQueryParameter("link")?.let { Uri.parse(it) }
            ?: data.takeIf { it.scheme == "https" || it.scheme == "http" }
        return Tasks.forResult(link?.let { PendingDynamicLinkData(it) })
    }

    companion object {
        private val links by lazy { FirebaseDynamicLinks() }

        @JvmStatic
        fun getInstance(): FirebaseDynamicLinks = links
    }
}

class PendingDynamicLinkData internal constructor(val link: Uri?) {
    override fun toString() = "PendingDynamicLinkData(link=$link)"
}

class ShortDynamicLink internal constructor(val shortLink: Uri?, val previewLink: Uri?)

class DynamicLink private constructor(val uri: Uri) {

    class Builder internal constructor() {
        var link: Uri? = null
        var domainUriPrefix: String? = null
        internal val parameters = LinkedHashMap<String, String>()

        fun buildDynamicLink(): DynamicLink {
            val prefix = requireNotNull(domainUriPrefix) { "Missing domain uri prefix" }
            val builder = Uri.parse(prefix).buildUpon().path("/")
            builder.appendQueryParameter("link", requireNotNull(link) { "Missing link" }.toString())
            parameters.forEach { (k, v) -> builder.appendQueryParameter(k, v) }
            return DynamicLink(builder.build())
        }

        /** With no link server, the short link is the long link itself. */
        fun buildShortDynamicLink(): Task<ShortDynamicLink> = try {
            val uri = buildDynamicLink().uri
            Tasks.forResult(ShortDynamicLink(uri, uri.buildUpon().appendQueryParameter("d", "1").build()))
        } catch (e: IllegalArgumentException) {
            Tasks.forException(e)
        }
    }
}
