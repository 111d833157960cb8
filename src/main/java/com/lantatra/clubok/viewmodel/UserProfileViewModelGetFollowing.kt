package com.lantatra.clubok.viewmodel

suspend fun UserProfileViewModel.getFollowing() {
    isLoading.value = true
}
