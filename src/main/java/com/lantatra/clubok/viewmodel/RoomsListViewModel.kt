/*
 * Backs a screen that lists rooms and users. It loads rooms, followed contacts and users from
 * FirebaseRepository on background coroutines, gathers them in in-memory lists and publishes them
 * through LiveData. Room loading is paged: each response's PagingWrapper is stored and passed back
 * on the next call, and a loader row is added to roomsList around each load and then removed.
 * Search text is sent out as one-shot events and matched locally against loaded rooms or remotely
 * for users. Several calls read UserHelper.currentUser and use !! on its firebaseUid, so it must
 * be set before they run.
 */
package com.lantatra.clubok.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lantatra.clubok.constants.RoomType
import com.lantatra.clubok.helper.UserHelper
import com.lantatra.clubok.manager.Preferences
import com.lantatra.clubok.model.PagingWrapper
import com.lantatra.clubok.model.Room
import com.lantatra.clubok.model.RoomLoadMoreModel
import com.lantatra.clubok.model.RoomMultiModel
import com.lantatra.clubok.model.Success
import com.lantatra.clubok.model.User
import com.lantatra.clubok.repository.FirebaseRepository
import com.lantatra.clubok.utility.SingleLiveEvent
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.StorageReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

class RoomsListViewModel constructor(
	internal val firebaseRepository : FirebaseRepository,
	private val preferences: Preferences
) : BaseViewModel() {

	/**
	 * Set when a room load starts and cleared when its result arrives, so getRooms ignores calls
	 * made while a load is running.
	 */
	var isRoomsLoading = false
	var roomId : String? = null

	var searchFocus : Boolean? = null
		set(value) {
			if (value != null) {
				_searchFocusData.postValue(value)
				field = value
			}
		}

	private val _searchFocusData = MutableLiveData<Boolean>()

	/**
	 * Each paged call passes the current wrapper and replaces it with the returned one, so the
	 * next call continues after the last page. A new PagingWrapper starts from the beginning.
	 */
	internal var roomListPagingWrapper: PagingWrapper<List<Room>> = PagingWrapper()
	private var followersListPagingWrapper: PagingWrapper<List<User>> = PagingWrapper()
	internal var usersListPagingWrapper: PagingWrapper<List<User>> = PagingWrapper()

	/**
	 * Holds Room items and, while a load runs, the listLoaderItem row. Observers receive copies of
	 * it through _roomData.
	 */
	internal val roomsList = mutableListOf<RoomMultiModel>()
	private val listLoaderItem: RoomLoadMoreModel = RoomLoadMoreModel
	internal val _roomData = MutableLiveData<List<RoomMultiModel>>()
	private val _userAvatar = MutableLiveData<StorageReference>()

	val allUsersList = mutableListOf<User>()
	internal val _allUsers = MutableLiveData<List<User>>()

	internal val contactsList = mutableListOf<User>()
	internal val _contacts = MutableLiveData<List<User>>()
	internal val _user = MutableLiveData<User>()

	private val _searchResultObserver = SingleLiveEvent<String>()
	private val _searchUsersResultObserver = SingleLiveEvent<String>()

	val subscribedDone = SingleLiveEvent<Boolean>()

	val searchFocusData: LiveData<Boolean> get() {
		return _searchFocusData
	}

	val listRoomData: LiveData<List<RoomMultiModel>> get() {
		return _roomData
	}

	val userAvatar: LiveData<StorageReference> get() {
		return _userAvatar
	}

	val allUsers: LiveData<List<User>> get() {
		return _allUsers
	}

	val contacts: LiveData<List<User>> get() {
		return _contacts
	}

	val user: LiveData<User> get() {
		return _user
	}

	val searchRoomResultObserver: SingleLiveEvent<String> get() = _searchResultObserver
	val searchUsersResultObserver: SingleLiveEvent<String> get() = _searchUsersResultObserver

	/**
	 * A loading flag that has never been set counts as not loading.
	 */
	fun isDataLoading(): Boolean = isLoading().value ?: false

	fun hasNextPage(): Boolean = roomListPagingWrapper.hasNext
	fun hasNextFollowersPage(): Boolean = followersListPagingWrapper.hasNext
	fun hasNextUserPage(): Boolean = usersListPagingWrapper.hasNext


	fun getUserAvatarImage() {
		if (UserHelper.userInitialized()) {
			UserHelper.currentUser.userAvatarRef?.let {
				_userAvatar.postValue(it)
			}
		}
	}

	/**
	 * The same text goes to both the room and the user search events, so each observer runs its
	 * own search.
	 */
	fun performSearch(text: String) {
		_searchResultObserver.postValue(text)
		_searchUsersResultObserver.postValue(text)
	}

	fun clearRooms() {
		roomsList.clear()
	}

	fun getRooms(
			filter: String = "",
			roomTypes: ArrayList<String> = arrayListOf(
					RoomType.BATTLE.type,
					RoomType.OPEN.type,
					RoomType.FRIENDS.type,
					RoomType.CLOSED.type
			)) {

		// A call made while a page is loading returns at once, so repeated calls request one page
		// at a time.
		if (isRoomsLoading) return

		isRoomsLoading = true
		isLoading().postValue(true)
		setListLoading(true)

		viewModelScope.launch(Dispatchers.IO) {

			val response = firebaseRepository.getRooms(roomListPagingWrapper, filter, roomTypes)
			response.getResult { r ->
				if (r is Success) {
					roomListPagingWrapper = r.data
					r.data.data?.let {
						// A non-empty filter replaces the list with the filtered result. With an
						// empty filter, each page is appended to what is already loaded.
						if (filter.isNotEmpty())
							roomsList.clear()
						roomsList.addAll(it)
						// A copy: the list adapter keeps what it is given and must not see it change
						_roomData.postValue(roomsList.toList())
					}
				}
				// New rooms were appended after the loader row, so it is removed only after they
				// are in the list; a failed load removes it too.
				setListLoading(false)
				isRoomsLoading = false
			}
		}
	}

	fun refreshRooms(roomTypes: ArrayList<String> = arrayListOf(
			RoomType.BATTLE.type,
			RoomType.OPEN.type,
			RoomType.FRIENDS.type,
			RoomType.CLOSED.type
	)) {
		// Clearing the list and resetting the wrapper makes getRooms fetch the first page and
		// append it to an empty list.
		roomsList.clear()
		roomListPagingWrapper = PagingWrapper()
		getRooms("", roomTypes)
	}

	fun getAllContacts() {

		isLoading().postValue(true)
		viewModelScope.launch(Dispatchers.IO) {

			firebaseRepository.getFollowingUsers(
				UserHelper.currentUser.firebaseUid!!,
				"",
				pagingWrapper = followersListPagingWrapper,
				currentUserId = UserHelper.currentUser.firebaseUid!!
			).getSuccessResult {
				followersListPagingWrapper = it
				it.data?.let {
					viewModelScope.launch(Dispatchers.IO) {
						// the current user is not shown among own contacts
						contactsList.addAll(it.filter { users -> users.firebaseUid != UserHelper.currentUser.firebaseUid!! })
						// distinct relies on User equality, so a user who appears on more than one
						// page is kept once, at the first position, before sorting.
						val uniqueContacts = contactsList.distinct()
						contactsList.clear()
						contactsList.addAll(uniqueContacts)
						// connected users first, the rest by most recent activity
						_contacts.postValue(contactsList.sortedWith { p0, p1 ->
							when {
								p0.isConnected == true && p1.isConnected != true -> -1
								p0.isConnected == true && p1.isConnected == true -> 0
								p0.isConnected != true && p1.isConnected == true -> 1
								else -> {
									// Users not connected, a null isConnected counting as not
									// connected, are ordered by lastOnline, newest first; a missing
									// lastOnline counts as 0.
									return@sortedWith (p1.lastOnline ?: 0).compareTo(p0.lastOnline ?: 0)
								}
							}
						})
					}
				}
			}
		}
	}

	fun getUsers() {

		isLoading().postValue(true)

		viewModelScope.launch(Dispatchers.IO) {

			// Appends each page of users to allUsersList, then calls getFollowings so
			// UserHelper.currentUser.userFollowing is refreshed along with the list.
			firebaseRepository.getUsers("", pagingWrapper = usersListPagingWrapper, currentUserId = UserHelper.currentUser.firebaseUid!!).getSuccessResult {
				usersListPagingWrapper = it
				it.data?.let {
					allUsersList.addAll(it)
					_allUsers.postValue(allUsersList)
				}
				getFollowings()
			}
		}
	}

	/**
	 * Remote search results replace what allUsers shows without changing allUsersList, so the next
	 * getUsers page posts the accumulated list again.
	 */
	fun searchContacts(text: String) = safeApiCall(
		{
			firebaseRepository.searchUsers(text)
		},
		onSuccess = {
			_allUsers.postValue(it)
	})

	fun searchRoom(text: String) {

		val filterText = text.lowercase(Locale.getDefault())
		// filterIsInstance drops the loader row. Matching is a case-insensitive substring test on
		// description, eventDescription and name. Empty text matches every room with at least one
		// of those fields non-null, since any string contains the empty string.
		val rooms = roomsList.filterIsInstance<Room>()
		val list = mutableListOf<RoomMultiModel>()

		rooms.forEach {
			if (it.description?.lowercase(Locale.getDefault())?.contains(filterText) == true ||
				it.eventDescription?.lowercase(Locale.getDefault())?.contains(filterText) == true ||
				it.name?.lowercase(Locale.getDefault())?.contains(filterText) == true
			) {
				list.add(it)
			}
		}

		// Only the published list is filtered. roomsList keeps every loaded room, so a later post
		// from getRooms or setListLoading shows all of them again.
		_roomData.postValue(list)
	}

	/**
	 * After any successful follow, unfollow or self-follow, followings are reloaded and
	 * subscribedDone fires with true.
	 */
	fun followUser(userId: String) {
		safeApiCall(
			// following oneself is treated as an immediate success
			// the list's button toggles: a followed user is unfollowed
			call = { if (userId == UserHelper.currentUser.firebaseUid) Success(Unit)
				else if ((firebaseRepository.isSubscribed(UserHelper.currentUser.firebaseUid!!, userId) as? Success)?.data == true) firebaseRepository.unsubscribeToUser(UserHelper.currentUser.firebaseUid!!, userId)
				else firebaseRepository.subscribeToUser(UserHelper.currentUser.firebaseUid!!, userId) },
			onSuccess = {
				getFollowings()
				subscribedDone.postValue(true)
			}
		)
	}

	fun setOnline() = viewModelScope.launch(Dispatchers.IO) {
		FirebaseAuth.getInstance().currentUser?.let {
			firebaseRepository.setOnline(it.uid)
		}
	}


	fun sendPushToken() = viewModelScope.launch {
		// The token is sent unless the stored one already matches a non-empty token on the user.
		// In that case preferences.pushToken must be non-null.
		if (preferences.pushToken == UserHelper.currentUser.pushToken &&
				UserHelper.currentUser.pushToken?.isNotEmpty() == true) return@launch
		firebaseRepository.updatePushToken(preferences.pushToken!!, UserHelper.currentUser.firebaseUid!!)
	}

	fun updateTimeZone() = viewModelScope.launch {
		// Skipped only when the user already has this exact non-empty timezone. An empty or
		// different one is overwritten with the stored value.
		if (preferences.timezone == UserHelper.currentUser.timezone &&
				UserHelper.currentUser.timezone?.isNotEmpty() == true){
			return@launch
		}
		firebaseRepository.updateTimezone(preferences.timezone)
	}

	internal fun setListLoading(state: Boolean) {
		try {
			roomsList.apply {
				// listLoaderItem is the single RoomLoadMoreModel object, so remove takes out the
				// first occurrence of that same row. Calling with true twice would add it twice.
				if (state) add(listLoaderItem) else remove(listLoaderItem)
			}
			// Posting a copy after each change makes the loader row appear or disappear right
			// away, whether or not the load succeeds.
			_roomData.postValue(roomsList.toList())
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	/**
	 * Stores the followed users as a set on UserHelper.currentUser rather than publishing them
	 * through LiveData.
	 */
	internal fun getFollowings() = safeApiCall(
		{ firebaseRepository.getFollowingUsers(UserHelper.currentUser.firebaseUid!!) },
		onSuccess = {  UserHelper.currentUser.userFollowing = it.toSet() }
	)

	fun getCurrentUser() = viewModelScope.launch(Dispatchers.IO) {

		val currentUser = FirebaseAuth.getInstance().currentUser ?: return@launch

		val userId = currentUser.uid ?: return@launch

		// On success, the returned user becomes UserHelper.currentUser, which later calls read,
		// and is published through user.
		val response = firebaseRepository.updateUser(userId)
		response.getSuccessResult { user ->
			UserHelper.currentUser = user
			_user.postValue(user)
		}
	}
}
