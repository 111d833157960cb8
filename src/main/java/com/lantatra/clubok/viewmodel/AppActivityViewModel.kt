/*
 * Loads a user's activities and attaches missing user details before publishing them. getActivity
 * fetches through safeApiCall and caches the result. loadUsers then fetches each needed user
 * concurrently on the IO dispatcher and posts the sorted list to activityList.
 */
package com.lantatra.clubok.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lantatra.clubok.model.ActivityModel
import com.lantatra.clubok.model.Error
import com.lantatra.clubok.model.Success
import com.lantatra.clubok.model.User
import com.lantatra.clubok.repository.FirebaseRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class AppActivityViewModel(
    private val repository: FirebaseRepository
): BaseViewModel() {

    private val _activityList = MutableLiveData<List<ActivityModel>>()
    val activityList: LiveData<List<ActivityModel>>
        get()= _activityList

    private val activities = mutableListOf<ActivityModel>()

    fun getActivity(userId: String) {
        safeApiCall(
            call = { repository.getActivity(userId) },
            onSuccess = {
                activities.clear()
                activities.addAll(it)
                loadUsers()
            }
        )
    }

    private fun loadUsers() {
        // Works on a copy, so a later getActivity clearing the cache does not alter the list this
        // coroutine sorts and posts.
        val activities = this.activities.toMutableList()
        viewModelScope.launch(Dispatchers.IO) {
            // Each distinct userId of an activity lacking a user is fetched once, in parallel.
            // Failed results are dropped and the rest are keyed by firebaseUid.
            val notLoadedUsers = activities
                .filter { it.user == null }
                .mapNotNull { it.userId }
                .distinct()
                .map { async { repository.getUserById(it) } }
                .awaitAll()
                .mapNotNull {
                    when (it) {
                        is Success -> it.data
                        is Error -> null
                    }
                }
                .associate { it.firebaseUid to it }
            activities.forEach {
                // Activities whose user was not fetched keep their current value.
                it.user = notLoadedUsers[it.userId] ?: it.user
            }
            // Orders by date, newest first.
            if(activities.size>1) activities.sortByDescending { it.date }
            _activityList.postValue(activities)
        }
    }

}
