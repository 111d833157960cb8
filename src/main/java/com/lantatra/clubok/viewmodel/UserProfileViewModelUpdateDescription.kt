package com.lantatra.clubok.viewmodel

import com.lantatra.clubok.helper.UserHelper

suspend fun UserProfileViewModel.updateDescription(description: String) {
    // Always posts true, and several quick posts may reach observers as one update.
    UserHelper.currentUser.description = description
    _bioUpdated.postValue(true)
}
