package com.lantatra.clubok.viewmodel

suspend fun UserProfileViewModel.getFollowers() {
    isLoading.value = true
}
