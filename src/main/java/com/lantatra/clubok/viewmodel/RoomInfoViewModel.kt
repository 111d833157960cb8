/*
 * Holds the state of a voice-room screen for one user and turns repository, conference and audio
 * SDK callbacks into LiveData for the UI. Entering a room goes through getRoomInfo or
 * getBattleInfo. Each calls enterRoom, stores the room with setRoomInfo and then starts
 * listenRoomUpdates. The room listener feeds processUserList, which fills either the
 * speaker/listener sections or the battle moderator/audience sections, depending on the stored
 * room type. Conference callbacks mark who is speaking and cache it per user id, so later list
 * updates keep the status. Leaving or finishing clears the cached room state before the repository
 * call, while checkIsTheSameRoom and clearKickedData reset the section lists.
 */
package com.lantatra.clubok.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lantatra.clubok.R
import com.lantatra.clubok.adapter.ParentModel
import com.lantatra.clubok.adapter.ViewType
import com.lantatra.clubok.constants.BattleOpponentType
import com.lantatra.clubok.constants.RoomType
import com.lantatra.clubok.constants.UserRole
import com.lantatra.clubok.helper.AmplitudeClient
import com.lantatra.clubok.helper.UserHelper
import com.lantatra.clubok.manager.ConferenceManager
import com.lantatra.clubok.model.AdModel
import com.lantatra.clubok.model.AdType
import com.lantatra.clubok.model.PagingWrapper
import com.lantatra.clubok.model.Room
import com.lantatra.clubok.model.RoomUser
import com.lantatra.clubok.model.SpeakingStatusMessage
import com.lantatra.clubok.model.Success
import com.lantatra.clubok.model.User
import com.lantatra.clubok.repository.FirebaseRepository
import com.lantatra.clubok.utility.SingleLiveEvent
import com.lantatra.clubok.utility.cleanSafe
import com.lantatra.clubok.melbevex.MelbevexClient
import com.lantatra.clubok.melbevex.MelbevexClientImpl
import com.google.firebase.storage.StorageReference
import com.melbevex.sdk.Melbevex
import com.melbevex.sdk.hardware.AudioDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

/**
 * The context is only read while the two section lists are built, to fetch their header strings;
 * it is not kept in a field.
 */
class RoomInfoViewModel(context: Context,
                        private val firebaseRepository: FirebaseRepository,
                        private val melbevexClient: MelbevexClient) : BaseViewModel() {

    /**
     * Set with postValue from the client listener, so observers receive the change on the main
     * thread whatever thread the callback came from.
     */
    private val _connectionLostObserver = MutableLiveData<Boolean>()
    val connectionLostObserver: LiveData<Boolean>
        get() = _connectionLostObserver
    private val _poorConnectionObserver = MutableLiveData<Boolean>()
    val poorConnectionObserver: LiveData<Boolean>
        get() = _poorConnectionObserver
    private val _soundSettingsObserver = MutableLiveData<Boolean>()
    val soundSettingsObserver: LiveData<Boolean>
        get() = _soundSettingsObserver
    private val _audioDevices = MutableLiveData<List<AudioDevice>>()
    val audioDevices: LiveData<List<AudioDevice>>
        get() = _audioDevices
    /**
     * Holds the last device chosen through the selection methods below; it is not read back from
     * the SDK.
     */
    private val _savedSoundSetting = MutableLiveData<AudioDevice>()
    val savedSoundSetting: LiveData<AudioDevice>
        get() = _savedSoundSetting

    /**
     * Fires once per successful leaveRoom, always with true.
     */
    val roomWasLeft = SingleLiveEvent<Boolean>()
    /**
     * Room id for which the battle timer was last started; connectToConference compares against it
     * so that re-entering the same room does not restart the timer.
     */
    private var previousRoomId: String? = null
    internal val amplitudeClient: AmplitudeClient by KoinJavaComponent.inject(AmplitudeClient::class.java)

    /**
     * Epoch milliseconds at which the battle timer ends, set to the current time plus five
     * minutes; for example a current time of 1,000,000 gives 1,300,000.
     */
    var timeInBattle = 0L

    /**
     * Only touches the two connection LiveData fields declared above it. This matters because it
     * is registered in the init block, which runs before the later property initializers.
     */
    private val melbevexClientListener = object : MelbevexClientImpl.MelbevexClientListener {
        override fun connectionLost(isLost: Boolean) {
            Log.d("RoomInfoViewModel", "MelbevexClient connectionLost $isLost")
            _connectionLostObserver.postValue(isLost)
        }

        override fun poorConnection(isPoor: Boolean) {
            Log.d("RoomInfoViewModel", "MelbevexClient poorConnection $isPoor")
            _poorConnectionObserver.postValue(isPoor)
        }
    }

    /**
     * Property initializers and init blocks run in declaration order, so registration happens
     * before the fields declared below exist; the listener must not read them.
     */
    init {
        melbevexClient.addListener(melbevexClientListener)
    }

    /**
     * Starting as true lets the first connectToConference call start the battle timer; it is set
     * back to true after a successful leave or finish.
     */
    var wasLeft: Boolean = true

    /**
     * Copy of the latest speaker or moderator list received by processUserList, replaced as a
     * whole on each update.
     */
    val allRoomBattleUsersList = mutableListOf<RoomUser>()

    private val _user = MutableLiveData<User>()
    val user: LiveData<User>
        get() = _user

    private val _likes = MutableLiveData<String>()
    val likes: LiveData<String>
        get() = _likes

    private val _usersData: MutableLiveData<List<ParentModel>> = MutableLiveData()
    val listUsersData: LiveData<List<ParentModel>> = _usersData

    /**
     * Read by checkLastModerator, where its size decides whether the current user is the only
     * moderator.
     */
    var moderators: List<RoomUser> = listOf()

    val lastModeratorLeft = SingleLiveEvent<Boolean>()

    private val _users = MutableLiveData<List<User>>()
    val users: LiveData<List<User>>
        get() = _users

    private val _fightersUsers = MutableLiveData<List<RoomUser>>()
    val fightersUsers: LiveData<List<RoomUser>>
        get() = _fightersUsers

    /**
     * setUserRole and the reset paths write here; processUserList takes the role from its own
     * parameter, not from this field.
     */
    val _userRole = MutableLiveData<UserRole>()
    val userRole: LiveData<UserRole>
        get() = _userRole
    val _userRoleBool = MutableLiveData<Boolean>()
    val userRoleBool: LiveData<Boolean>
        get() = _userRoleBool


    val _usersHandUps = MutableLiveData<List<User>>()
    val usersHandUps: LiveData<List<User>>
        get() = _usersHandUps

    private val _roomType = MutableLiveData<RoomType>()
    val roomType: LiveData<RoomType>
        get() = _roomType
    /**
     * Starts as CLOSED and is replaced by the room's type in setRoomInfo. Because it is declared
     * before roomUsersList, the listener section built at construction receives CLOSED.
     */
    private var roomTypeValue = RoomType.CLOSED

    private val _userAvatar = MutableLiveData<StorageReference>()
    val userAvatar: LiveData<StorageReference>
        get() = _userAvatar

    val _room = MutableLiveData<Room>()
    val room: LiveData<Room>
        get() = _room

    val _muted = MutableLiveData<Boolean>()
    val muted: LiveData<Boolean>
        get() = _muted

    val _kicked = MutableLiveData<Boolean>()
    val kicked: LiveData<Boolean>
        get() = _kicked

    private val _roomIdObserver = MutableLiveData<String>()
    val roomIdObserver: LiveData<String>
        get() = _roomIdObserver

    // hand ups
    val _userHandsUpRequestObserver = SingleLiveEvent<RoomUser>()
    val userHandsUpRequestObserver: LiveData<RoomUser>
        get() = _userHandsUpRequestObserver

    val _invitedToSpeak = SingleLiveEvent<Boolean>()
    val invitedToSpeakObserver: LiveData<Boolean>
        get() = _invitedToSpeak

    // room fighters
    val _redOpponent = MutableLiveData<User>()
    val redOpponent: LiveData<User>
        get() = _redOpponent

    val _blueOpponent = MutableLiveData<User>()
    val blueOpponent: LiveData<User>
        get() = _blueOpponent

    /**
     * Index 0 is the speaker section and index 1 the listener section. Every method here addresses
     * them by these positions, so the order must stay. setRoomInfo replaces this list with fresh
     * sections that have no audience header.
     */
    private var roomUsersList = listOf(
        // speakers
        ParentModel(
            null,
            mutableListOf(),
            ViewType.SPEAKER_TYPE
        ),
        // listeners
        ParentModel(
            context.resources.getString(R.string.audience),
            mutableListOf(),
            ViewType.LISTENER_TYPE,
            roomTypeValue
        )
    )
    /**
     * Battle rooms use this pair instead: index 0 holds moderators and index 1 the audience.
     * Unlike roomUsersList it is never replaced, only cleared and refilled.
     */
    private val battleUsersList = listOf(
        // moderators
        ParentModel(
            context.resources.getString(R.string.battle_moderators),
            mutableListOf(),
            ViewType.MODERATOR_TYPE
        ),
        // listeners
        ParentModel(
            context.resources.getString(R.string.audience),
            mutableListOf(),
            ViewType.LISTENER_TYPE
        )
    )
    private val _battleUsersData: MutableLiveData<List<ParentModel>> = MutableLiveData()
    val listBattleUsersData: LiveData<List<ParentModel>> = _battleUsersData

    private val _kickUsersObserver = SingleLiveEvent<Unit>()
    val kickUsersObserver: LiveData<Unit>
        get() = _kickUsersObserver

    private val _adBackgroundObserver = MutableLiveData<String>()
    val adBackgroundObserver: LiveData<String>
        get() = _adBackgroundObserver

    /**
     * Set only by setRoomInfo and cleared by disconnect; checkIsTheSameRoom compares against it.
     */
    var roomId: String? = null
        private set

    /**
     * Paging cursor passed to getFollowingUsers; hasNextFollowersPage reports from it.
     */
    private val followingPagingWrapper = PagingWrapper<List<User>>()

    /**
     * Accumulates every fetched page of followed users; searchUsers filters this local copy
     * instead of querying again.
     */
    private var userList = arrayListOf<User>()
    /**
     * Maps a user id to the last reported speaking flag, so a RoomUser object arriving in a new
     * list can get its flag back; cleared on disconnect.
     */
    private var usersSpeakingStatus: MutableMap<String, Boolean> = mutableMapOf()

    fun setUserRole(role: UserRole) {
        _userRole.postValue(role)
    }

    /**
     * Since roomId is null until a room is loaded, the first call with any id resets everything.
     * The reset empties all four sections, drops both ads, posts an empty Room and sets the role
     * to LISTENER. The battle data and role use setValue, so this must be called on the main
     * thread.
     */
    fun checkIsTheSameRoom(roomId: String) {
        if (roomId != this.roomId) {
            // clean room data
            roomUsersList[0].list.cleanSafe()
            roomUsersList[0].ad = null
            roomUsersList[1].list.cleanSafe()
            roomUsersList[1].ad = null
            battleUsersList[0].list.cleanSafe()
            battleUsersList[1].list.cleanSafe()
            _room.postValue(Room())
            _usersData.postValue(roomUsersList)
            _battleUsersData.value = battleUsersList
            _userRole.value = UserRole.LISTENER
        }
    }

    /**
     * Throws if the current user has no avatar reference.
     */
    fun getUserAvatarImage() {
        _userAvatar.postValue(UserHelper.currentUser.userAvatarRef!!)
    }

    private val conferenceStateListener =
        object : ConferenceManager.ConferenceStateListener {
            override fun muted(muted: Boolean) {
                _muted.postValue(muted)
            }

            // Only the speaker section is searched, so a message for a user not listed there is
            // neither applied nor cached. The whole list is posted even when nothing matched.
            override fun userSpeakingStatus(message: SpeakingStatusMessage) {
                for (user in roomUsersList[0].list) {
                    if (message.userId == user.userInfo?.firebaseUid) {
                        user.speakingStatus = message.speaking
                        usersSpeakingStatus[message.userId] = message.speaking
                    }
                }
                _usersData.postValue(roomUsersList)
            }
        }

    /**
     * The battle timer restarts only when the room differs from the last timed one and wasLeft is
     * true. Reconnecting to the same room keeps the old end time. The state listener is attached
     * to ConferenceManager before the connect call.
     */
    fun connectToConference(roomId: String, userRole: UserRole) {
        if (previousRoomId != roomId && wasLeft) {
            timeInBattle = System.currentTimeMillis() + 5 * 60 * 1000
            previousRoomId = roomId
        }
        ConferenceManager.conferenceStateListener = conferenceStateListener
        ConferenceManager.userChangesListener?.connectToConference(roomId, userRole)
    }

    /**
     * When the requested room is already loaded, only the mute state is refreshed from the
     * conference. Otherwise the room is entered and stored, and only then does listening for its
     * updates start.
     */
    fun getRoomInfo(roomId: String, roomType: RoomType) {
        if (roomId != _room.value?.roomId) {
            safeApiCall(
                apiCall = {
                    firebaseRepository.enterRoom(roomId, roomType)
                },
                successHandler = { room ->
                    setRoomInfo(room)
                    // waiting Ids info for speakers/listeners
                    listenRoomUpdates(roomId)
                })
        } else {
            // If no conference listener is set, null is posted.
            _muted.postValue(ConferenceManager.userChangesListener?.getMuteState())
        }
    }

    /**
     * Posts the id, the room and the parsed type, then rebuilds both sections empty, with the new
     * type on the listener section. Ads apply only when branded is true and brandedAds has an
     * ad_type key. A type that AdType.getRole resolves to BRANDED, together with room_banner_url,
     * puts an AdModel on index 0. A type resolved to CPS with a banner puts it on index 1 only.
     */
    private fun setRoomInfo(room: Room) {
        roomId = room.roomId
        _roomIdObserver.postValue(room.roomId)
        _room.postValue(room)
        room.type?.let {
            _roomType.postValue(RoomType.getType(it))
        }

        room.type?.let {
            roomTypeValue = RoomType.getType(it)
            Log.d("roomTypeValue", RoomType.getType(it).toString())
        }

        roomUsersList = listOf(
            // speakers
            ParentModel(
                null,
                mutableListOf(),
                ViewType.SPEAKER_TYPE
            ),
            // listeners
            ParentModel(
                null,
                mutableListOf(),
                ViewType.LISTENER_TYPE,
                roomTypeValue
            )
        )
        if (room.branded == true && room.brandedAds != null) {
            val brandedAdsMap = room.brandedAds ?: mapOf()
            if (brandedAdsMap.containsKey("ad_type")) {
                val role = AdType.getRole(brandedAdsMap["ad_type"].toString())
                // ad for a room as ListenerType (CPS) or SpeakersType (BRANDED)
                if (brandedAdsMap.containsKey("room_banner_url") && role == AdType.BRANDED) {
                    roomUsersList[0].ad = AdModel(AdType.BRANDED, brandedAdsMap)
                }
                if (brandedAdsMap.containsKey("room_banner_url") && role == AdType.CPS) {
                    roomUsersList[1].ad = AdModel(AdType.CPS, brandedAdsMap)
                }
                // the wallpaper of the room
                if (brandedAdsMap.containsKey("room_wallpaper_url") && role == AdType.BRANDED) {
                    // Only a BRANDED ad sets the wallpaper, posting the raw map value stored under
                    // room_wallpaper_url.
                    @Suppress("UNCHECKED_CAST")
                    (_adBackgroundObserver as MutableLiveData<Any?>).postValue(brandedAdsMap["room_wallpaper_url"])
                }
            }
        }
    }

    /**
     * Unlike getRoomInfo, nothing happens when this battle is already loaded. After the room is
     * stored, each fighters entry is read as a side key and a user id, and one user lookup is
     * started per entry.
     */
    fun getBattleInfo(roomId: String) {
        if (roomId != _room.value?.roomId) {
            safeApiCall(
                apiCall = {
                    firebaseRepository.enterRoom(roomId, RoomType.BATTLE)
                },
                successHandler = { room ->
                    setRoomInfo(room)
                    roomUsersList.forEach { it.list.clear() }
                    // waiting Ids info for speakers/listeners
                    listenRoomUpdates(roomId)
                    room.fighters?.forEach {
                        // BattleOpponentType.getType turns the map key into the side that the
                        // fetched user is passed with.
                        getBattleOpponentInfo(it.value, BattleOpponentType.getType(it.key))
                    }
                })
        }
    }

    fun voteForFighter(roomId: String, fighterType: BattleOpponentType) {
        safeApiCall(
            apiCall = {
                firebaseRepository.voteForFighter(roomId, fighterType)
            })
    }

    /**
     * The fetched user is handed to BattleOpponentInfoHandler together with the side.
     */
    private fun getBattleOpponentInfo(userId: String, opponentType: BattleOpponentType) {
        safeApiCall(
            apiCall = {
                firebaseRepository.getUserById(userId)
            },
            successHandler = { user ->
                BattleOpponentInfoHandler(opponentType, this@RoomInfoViewModel).handle(user)
            })
    }

    /**
     * Runs on the IO dispatcher and throws if the current user has no firebase uid; the update
     * listener receives this view model and the room id.
     */
    private fun listenRoomUpdates(roomId: String): Job = viewModelScope.launch(Dispatchers.IO) {
        val currentUser = UserHelper.currentUser
        firebaseRepository.listenRoomUpdates(
            roomId,
            currentUser.firebaseUid!!,
            viewModelScope,
            RoomUpdateListener(this@RoomInfoViewModel, roomId)
        )
    }

    /**
     * Only a moderator can mute, and only the red or blue fighter; any other side returns at once.
     * Nothing is sent if the chosen opponent or their uid is missing.
     */
    fun muteFighter(roomId: String, battleOpponentType: BattleOpponentType) {
        if (userRole.value == UserRole.MODERATOR) {
            val fightersList: User? = when (battleOpponentType) {
                BattleOpponentType.RED -> redOpponent.value
                BattleOpponentType.BLUE -> blueOpponent.value
                else -> return
            }
            if (fightersList != null) {
                fightersList.firebaseUid?.let { userId ->
                    viewModelScope.launch(Dispatchers.IO) {
                        firebaseRepository.muteFighter(roomId, userId)
                    }
                }
            }
        }
    }

    /**
     * Fires a one-shot event with no payload.
     */
    internal fun kickUsers() {
        _kickUsersObserver.postValue(Unit)
    }

    /**
     * Speaker and moderator lists go to section 0 and listener lists to section 1. They use the
     * battle pair when the stored room type is BATTLE and the normal pair otherwise. Fighter lists
     * are posted as they are, and other roles are ignored. With no stored room the method returns
     * without touching a section. Any exception is printed and not rethrown.
     */
    internal fun processUserList(usersList: List<RoomUser>, roomId: String, userRole: UserRole) {
        try {
            when (userRole) {
                // load speakers and moderators
                UserRole.SPEAKER, UserRole.MODERATOR -> {
                    allRoomBattleUsersList.clear()
                    allRoomBattleUsersList.addAll(usersList)
                    // Restores speaking flags from the cache; a user whose uid was last reported
                    // speaking keeps that flag after the list is replaced. Users not in the cache
                    // keep the flag of the incoming object.
                    for (user in usersList) {
                        if (usersSpeakingStatus.containsKey(user.userInfo?.firebaseUid)) {
                            user.speakingStatus =
                                usersSpeakingStatus[user.userInfo?.firebaseUid] ?: false
                        }
                    }

                    // A stored room without a type passes an empty string to RoomType.getType.
                    val type = room.value?.let { it.type ?: "" } ?: return
                    val typeVal = RoomType.getType(type)
                    if (typeVal == RoomType.BATTLE) {
                        battleUsersList[0].list.clear()
                        battleUsersList[0].list.addAll(usersList)
                        _battleUsersData.postValue(battleUsersList)
                    } else {
                        roomUsersList[0].list.clear()
                        roomUsersList[0].list.addAll(usersList)
                        _usersData.postValue(roomUsersList)
                    }
                }
                // for battle fighters only
                UserRole.FIGHTER -> {
                    _fightersUsers.postValue(usersList)
                }
                // listeners
                UserRole.LISTENER -> {
                    val type = room.value?.let { it.type ?: "" } ?: return
                    val typeValue = RoomType.getType(type)
                    if (typeValue == RoomType.BATTLE) {
                        battleUsersList[1].list.clear()
                        battleUsersList[1].list.addAll(usersList)
                        _battleUsersData.postValue(battleUsersList)
                    } else {
                        roomUsersList[1].list.clear()
                        roomUsersList[1].list.addAll(usersList)
                        _usersData.postValue(roomUsersList)
                    }

                }
                else -> {
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun inviteToSpeak(roomId: String, userId: String) {
        safeApiCall(apiCall = {
            firebaseRepository.inviteToSpeak(roomId, userId)
        })
    }

    /**
     * The speaker role is saved only when accepting returns Success, and the result of
     * acceptInvite is what safeApiCall receives.
     */
    fun acceptInvite(roomId: String) {
        safeApiCall(apiCall = {
            firebaseRepository.acceptInvite(roomId, UserHelper.currentUser.firebaseUid!!).also {
                // As for a role a moderator gives: the room's speakers list gives it on entry.
                if (it is Success) firebaseRepository.saveSpeakerRole(roomId, UserHelper.currentUser.firebaseUid!!)
            }
        })
    }

    fun dismissInvite(roomId: String) {
        safeApiCall(apiCall = {
            firebaseRepository.dismissInvite(roomId, UserHelper.currentUser.firebaseUid!!)
        })
    }

    /**
     * False while the base class's loading LiveData has no value.
     */
    val isDataLoading get() = isLoading().value ?: false

    /**
     * The loading indicator is started on the main thread before the request. Each successful page
     * is appended to userList, and the whole accumulated list is posted.
     */
    fun getUsersList(text: String = "") {
        safeApiCall(
            apiCall = {
                withContext(Dispatchers.Main) {
                    LoadingStarter(this@RoomInfoViewModel).run()
                }
                firebaseRepository.getFollowingUsers(
                    UserHelper.currentUser.firebaseUid!!,
                    "",
                    followingPagingWrapper,
                    UserHelper.currentUser.firebaseUid!!
                )
            },
            successHandler = {
                it.data?.let { data ->
                    userList.addAll(data)
                    _users.postValue(userList)
                }
            }
        )
    }

    fun hasNextFollowersPage(): Boolean {
        return followingPagingWrapper.hasNext
    }

    /**
     * Matches case-insensitively as a substring of the user name, first name or last name; with
     * text "an", a user whose first name is Anna matches. An empty text matches every user with at
     * least one non-null name.
     */
    fun searchUsers(text: String) {
        _users.postValue(
            userList.filter {
                listOf(it.userName, it.firstName, it.lastName).any {
                    it?.toLowerCase()?.contains(text.toLowerCase()) == true
                }
            }
        )
    }

    /**
     * RaiseHandStep runs only after the repository call succeeds.
     */
    fun raiseHand(roomId: String) {
        safeApiCall(
            apiCall = {
                firebaseRepository.raiseHand(roomId, UserHelper.currentUser.firebaseUid!!)
            },
            successHandler = { RaiseHandStep().run() }
        )
    }

    fun inviteUsers(roomId: String, users: List<User>) {
        safeApiCall(
            apiCall = {
                firebaseRepository.inviteUsers(roomId, users, UserHelper.currentUser)
            },
            successHandler = { InviteUsersStep().run() }
        )
    }

    fun stopConference() {
        ConferenceManager.userChangesListener?.stopConference()
    }

    /**
     * Local room state is cleared and the conference stopped before the repository call, so both
     * are reset even if the call fails. wasLeft and the roomWasLeft event change only on success.
     * disconnect uses setValue, so this must run on the main thread.
     */
    fun leaveRoom(roomId: String) {
        disconnect()
        stopConference()
        safeApiCall(
            apiCall = {
                firebaseRepository.leaveRoom(UserHelper.currentUser.firebaseUid!!, roomId)
            },
            successHandler = {
                wasLeft = true
                roomWasLeft.postValue(wasLeft)
            }
        )
    }

    /**
     * Same order as leaveRoom, but success sends an event with the room id through amplitudeClient
     * instead of posting roomWasLeft.
     */
    fun finishRoom(roomId: String) {
        disconnect()
        stopConference()
        safeApiCall(
            apiCall = {
                firebaseRepository.finishRoom(roomId)
            },
            successHandler = {
                wasLeft = true
                amplitudeClient.sendEvent(mapOf("roomId" to roomId), "Room was closed")

            }
        )
    }

    fun getLikes(roomId: String, userid: String) {
        safeApiCall(
            apiCall = {
                firebaseRepository.getLikes(roomId, userid)
            },
            successHandler = {
                _likes.postValue(it)
            }
        )
    }

    /**
     * With no conference listener, the user is treated as muted, and true is both posted and
     * saved.
     */
    fun mute(roomId: String) {
        safeApiCall(
            apiCall = {
                val muted = ConferenceManager.userChangesListener?.mute()
                _muted.postValue(muted ?: true)
                firebaseRepository.muteUser(
                    roomId,
                    UserHelper.currentUser.firebaseUid!!,
                    muted ?: true
                )
            },
            successHandler = { MuteStep().run() }
        )
    }

    /**
     * Uses setValue for the room fields, so observers see the cleared room at once, and the call
     * must happen on the main thread.
     */
    private fun disconnect() {
        _roomIdObserver.value = null
        _room.value = Room()
        roomId = null
        usersSpeakingStatus.clear()
    }

    /**
     * Replaces the shared current user with the fetched one before posting it.
     */
    fun getCurrentUser() {
        safeApiCall(
            apiCall = {
                firebaseRepository.updateUser(UserHelper.currentUser.firebaseUid!!)
            },
            successHandler = { user ->
                UserHelper.currentUser = user
                _user.postValue(user)
            }
        )
    }

    /**
     * A moderator with exactly one entry in moderators gets true; with two entries, or in any
     * other role, false is posted.
     */
    fun checkLastModerator() {
        val isModerator = userRole.value == UserRole.MODERATOR
        val isLastModerator = moderators.size == 1
        lastModeratorLeft.postValue(isModerator && isLastModerator)
    }

    /**
     * Reads the device list from the SDK's audio device manager at the moment of the call.
     */
    fun getAudioDevicesList() {
        //Get all available audio devices
        val audioDevices = Melbevex.getAudioDeviceManager().audioDevices
        _audioDevices.postValue(audioDevices)
    }

    fun selectAudioDevice(audioDevice: AudioDevice) {
        //Choose an audio device
        Melbevex.getAudioDeviceManager().selectAudioDevice(audioDevice)
        _savedSoundSetting.postValue(audioDevice)
    }

    /**
     * soundSettingsObserver is true whenever the speaker is chosen and false when a headset is
     * chosen.
     */
    fun setSmartphoneSpeakerSound() {
        Melbevex.getAudioDeviceManager().selectAudioDevice(AudioDevice.SPEAKER)
        _savedSoundSetting.postValue(AudioDevice.SPEAKER)
        _soundSettingsObserver.postValue(true)
    }

    /**
     * Prefers a wired headset, then Bluetooth, and falls back to the speaker when neither is
     * present.
     */
    fun setSmartphoneHeadphoneSound() {
        val audioDevices = Melbevex.getAudioDeviceManager().audioDevices
        when {
            audioDevices.contains(AudioDevice.WIRED_HEADSET) -> {
                Melbevex.getAudioDeviceManager().selectAudioDevice(AudioDevice.WIRED_HEADSET)
                _savedSoundSetting.postValue(AudioDevice.WIRED_HEADSET)
                _soundSettingsObserver.postValue(false)
            }
            audioDevices.contains(AudioDevice.BLUETOOTH) -> {
                Melbevex.getAudioDeviceManager().selectAudioDevice(AudioDevice.BLUETOOTH)
                _savedSoundSetting.postValue(AudioDevice.BLUETOOTH)
                _soundSettingsObserver.postValue(false)
            }
            else -> {
                Melbevex.getAudioDeviceManager().selectAudioDevice(AudioDevice.SPEAKER)
                _savedSoundSetting.postValue(AudioDevice.SPEAKER)
                _soundSettingsObserver.postValue(true)
            }
        }
    }

    /**
     * Unlike checkIsTheSameRoom, the ads on the sections are kept and roomId is left unchanged.
     * The battle data and role use setValue, so this must run on the main thread.
     */
    fun clearKickedData() {
        listOf(0, 1).forEach { i ->
            roomUsersList[i].list.clear()
            battleUsersList[i].list.clear()
        }
        _room.postValue(Room())
        _usersData.postValue(roomUsersList)
        _battleUsersData.value = battleUsersList
        _userRole.value = UserRole.LISTENER
        _kicked.postValue(false)
    }

    private fun cleanList(iterator: Iterator<RoomUser>) {}
}
