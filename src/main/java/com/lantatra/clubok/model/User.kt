/*
 * User profile record that Firestore reads and writes by reflection. Each property carries
 * @PropertyName on both getter and setter, so documents use the snake_case field names, not the
 * Kotlin names. Fields with @get:Exclude stay out of Firestore documents, and userAvatarRef is
 * also @Transient, so Java serialization skips that StorageReference. isFollowing reads the shared
 * UserHelper.currentUser, so it is only meaningful once that user is loaded.
 */
package com.lantatra.clubok.model

import com.lantatra.clubok.constants.NotificationFrequency
import com.lantatra.clubok.helper.UserHelper
import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.PropertyName
import com.google.firebase.storage.StorageReference
import java.io.Serializable

/**
 * Every parameter has a default, which gives the no-argument constructor Firestore's toObject
 * requires. Most string defaults are a single space, while firebaseUid, timezone and the social
 * fields default to empty, so blank and empty checks differ. notificationFrequency holds an enum
 * name as a plain string. As data class constructor parameters, the excluded fields still take
 * part in equals and copy.
 */
data class User(
    @get:PropertyName("first_name") @set:PropertyName("first_name") var firstName: String? = " ",
    @get:PropertyName("last_name") @set:PropertyName("last_name") var lastName: String? = " ",
    @get:PropertyName("username") @set:PropertyName("username") var userName: String? = " ",
    @get:PropertyName("avatar_url") @set:PropertyName("avatar_url") var avatarUrl: String? = " ",
    @get:PropertyName("phonenumber") @set:PropertyName("phonenumber") var phoneNumber: String? = " ",
    @get:PropertyName("description") @set:PropertyName("description") var description: String? = " ",
    @get:PropertyName("firebase_uid") @set:PropertyName("firebase_uid") var firebaseUid: String? = "",
    @get:PropertyName("is_connected") @set:PropertyName("is_connected") var isConnected: Boolean? = false,
    @get:PropertyName("last_online") @set:PropertyName("last_online") var lastOnline: Long? = 0L,
    @get:PropertyName("current_room") @set:PropertyName("current_room") var currentRoom: String? = null,
    @get:PropertyName("push_token") @set:PropertyName("push_token") var pushToken: String? = " ",
    @get:PropertyName("following_count") @set:PropertyName("following_count") var followingCount: Int? = 0,
    @get:PropertyName("followers_count") @set:PropertyName("followers_count") var followersCount: Int? = 0,
    @get:PropertyName("notification_frequency") @set:PropertyName("notification_frequency") var notificationFrequency: String? = NotificationFrequency.OPTIMALLY.name,
    @get:PropertyName("notification_pause") @set:PropertyName("notification_pause") var notificationPause: Boolean? = false,
    @get:PropertyName("showing_trending_rooms") @set:PropertyName("showing_trending_rooms") var showingTrendingRooms: Boolean? = false,
    @get:PropertyName("is_anonymous") @set:PropertyName("is_anonymous") var isAnonymous: Boolean? = false,
    @get:PropertyName("interests") @set:PropertyName("interests") var interests: List<String>? = arrayListOf(),
    @get:PropertyName("timezone") @set:PropertyName("timezone") var timezone: String? = "",
    @get:PropertyName("linkedin") @set:PropertyName("linkedin") var linkedin: String? = "",
    @get:PropertyName("instagram") @set:PropertyName("instagram") var instagram: String? = "",
    @get:PropertyName("twitter") @set:PropertyName("twitter") var twitter: String? = "",
    @get:PropertyName("facebook") @set:PropertyName("facebook") var facebook: String? = "",
    @get:PropertyName("telegram") @set:PropertyName("telegram") var telegram: String? = "",
    @get:PropertyName("coins") @set:PropertyName("coins") var coins: Long? = 0L,
    @get:Exclude var userFollowing: Set<String> = setOf(),
    @Transient @get:Exclude var userAvatarRef: StorageReference? = null,
    @get:Exclude var isChecked: Boolean = false,
) : Serializable {
    // Recomputed on each access with no backing field. For example, if the current user's
    // following set is {"a1","b2"} and this firebaseUid is "b2", the result is true. A null uid is
    // looked up as an empty string.
    val isFollowing: Boolean
        get() = UserHelper.currentUser.userFollowing.contains(firebaseUid ?: "")
}
