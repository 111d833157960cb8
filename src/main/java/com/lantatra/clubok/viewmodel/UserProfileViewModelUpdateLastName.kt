package com.lantatra.clubok.viewmodel

import com.lantatra.clubok.helper.UserHelper

suspend fun UserProfileViewModel.updateLastName(lastName: String) {
    // Posts true on every call, even when lastName is unchanged.
    UserHelper.currentUser.lastName = lastName
    _bioUpdated.postValue(true)
}
