package com.lantatra.clubok.viewmodel

import com.lantatra.clubok.helper.UserHelper
import com.lantatra.clubok.model.Result
import com.lantatra.clubok.model.Success

suspend fun UserProfileViewModel.subscribeUser(userId: String): Result<Unit> {
    // A user cannot subscribe to themselves; treat it as done
    if (userId == UserHelper.currentUser.firebaseUid)
        return Success(Unit)

    // Throws NullPointerException if the current user has no firebaseUid. The self-check above
    // does not prevent this.
    return firebaseRepository.subscribeToUser(
        UserHelper.currentUser.firebaseUid!!,
        userId
    )
}
