package com.lantatra.clubok.viewmodel

import com.lantatra.clubok.helper.UserHelper

/**
 * Update the stored user first, so observers reacting to the post read the new flag.
 */
suspend fun UserProfileViewModel.pauseNotifications(isPaused: Boolean) {
    UserHelper.currentUser.notificationPause = isPaused
    _pauseNotifications.postValue(isPaused)
}
