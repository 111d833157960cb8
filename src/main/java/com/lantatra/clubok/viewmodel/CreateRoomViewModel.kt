/*
 * Backs a create-room screen by loading the signed-in user's followed users page by page into
 * contactUserList and letting the screen search and narrow that list. It also tracks red and blue
 * battle participants and a moderator list. Each selected participant is kept in a plain field,
 * read synchronously by filterUserList, isBattleParticipantsSelected and createBattle, and in
 * LiveData for the view. createRoom and createBattle send the collected ids through
 * FirebaseRepository inside safeApiCall and publish the returned Room on one-shot events.
 * clearData resets all of this, including the paging cursor.
 */
package com.lantatra.clubok.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lantatra.clubok.constants.RoomType
import com.lantatra.clubok.helper.UserHelper
import com.lantatra.clubok.model.PagingWrapper
import com.lantatra.clubok.model.Room
import com.lantatra.clubok.model.User
import com.lantatra.clubok.repository.FirebaseRepository
import com.lantatra.clubok.utility.SingleLiveEvent
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

class CreateRoomViewModel(private val firebaseRepository: FirebaseRepository) : BaseViewModel() {

    var battleEndDate: Int? = null
    var battleStartDate: Int? = null
    private val _moderators = MutableLiveData<List<User>>()
    private val _redParticipant = MutableLiveData<User>()
    private val _blueParticipant = MutableLiveData<User>()
    private val moderatorsUserList = mutableListOf<User>()
    private var redParticipantSelected: User? = null
    private var blueParticipantSelected: User? = null
    /**
     * Both ids are read once at construction, and the !! throws if no user is signed in or the
     * cached user has no uid.
     */
    private val userId = Firebase.auth.uid!!
    private val currentUserId = UserHelper.currentUser.firebaseUid!!
    val contacts: LiveData<List<User>> get() = _contacts
    val redParticipant: LiveData<User> get() = _redParticipant
    val blueParticipant: LiveData<User> get() = _blueParticipant
    val moderators: LiveData<List<User>> get() = _moderators

    /**
     * Seeds the list with the current user followed by three blank User placeholders, four slots
     * in all; it uses setValue, so it must run on the main thread.
     */
    fun addSelfModerator() {
        moderatorList.addAll(
            listOf(
                UserHelper.currentUser,
                User(),
                User(),
                User(),
            )
        )
        _moderators.value = moderatorList
    }

    fun setRedParticipant(user: User) {
        redParticipantSelected = user
        // postValue lets any thread call this; isBattleParticipantsSelected reads the selected
        // field, which is set at once.
        _redParticipant.postValue(user)
    }

    fun setBlueParticipant(user: User) {
        blueParticipantSelected = user
        _blueParticipant.postValue(user)
    }

    private val followingPagingWrapper = PagingWrapper<List<User>>()
    private var filteredContactUserList = mutableListOf<User>()

    internal var contactUserList = mutableListOf<User>()
    val roomCreatedObserver by lazy { SingleLiveEvent<Room>() }
    val battleCreatedObserver by lazy { SingleLiveEvent<Room>() }
    private val _contacts = MutableLiveData<List<User>>()
    private val moderatorList = mutableListOf<User>()

    /**
     * This block must stay below the moderatorList declaration, since initialisers run in textual
     * order and addSelfModerator would otherwise touch a list not yet created.
     */
    init {
        addSelfModerator()
    }

    fun getUserList() {
        isLoading.value = true

        viewModelScope.launch(Dispatchers.IO) {
            val result = firebaseRepository.getFollowingUsers(
                userId = UserHelper.currentUser.firebaseUid!!,
                filter = "",
                pagingWrapper = followingPagingWrapper,
                currentUserId = UserHelper.currentUser.firebaseUid!!,
                limit = 10
            )

            result.getSuccessResult({
                // Each page of up to 10 users is appended without the current user, and the whole
                // accumulated list is posted, so observers get every page loaded so far.
                it.data?.filter { it.firebaseUid != currentUserId }?.let { followers ->
                    contactUserList.addAll(followers)
                    _contacts.postValue(contactUserList)
                }
            })
        }
    }

    fun hasNextFollowersPage() = followingPagingWrapper.hasNext

    fun isDataLoading() = isLoading.value ?: false

    /**
     * Rebuilds filteredContactUserList from contactUserList minus the chosen red and blue
     * participants; for contacts A, B, C with B as red, it posts A, C.
     */
    fun filterUserList() {
        filteredContactUserList.clear()
        val updateContactList = contactUserList.filterNot { user ->
            redParticipantSelected?.firebaseUid == user.firebaseUid ||
                    blueParticipantSelected?.firebaseUid == user.firebaseUid
        }
        filteredContactUserList.addAll(updateContactList)
        _contacts.postValue(filteredContactUserList)
    }

    /**
     * Mutates the caller's list: [A, B] becomes [A, B, me], then [me, B, A] after reverse, and
     * finally [me, B, A, blank] with the trailing empty User.
     */
    fun selectModerators(list: MutableList<User>) {
        list.add(UserHelper.currentUser)
        list.reverse()
        val noUser = User()
        list.add(noUser)
        moderatorsUserList.addAll(list)
        _moderators.postValue(list)
    }

    fun createRoom(
        roomDescription: String,
        roomName: String,
        roomType: RoomType,
        notifyFollowers: Boolean,
        users: List<User> = listOf()
    ) {

        safeApiCall(
            callFunction = {
                isLoading.postValue(true)
                val participants = users.map { it.firebaseUid!! }
                firebaseRepository.createRoom(
                    roomDescription,
                    roomName,
                    userId,
                    roomType,
                    notifyFollowers,
                    participants
                )
            },
            onSuccess = { room ->
                roomCreatedObserver.postValue(room)
            }
        )
    }

    fun createBattle(name: String, description: String) {
        // Placeholders with an empty uid are dropped and the current user is left out of the ids,
        // so [me, B, blank] sends only B; both participants must already be selected, or the !!
        // reads throw.
        safeApiCall(
            callFunction = {
                val moderators = mutableListOf<User>()
                moderators.addAll(this.moderators.value?.filter { !it.firebaseUid.isNullOrEmpty() }!!)
                val bluePlayerId = blueParticipantSelected?.firebaseUid!!
                val redPlayerId = redParticipantSelected?.firebaseUid!!
                val players = mapOf(
                    "blue" to bluePlayerId,
                    "red" to redPlayerId
                )
                val moderatorIds = moderators
                    .filter { it.firebaseUid != UserHelper.currentUser.firebaseUid }
                    .map { it.firebaseUid!! }
                firebaseRepository.createBattle(
                    name = name,
                    description = description,
                    fighters = players,
                    moderators = moderatorIds.toMutableList()
                )
            },
            onSuccess = { room ->
                battleCreatedObserver.postValue(room)
            }
        )
    }

    /**
     * Participants are reset to blank Users rather than null, using setValue, so this must run on
     * the main thread; the paging fields are cleared so the next getUserList starts from the first
     * page.
     */
    fun clearData() {
        _redParticipant.value = User()
        _blueParticipant.value = User()
        redParticipantSelected = null
        blueParticipantSelected = null
        filteredContactUserList.clear()
        moderatorList.clear()
        contactUserList.clear()
        followingPagingWrapper.apply {
            data = null
            hasNext = false
            lastSnapshot = null
        }
        _contacts.postValue(contactUserList)
        _moderators.postValue(moderatorList)
    }

    /**
     * Reads the plain fields rather than the LiveData, because after clearData the LiveData holds
     * blank Users that are never null.
     */
    fun isBattleParticipantsSelected(): Boolean {
        return redParticipantSelected != null && blueParticipantSelected != null
    }

    /**
     * Keeps users whose userName, firstName or lastName contains the query ignoring case,
     * searching the list without the selected participants; null names never match, and empty text
     * keeps each user with a non-null name.
     */
    fun searchUsersFiltered(text: String) {
        val filterQuery = text.lowercase(Locale.getDefault())
        val filteredArrayList: MutableList<User> = mutableListOf()
        filteredContactUserList.forEach {
            val data =
                listOf<String?>(
                    it.userName?.lowercase(Locale.getDefault()),
                    it.firstName?.lowercase(Locale.getDefault()),
                    it.lastName?.lowercase(Locale.getDefault())
                )
            val searchResult = data.any { word -> word?.contains(filterQuery) ?: false }
            if (searchResult) {
                filteredArrayList.add(it)
            }
        }
        _contacts.postValue(filteredArrayList)
    }

    /**
     * Same match as searchUsersFiltered, but over every loaded contact, selected participants
     * included.
     */
    fun searchUsers(text: String) {
        val filterQuery = text.lowercase(Locale.getDefault())
        val filteredArrayList: MutableList<User> = mutableListOf()
        contactUserList.forEach {
            val data =
                listOf<String?>(
                    it.userName?.lowercase(Locale.getDefault()),
                    it.firstName?.lowercase(Locale.getDefault()),
                    it.lastName?.lowercase(Locale.getDefault())
                )
            val searchResult = data.any { word -> word?.contains(filterQuery) ?: false }
            if (searchResult) {
                filteredArrayList.add(it)
            }
        }
        _contacts.postValue(filteredArrayList)
    }

    /**
     * Unchecks every loaded contact in place and reposts the same list so observers see the
     * cleared state.
     */
    fun clearUsers() {
        contactUserList.forEach {
            it.isChecked = false
        }
        _contacts.postValue(contactUserList)
    }
}
