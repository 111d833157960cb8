package com.lantatra.clubok.viewmodel

import com.lantatra.clubok.helper.UserHelper

suspend fun UserProfileViewModel.updateFirstName(name: String) {
    // Shares _bioUpdated with the other bio edits, so observers cannot tell which field changed.
    UserHelper.currentUser.firstName = name
    _bioUpdated.postValue(true)
}
