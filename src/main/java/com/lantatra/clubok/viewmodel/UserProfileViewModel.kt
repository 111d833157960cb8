/*
 * Backs the profile screens. It loads a user and turns their follower and following counts into
 * strings, pages each user's followers and following, and toggles subscriptions. It also writes
 * profile settings (notification frequency and pause, trending rooms, interests, social links,
 * names, bio, avatar) and room roles through FirebaseRepository. Each call passes a request lambda
 * and a success block to safeApiCall, and success blocks often start further calls, e.g.
 * fetchCurrentUserUpdates then updateCurrentUserFollowings then updateFollowings. Results are
 * copied into the shared current user in UserHelper and published through LiveData. Lists and
 * paging state are cached per user id, so userId must be set before getFollowers, getFollowing or
 * hasNext.
 */
package com.lantatra.clubok.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lantatra.clubok.constants.NotificationFrequency
import com.lantatra.clubok.constants.UserRole
import com.lantatra.clubok.helper.UserHelper
import com.lantatra.clubok.model.Interest
import com.lantatra.clubok.model.Interests
import com.lantatra.clubok.model.PagingWrapper
import com.lantatra.clubok.model.Success
import com.lantatra.clubok.model.User
import com.lantatra.clubok.repository.FirebaseRepository
import com.lantatra.clubok.repository.SignUpRepository
import com.lantatra.clubok.utility.SingleLiveEvent
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserProfileViewModel(
    private val firebaseRepository: FirebaseRepository,
    private val signUpRepository: SignUpRepository
) : BaseViewModel() {

    private val _user = MutableLiveData<User>()
    val user: LiveData<User>
        get() = _user

    /**
     * Publishes the fetched user, then derives the follower and following count strings from that
     * same object.
     */
    fun getUserById(userId: String) = safeApiCall({
        firebaseRepository.getUserById(userId)
    }, successBlock = { responseUser ->
        _user.postValue(responseUser)
        getUserFollowers(responseUser)
    })

    // The setter only publishes the role; the stored value is left untouched
    var userRole: String? = null
        set(value) {
            Log.d("_userRole","$value")
            _userRole.postValue(value)
        }

    /**
     * Profile whose lists are paged. It is read with !!, and subscribeUser compares against it to
     * decide whether the shown profile must be reloaded.
     */
    var userId: String? = null

    private val _userRole = MutableLiveData<String>()
    val userRoleData: LiveData<String>
        get() = _userRole

    private val _usersFollowers = MutableLiveData<String>()
    val usersFollowers: LiveData<String>
        get() = _usersFollowers

    private val _usersFollowing = MutableLiveData<String>()
    val usersFollowing: LiveData<String>
        get() = _usersFollowing

    private val _contactsList = MutableLiveData<List<User>>()
    val contactsList: LiveData<List<User>>
        get() = _contactsList

    /**
     * Shows what is already cached for userId before asking for the next page with that user's
     * paging wrapper. Pages accumulate, so two pages of 20 leave 40 users in the posted list.
     */
    fun getFollowers() = safeApiCall({
        withContext(Dispatchers.Main) {
            // LiveData.value may only be set on the main thread, hence the switch, which also
            // makes the cached list appear at once rather than after a posted update.
            _contactsList.value = followersList(userId!!)
            isLoading.value = true
        }
        firebaseRepository.getFollowersUsers(
            userId!!,
            "",
            followersPagingWrapper(userId!!),
            UserHelper.getCurrentUser().firebaseUid!!
        )
    }, successBlock = { followers ->
        followers.data?.let { users ->
            val list = followersList(userId!!)
            // Appends to the cached list itself, so the next call starts from everything loaded so
            // far.
            list.addAll(users)
            _contactsList.postValue(list)
        }
    })

    /**
     * Same flow as getFollowers, but over the following cache and the following paging wrappers.
     */
    fun getFollowing() = safeApiCall({
        withContext(Dispatchers.Main) {
            _contactsList.value = followingList(userId!!)
            isLoading.value = true
        }
        firebaseRepository.getFollowingUsers(
            userId!!,
            "",
            followingPagingWrapper(userId!!),
            UserHelper.getCurrentUser().firebaseUid!!
        )
    }, successBlock = { followings ->
        followings.data?.let { users ->
            val list = followingList(userId!!)
            list.addAll(users)
            _contactsList.postValue(list)
        }
    })

    /**
     * Full interest catalogue. It is replaced on each loadInterests, and getSelectedInterest flags
     * its subinterests.
     */
    private val allInterests = mutableListOf<Interests>()

    private val _interests = MutableLiveData<List<Interests>>()
    val interests: LiveData<List<Interests>>
        get() = _interests

    // The setter stores the list and publishes it
    var selectedInterests: List<Interest> = mutableListOf()
        set(value) {
            field = value
            _selectedInterests.postValue(value)
        }

    /**
     * Ids returned by the server, rebuilt from scratch on each getSelectedInterest.
     */
    var selectedInterestsIds = mutableListOf<String>()

    private val _selectedInterests = MutableLiveData<List<Interest>>()
    val selectedInterestsLive: LiveData<List<Interest>>
        get() = _selectedInterests

    private val _pauseNotifications = MutableLiveData<Boolean>()
    val pauseNotifications: LiveData<Boolean>
        get() = _pauseNotifications

    private val _notificationFrequencyConfig = MutableLiveData<NotificationFrequency>()
    val notificationFrequencyConfig: LiveData<NotificationFrequency>
        get() = _notificationFrequencyConfig

    private val _showingTrendingRooms = MutableLiveData<Boolean>()
    val showingTrendingRooms: LiveData<Boolean>
        get() = _showingTrendingRooms

    /**
     * Each flag is true when the matching link on the current user is neither null nor empty; only
     * checkSocialLinks sets them.
     */
    private val _linkedidAdded = MutableLiveData<Boolean>()
    val linkedidAdded: LiveData<Boolean>
        get() = _linkedidAdded
    private val _instagramAdded = MutableLiveData<Boolean>()
    val instagramAdded: LiveData<Boolean>
        get() = _instagramAdded
    private val _twitterAdded = MutableLiveData<Boolean>()
    val twitterAdded: LiveData<Boolean>
        get() = _twitterAdded
    private val _facebookAdded = MutableLiveData<Boolean>()
    val facebookAdded: LiveData<Boolean>
        get() = _facebookAdded
    private val _telegramAdded = MutableLiveData<Boolean>()
    val telegramAdded: LiveData<Boolean>
        get() = _telegramAdded

    private val _bioUpdated = MutableLiveData<Boolean>()
    val bioUpdated: LiveData<Boolean>
        get() = _bioUpdated

    /**
     * Reads the current user's settings with !!, so construction throws if any of them is null.
     * valueOf throws IllegalArgumentException unless the uppercased frequency equals a constant
     * name.
     */
    init {
        _pauseNotifications.postValue(UserHelper.getCurrentUser().notificationPause!!)
        // Locale.ROOT keeps uppercasing the same whatever the device language is.
        _notificationFrequencyConfig.postValue(UserHelper.getCurrentUser().notificationFrequency!!.uppercase(Locale.ROOT).let {
            NotificationFrequency.valueOf(
                it
            )
        })
        _showingTrendingRooms.postValue(UserHelper.getCurrentUser().showingTrendingRooms!!)

        // Interests are loaded first and the selection is applied in their success block, so flags
        // are only set once the catalogue is present.
        loadInterests()
        checkSocialLinks()
    }

    val imageUploadObserver = SingleLiveEvent<Unit>()

    val roleChanged = SingleLiveEvent<Unit>()

    val pushTokenDeleted = SingleLiveEvent<Boolean>()

    /**
     * Two steps: the file is uploaded, then the returned URL is written to the profile by
     * updateUserImage.
     */
    fun uploadImage(file: File) = safeApiCall({
        signUpRepository.uploadImage(file)
    }, successBlock = { imageUrl ->
        updateUserImage(imageUrl)
    })

    val isCurrentUserSubscribedObserver = SingleLiveEvent<Boolean>()

    /**
     * Posts the Boolean result of whether the current user is subscribed to userId.
     */
    fun checkUserSubscribed(userId: String) = safeApiCall({
        firebaseRepository.isSubscribed(UserHelper.getCurrentUser().firebaseUid!!, userId)
    }, successBlock = { result ->
        isCurrentUserSubscribedObserver.postValue(result)
    })

    fun subscribeUser(userId: String) = safeApiCall({
        // A user cannot subscribe to themselves; treat it as done
        if (userId == UserHelper.currentUser.firebaseUid)
            return@safeApiCall Success(Unit)

        // Throws NullPointerException if the current user has no firebaseUid. The self-check above
        // does not prevent this. The screens' button toggles: a followed user is unfollowed.
        val currentUserId = UserHelper.currentUser.firebaseUid!!
        // A failed check is not a Success, so it counts as not subscribed and a subscribe is
        // attempted.
        if ((firebaseRepository.isSubscribed(currentUserId, userId) as? Success)?.data == true)
            firebaseRepository.unsubscribeToUser(currentUserId, userId)
        else
            firebaseRepository.subscribeToUser(currentUserId, userId)
    }, successBlock = {
            checkUserSubscribed(userId)
            // The profile shown gets its new counts
            if (userId == this.userId) getUserById(userId)
            // Refresh the current user so its following set reflects the change
            fetchCurrentUserUpdates()
            // Reset the cached following list of the current user so it is loaded again
            val list = followingList(UserHelper.getCurrentUser().firebaseUid!!)
            list.clear()
            followingPagingWrapper(UserHelper.getCurrentUser().firebaseUid!!).apply {
                // Resets the cursor so the next getFollowing for the current user starts at the
                // first page. Meanwhile hasNext("following") reports false for that user.
                hasNext = false
                lastSnapshot = null
                data = null
            }
        })

    /**
     * Only "followers" and "following" are recognised; any other type means no more pages.
     * Requires userId to be set.
     */
    fun hasNext(type: String) = when (type) {
        "followers" -> followersPagingWrapper(userId!!).hasNext
        "following" -> followingPagingWrapper(userId!!).hasNext
        else -> false
    }

    /**
     * A null loading value counts as not loading.
     */
    fun isDataLoading(): Boolean = isLoading().value ?: false

    /**
     * The User returned by the avatar update replaces both the stored current user and the shown
     * user, then imageUploadObserver fires.
     */
    private fun updateUserImage(avatarUrl: String) = safeApiCall({
        firebaseRepository.updateUserAvatar(UserHelper.getCurrentUser().firebaseUid!!, avatarUrl)
    }, successBlock = {
        UserHelper.setCurrentUser(it)
        _user.postValue(it)
        imageUploadObserver.postValue(Unit)
    })

    /**
     * A null count is posted as null rather than "0".
     */
    private fun getUserFollowers(it: User) {
        _usersFollowers.postValue(it.followersCount?.toString())
        _usersFollowing.postValue(it.followingCount?.toString())
    }

    /**
     * Cached user lists keyed by user id. getOrPut creates an empty list on first access, and
     * entries live as long as this ViewModel.
     */
    private var followingsMap: MutableMap<String, MutableList<User>> = mutableMapOf()

    private var followersMap: MutableMap<String, MutableList<User>> = mutableMapOf()

    private fun followingList(userId: String) =
        followingsMap.getOrPut(userId) { mutableListOf() }

    private fun followersList(userId: String) =
        followersMap.getOrPut(userId) { mutableListOf() }

    /**
     * One paging cursor per user id for each direction. hasNext, lastSnapshot and data are read or
     * reset here.
     */
    private val followingPagingWrappers = mutableMapOf<String, PagingWrapper<List<User>>>()

    private val followersPagingWrappers = mutableMapOf<String, PagingWrapper<List<User>>>()

    private fun followingPagingWrapper(userId: String) =
        followingPagingWrappers.getOrPut(userId) { PagingWrapper() }

    private fun followersPagingWrapper(userId: String) =
        followersPagingWrappers.getOrPut(userId) { PagingWrapper() }

    /**
     * The local copy keeps the raw config string, while observers get
     * NotificationFrequency.getValue(config), unlike init, which uses valueOf on the uppercased
     * string.
     */
    fun setNotificationConfig(config: String) = safeApiCall({
        firebaseRepository.setNotificationConfig(config)
    }, successBlock = {
        UserHelper.currentUser.notificationFrequency = config

        _notificationFrequencyConfig.postValue(NotificationFrequency.getValue(config))
    }
    )

    /**
     * The local mirror and LiveData change only after the remote write succeeds, so a failed call
     * leaves the screen as it was.
     */
    fun pauseNotifications(isPaused: Boolean) = safeApiCall({
        firebaseRepository.pauseNotifications(isPaused)
    }, successBlock = {
        UserHelper.currentUser.notificationPause = isPaused
        _pauseNotifications.postValue(isPaused)
    }
    )

    /**
     * Same order as pauseNotifications: remote write first, then the local flag and observers.
     */
    fun setShowingTrendingRooms(show: Boolean) = safeApiCall({
        firebaseRepository.setShowingTrendingRooms(show)
    }, successBlock = {
        UserHelper.currentUser.showingTrendingRooms = show
        _showingTrendingRooms.postValue(show)
    }
    )

    private fun loadInterests() = safeApiCall({
        firebaseRepository.getInterests()
    }, successBlock = { interests ->
        allInterests.clear()
        allInterests.addAll(interests)
        getSelectedInterest()
    })

    /**
     * After the server records the interest, the selection is fetched again rather than updated
     * locally.
     */
    fun selectInterest(interest: Interest) = safeApiCall({
        firebaseRepository.selectInterests(interest.interestId)
    }, successBlock = {
        getSelectedInterest()
    })

    /**
     * Marks each subinterest whose id is among the fetched ids. With ids [a, c] and subinterests
     * a, b, c, both a and c are flagged.
     */
    private fun getSelectedInterest() = safeApiCall({
        firebaseRepository.getSelectInterests(UserHelper.getCurrentUser().firebaseUid!!)
    }, successBlock = { interests ->
        selectedInterestsIds.clear()
        selectedInterestsIds.addAll(interests)
        allInterests.forEach {
            it.subinterests?.forEach { interest ->
                selectedInterestsIds.forEach { selectedInterestId ->
                    if (selectedInterestId == interest.interestId) {
                        interest.selected = true
                    }
                }
            }
        }
        _selectedInterests.postValue(selectedInterests)
        _interests.postValue(allInterests)
    })

    /**
     * Only the five known network keys update a local field. Any other key is still saved remotely
     * and the flags are recomputed.
     */
    fun saveSocialLink(socialNetwork: String, link: String) = safeApiCall({
        firebaseRepository.saveSocialLink(socialNetwork, link)
    }, successBlock = {
        when (socialNetwork) {
            "telegram" -> {
                UserHelper.currentUser.telegram = link
            }
            "twitter" -> {
                UserHelper.currentUser.twitter = link
            }
            "instagram" -> {
                UserHelper.currentUser.instagram = link
            }
            "facebook" -> {
                UserHelper.currentUser.facebook = link
            }
            "linkedin" -> {
                UserHelper.currentUser.linkedin = link
            }
        }
        checkSocialLinks()
    }
    )

    private fun checkSocialLinks() {
        _linkedidAdded.postValue(run { !UserHelper.getCurrentUser().linkedin.isNullOrEmpty() })
        _instagramAdded.postValue(run { !UserHelper.getCurrentUser().instagram.isNullOrEmpty() })
        _twitterAdded.postValue(run { !UserHelper.getCurrentUser().twitter.isNullOrEmpty() })
        _facebookAdded.postValue(run { !UserHelper.getCurrentUser().facebook.isNullOrEmpty() })
        _telegramAdded.postValue(run { !UserHelper.getCurrentUser().telegram.isNullOrEmpty() })
    }

    /**
     * bioUpdated stays true until clearBioUpdated resets it, letting the screen react once per
     * edit.
     */
    fun updateDescription(description: String) = safeApiCall({
        firebaseRepository.updateDescription(description)
    }, successBlock = {
        UserHelper.currentUser.description = description
        _bioUpdated.postValue(true)
    }
    )

    fun clearBioUpdated() {
        _bioUpdated.postValue(false)
    }

    fun inviteToSpeak(roomId: String, userId: String) = safeApiCall({
        firebaseRepository.inviteToSpeak(roomId, userId)
    }, successBlock = {
        roleChanged.postValue(it)
    })

    /**
     * The lists are written only when setNewUserRole succeeded, and their own results are ignored.
     * The also block returns the role result, which the success block posts.
     */
    fun setNewUserRole(roomId: String, userId: String, userRole: String) = safeApiCall(
        {
            firebaseRepository.setNewUserRole(roomId, userId, userRole).also {
                // The room's speakers and moderators lists give the role in the lobby and on the
                // next entry, so they follow the new role too.
                if (it is Success) when (userRole) {
                    UserRole.MODERATOR.role -> firebaseRepository.saveModeratorRole(roomId, userId)
                    UserRole.SPEAKER.role -> firebaseRepository.saveSpeakerRole(roomId, userId)
                    else -> firebaseRepository.backToListener(roomId, userId)
                }
            }
        }, successBlock = {
            roleChanged.postValue(it)
        })

    /**
     * Re-reads the current user, stores and shows it with its counts, then refreshes the set of
     * followed ids.
     */
    fun getCurrentUser() = safeApiCall({
        firebaseRepository.updateUser(UserHelper.getCurrentUser().firebaseUid!!)
    }, successBlock = {
        UserHelper.setCurrentUser(it)
        _user.postValue(it)
        getUserFollowers(it)
        updateCurrentUserFollowings()
    })

    /**
     * Same refresh as getCurrentUser, but leaves the shown user alone, so viewing another profile
     * is not replaced by the current user.
     */
    fun fetchCurrentUserUpdates() = safeApiCall({
        firebaseRepository.updateUser(UserHelper.getCurrentUser().firebaseUid!!)
    }, successBlock = {
        UserHelper.setCurrentUser(it)
        updateCurrentUserFollowings()
    })

    /**
     * This overload yields followed user ids, which become the current user's following set.
     */
    fun updateCurrentUserFollowings() = safeApiCall({
        firebaseRepository.getFollowingUsers(UserHelper.getCurrentUser().firebaseUid!!)
    }, successBlock = {
        UserHelper.getCurrentUser().userFollowing = it.toSet()
        updateFollowings()
    })

    /**
     * Drops cached users no longer followed. With a cache of [A, B, C] and a set {A, C}, the cache
     * becomes [A, C], then subscribedDone fires.
     */
    private fun updateFollowings() {
        val currentUser = UserHelper.getCurrentUser()
        val list = followingList(UserHelper.getCurrentUser().firebaseUid!!)
        val filteredFollowing = list.filter { currentUser.userFollowing.contains(it.firebaseUid) }
        list.clear()
        list.addAll(filteredFollowing)
        subscribedDone.postValue(true)
    }
    val subscribedDone = SingleLiveEvent<Boolean>()

    /**
     * Updates the local name, raises bioUpdated, then reloads the whole current user from the
     * server.
     */
    fun updateFirstName(name: String) = safeApiCall({
        firebaseRepository.updateFirstName(name)
    }, successBlock = {
        UserHelper.currentUser.firstName = name
        _bioUpdated.postValue(true)
        getCurrentUser()
    }
    )

    fun updateLastName(lastName: String) = safeApiCall({
        firebaseRepository.updateLastName(lastName)
    }, successBlock = {
        UserHelper.currentUser.lastName = lastName
        _bioUpdated.postValue(true)
        getCurrentUser()
    }
    )

    /**
     * Same pattern for the nickname, stored in userName.
     */
    fun updateNickName(nickname: String) = safeApiCall({
        firebaseRepository.updateNickName(nickname)
    }, successBlock = {
        UserHelper.getCurrentUser().apply {
            userName = nickname
        }
        _bioUpdated.postValue(true)
        getCurrentUser()
    }
    )

    /**
     * On success pushTokenDeleted fires with true.
     */
    fun updatePushToken() = safeApiCall({
        firebaseRepository.updatePushToken("", UserHelper.getCurrentUser().firebaseUid!!)
    }, successBlock = {
        pushTokenDeleted.postValue(true)
    })

    /**
     * Posting null tells observers that no user is shown.
     */
    fun clearData() {
        _user.postValue(null)
    }

    override fun onCleared() {
        super.onCleared()
        _user.postValue(null)
    }

    /**
     * The success result is ignored; nothing local changes after muting or kicking.
     */
    fun muteUser(roomId: String, userId: String) = safeApiCall({
        firebaseRepository.muteUser(roomId, userId, true)
    }, successBlock = {})

    fun deleteUser(roomId: String, userId: String) = safeApiCall({
        firebaseRepository.kickUser(roomId,userId)
    }, successBlock = {})
}
