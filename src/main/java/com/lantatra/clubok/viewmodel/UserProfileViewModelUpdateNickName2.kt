package com.lantatra.clubok.viewmodel

import com.lantatra.clubok.helper.UserHelper

private suspend fun UserProfileViewModel.updateUserNickName(nickname: String) {
    UserHelper.getCurrentUser().apply {
        userName = nickname
    }
    // postValue may be called from any thread, unlike setValue.
    _bioUpdated.postValue(true)
}
