package com.lantatra.clubok.viewmodel

import com.lantatra.clubok.helper.UserHelper

suspend fun UserProfileViewModel.setShowingTrendingRooms(show: Boolean) {

    // Store before posting, so observers reading currentUser see the same value.
    UserHelper.currentUser.showingTrendingRooms = show
    _showingTrendingRooms.postValue(show)
}
