/*
 * Backs a calendar-events screen with LiveData that views observe, filled by repository requests
 * passed to safeApiCall. Events loaded by getEvents are ordered by start time, and createRoom
 * appends the new room to whatever list is currently held, then fires roomCreatedObserver once.
 * getFollowingList caches the followed users in followersList, and search filters that cache, so
 * search yields an empty list until the following list has loaded.
 */
package com.lantatra.clubok.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.lantatra.clubok.adapter.ViewType
import com.lantatra.clubok.constants.RoomType
import com.lantatra.clubok.helper.UserHelper
import com.lantatra.clubok.model.Room
import com.lantatra.clubok.model.RoomUser
import com.lantatra.clubok.model.User
import com.lantatra.clubok.repository.FirebaseRepository
import com.lantatra.clubok.utility.SingleLiveEvent
import java.util.Locale

class CalendarEventViewModel(private val repository: FirebaseRepository) : BaseViewModel() {
    val type = ViewType.LISTENER_TYPE
    private val _eventData = MutableLiveData<List<Room>>()
    private val _listCoSpeakers = MutableLiveData<List<RoomUser>>()
    private val _usersFollowing = MutableLiveData<List<User>>()
    private val _currentEvent = MutableLiveData<Room>()
    val listEventData: LiveData<List<Room>> get() = _eventData

    val listCoSpeakers: LiveData<List<RoomUser>> get() = _listCoSpeakers

    val usersFollowing: LiveData<List<User>> get() = _usersFollowing

    val currentEvent: LiveData<Room> get() = _currentEvent

    val roomCreatedObserver = SingleLiveEvent<Unit>()
    /**
     * Full source list for search; usersFollowing may hold a filtered subset, so each search
     * restarts from this complete list.
     */
    private val followersList = mutableListOf<User>()

    fun selectEvent(room: Room) {
        _currentEvent.value = room
    }

    /**
     * Wraps each chosen user in a RoomUser with only userInfo set; postValue lets this run off the
     * main thread.
     */
    fun selectCoSpeakers(users: List<User>) {
        _listCoSpeakers.postValue(users.map {
            RoomUser(userInfo = it)
        })
    }

    /**
     * The current user's uid is passed as both userId and currentUserId, so this fetches the
     * current user's own following list; a null uid throws before any request.
     */
    fun getFollowingList() {
        safeApiCall(request = {
            repository.getFollowingUsers(
                userId = UserHelper.currentUser.firebaseUid!!,
                currentUserId = UserHelper.currentUser.firebaseUid!!
            )
        }, onSuccess = { data ->
            data.data?.let { list ->
                followersList.clear()
                followersList.addAll(list)
                _usersFollowing.postValue(followersList)
            }
        })
    }

    /**
     * Matching is a case-insensitive substring test on userName, firstName or lastName; a null
     * field never matches, so an empty filter keeps every user with at least one non-null name
     * field.
     */
    fun search(filter: String) {
        _usersFollowing.postValue(followersList.filter {
            (it.userName?.lowercase(Locale.getDefault())
                ?.contains(filter.lowercase(Locale.getDefault())) ?: false
                    || it.firstName?.lowercase(Locale.getDefault())
                ?.contains(filter.lowercase(Locale.getDefault())) ?: false
                    || it.lastName?.lowercase(Locale.getDefault())
                ?.contains(filter.lowercase(Locale.getDefault())) ?: false)

        })
    }

    /**
     * Example: rooms starting at 300, 100 and 200 are posted as 100, 200, 300.
     */
    fun getEvents(filter: String = "") {
        safeApiCall(request = {
            repository.getCalendarEvents(filter)
        }, onSuccess = {
            _eventData.postValue(it.sortedBy { room -> room.startTime })
        })
    }

    fun createRoom(title: String, eventDescription: String, roomUsers: List<RoomUser>, timeStart: Long) {
        safeApiCall(request = {
            isLoading.postValue(true)
            repository.createRoom(
                title,
                eventDescription,
                roomUsers,
                timeStart,
                UserHelper.currentUser.firebaseUid!!,
                RoomType.OPEN
            )
        }, onSuccess = {
            val list = mutableListOf<Room>()

            _eventData.value?.let {
                // The new room is appended at the end without re-sorting, so the list can leave
                // start-time order.
                list.addAll(it)
            }

            list.add(it)
            _eventData.postValue(list)
            roomCreatedObserver.postValue(Unit)
        })
    }

    /**
     * Replaces the selected event with the fetched room.
     */
    fun getEvent(id: String) {
        safeApiCall(request = {
            repository.getRoom(id)
        }, onSuccess = {
            _currentEvent.postValue(it)
        })
    }

}
