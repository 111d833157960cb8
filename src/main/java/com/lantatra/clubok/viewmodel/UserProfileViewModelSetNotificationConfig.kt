package com.lantatra.clubok.viewmodel

import com.lantatra.clubok.constants.NotificationFrequency
import com.lantatra.clubok.helper.UserHelper

suspend fun UserProfileViewModel.setNotificationConfig(config: String) {
    // The user keeps the raw string, and observers receive the NotificationFrequency.getValue
    // mapping.
    UserHelper.currentUser.notificationFrequency = config

    _notificationFrequencyConfig.postValue(NotificationFrequency.getValue(config))
}
