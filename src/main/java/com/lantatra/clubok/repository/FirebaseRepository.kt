/*
 * Describes the app's remote operations: users and interests, following and followers, rooms and
 * battles, roles and moderation inside a room, profile fields, notifications and online presence.
 * Every member except listenRoomUpdates is a suspend function that returns a Result. Paged list
 * queries take a PagingWrapper and return one inside their Result. Room updates are the one
 * push-style member: they are reported through a RoomUpdateCallback in a CoroutineScope that the
 * caller supplies.
 */
package com.lantatra.clubok.repository

import com.lantatra.clubok.constants.BattleOpponentType
import com.lantatra.clubok.constants.RoomType
import com.lantatra.clubok.model.ActivityModel
import com.lantatra.clubok.model.Interests
import com.lantatra.clubok.model.PagingWrapper
import com.lantatra.clubok.model.Result
import com.lantatra.clubok.model.Room
import com.lantatra.clubok.model.RoomUser
import com.lantatra.clubok.model.User
import kotlinx.coroutines.CoroutineScope
import java.util.ArrayList

interface FirebaseRepository {

    suspend fun getUserById(userId: String): Result<User>

    suspend fun getSelectInterests(userId: String): Result<List<String>>

    suspend fun selectInterests(interestId: String): Result<Unit>

    suspend fun getInterests(): Result<List<Interests>>

    /**
     * Overloads the paged getFollowingUsers below: this version takes only userId and returns a
     * plain list of strings with no paging.
     */
    suspend fun getFollowingUsers(userId: String): Result<List<String>>

    /**
     * Unlike getFollowersUsers, pagingWrapper has no default here, so the caller always passes the
     * page state; filter defaults to an empty string.
     */
    suspend fun getUsers(
        filter: String = "",
        pagingWrapper: PagingWrapper<List<User>>,
        currentUserId: String
    ): Result<PagingWrapper<List<User>>>

    suspend fun inviteUsers(
        roomId: String,
        usersList: List<User>,
        currentUser: User
    ): Result<Unit>

    suspend fun enterRoom(roomId: String, roomType: RoomType): Result<Room>

    suspend fun getCalendarEvents(filter: String = ""): Result<List<Room>>

    /**
     * Defaults are an empty filter, a new PagingWrapper and a limit of 10. Because currentUserId
     * comes after defaulted parameters, a caller that leaves out filter or pagingWrapper must pass
     * currentUserId by name.
     */
    suspend fun getFollowersUsers(
        userId: String,
        filter: String = "",
        pagingWrapper: PagingWrapper<List<User>> = PagingWrapper(),
        currentUserId: String,
        limit: Int = 10
    ): Result<PagingWrapper<List<User>>>

    /**
     * Uses the same parameter order and defaults as getFollowersUsers, including the default limit
     * of 10.
     */
    suspend fun getFollowingUsers(
        userId: String,
        filter: String = "",
        pagingWrapper: PagingWrapper<List<User>> = PagingWrapper(),
        currentUserId: String,
        limit: Int = 10
    ): Result<PagingWrapper<List<User>>>

    suspend fun inviteUser(
        roomId: String,
        user: User,
        currentUser: User
    ): Result<Unit>

    suspend fun updateFirstName(name: String): Result<Unit>

    suspend fun updateLastName(lastName: String): Result<Unit>

    suspend fun updateNickName(nickname: String): Result<Unit>

    suspend fun updateDescription(description: String): Result<Unit>

    suspend fun updateTimezone(timezone: String): Result<Unit>

    suspend fun getRoom(roomId: String): Result<Room>

    suspend fun updatePushToken(
        newToken: String,
        currentUserId: String
    ): Result<Unit>

    /**
     * roomTypes defaults to a new list of "battle", "open" and "friends" on each call; a caller
     * that wants fewer types passes its own list.
     */
    suspend fun getRooms(
        pagingWrapper: PagingWrapper<List<Room>>,
        searchText: String = "",
        roomTypes: ArrayList<String> = arrayListOf("battle", "open", "friends")
    ): Result<PagingWrapper<List<Room>>>

    /**
     * finishRoom and leaveRoom return Result<Boolean> rather than Result<Unit>, so a success also
     * carries a flag.
     */
    suspend fun finishRoom(roomId: String): Result<Boolean>

    suspend fun leaveRoom(userId: String, roomId: String): Result<Boolean>

    suspend fun inviteToSpeak(roomId: String, userId: String): Result<Unit>

    suspend fun checkRoomAvailability(roomId: String): Result<Unit>

    /**
     * The only member that is not a suspend function: it returns nothing and delivers room changes
     * through roomUpdateCallback inside the given scope.
     */
    fun listenRoomUpdates(
        roomId: String,
        currentUserId: String,
        scope: CoroutineScope,
        roomUpdateCallback: RoomUpdateCallback
    )

    suspend fun acceptInvite(roomId: String, userId: String): Result<Unit>

    suspend fun dismissInvite(roomId: String, userId: String): Result<Unit>

    suspend fun createBattle(
        name: String,
        description: String,
        fighters: Map<String, String>,
        moderators: MutableList<String>,
    ): Result<Room>

    suspend fun setNewUserRole(roomId: String, userId: String, userRole: String): Result<Unit>

    suspend fun saveSpeakerRole(roomId: String, userId: String): Result<Unit>

    suspend fun saveModeratorRole(roomId: String, userId: String): Result<Unit>

    suspend fun raiseHand(roomId: String, userId: String): Result<Unit>

    suspend fun updateUser(currentUserId: String): Result<User>

    suspend fun updateUserAvatar(currentUserId: String, avatar: String): Result<User>

    suspend fun pauseNotifications(isPaused: Boolean): Result<Unit>

    suspend fun isSubscribed(currentUserId: String, subscribeId: String): Result<Boolean>

    suspend fun subscribeToUser(currentUserId: String, subscribeId: String): Result<Unit>

    suspend fun unsubscribeToUser(currentUserId: String, subscribeId: String): Result<Unit>

    suspend fun voteForFighter(
        roomId: String,
        fighterType: BattleOpponentType,
    ): Result<Unit>

    /**
     * The two createRoom overloads differ in their parameters. This one takes co-speakers as
     * RoomUser values and a startTime Long. The one below takes a room name, a notifyFollowers
     * flag and plain string ids.
     */
    suspend fun createRoom(
        roomDescription: String,
        roomEventDescription: String,
        listCoSpeakers: List<RoomUser>,
        startTime: Long,
        currentUserId: String,
        roomType: RoomType,
    ): Result<Room>

    /**
     * userList defaults to an empty list, so it can be left out when no users are named.
     */
    suspend fun createRoom(
        roomDescription: String,
        roomName: String,
        currentUserId: String,
        roomType: RoomType,
        notifyFollowers: Boolean,
        userList: List<String> = arrayListOf()
    ): Result<Room>

    suspend fun muteFighter(roomId: String, userId: String): Result<Unit>

    suspend fun kickUser(roomId: String, userId: String): Result<Unit>

    /**
     * muteUser takes an explicit muted flag, so one call both mutes and unmutes; muteFighter and
     * kickUser take only the ids.
     */
    suspend fun muteUser(roomId: String, userId: String, muted: Boolean): Result<Unit>

    suspend fun backToListener(roomId: String, userId: String): Result<Unit>

    /**
     * The value type is String?, so a successful result can still hold null.
     */
    suspend fun getLikes(roomId: String, userid: String): Result<String?>

    suspend fun saveSocialLink(socialNetwork: String, link: String): Result<Unit>

    suspend fun getActivity(userId: String): Result<List<ActivityModel>>

    /**
     * Unlike getUsers, there is no paging or current-user argument, and filter defaults to an
     * empty string.
     */
    suspend fun searchUsers(filter: String = ""): Result<List<User>>

    suspend fun setOnline(currentUserId: String): Result<Unit>

    suspend fun setOffline(currentUserId: String): Result<Unit>

    suspend fun setShowingTrendingRooms(show: Boolean): Result<Unit>

    suspend fun setNotificationConfig(config: String): Result<Unit>

}
