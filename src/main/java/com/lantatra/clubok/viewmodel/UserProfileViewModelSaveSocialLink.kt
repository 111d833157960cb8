package com.lantatra.clubok.viewmodel

import com.lantatra.clubok.helper.UserHelper

/**
 * Keys must match exactly and in lowercase. Any other name changes nothing, but checkSocialLinks
 * still runs.
 */
suspend fun UserProfileViewModel.saveSocialLink(socialNetwork: String, link: String) {
    when (socialNetwork) {
        "telegram" -> {
            UserHelper.currentUser.telegram = link
        }
        "twitter" -> {
            UserHelper.currentUser.twitter = link
        }
        "instagram" -> {
            UserHelper.currentUser.instagram = link
        }
        "facebook" -> {
            UserHelper.currentUser.facebook = link
        }
        "linkedin" -> {
            UserHelper.currentUser.linkedin = link
        }
    }
    checkSocialLinks()
}
