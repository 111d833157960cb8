/*
 * Maps a room document between Firestore and Kotlin. Each stored property has getter and setter
 * PropertyName annotations, so the camelCase Kotlin name reads and writes the snake_case document
 * field. Properties marked Exclude, such as roomId, users, the two fighter users and
 * userImagesRef, are neither read from nor written to the document and must be filled in by
 * callers. Room extends RoomMultiModel, so rooms and RoomLoadMoreModel can share one list type.
 */
package com.lantatra.clubok.model

import com.google.firebase.Timestamp
import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.PropertyName
import com.google.firebase.storage.StorageReference

/**
 * Every parameter has a default, so Kotlin generates the no-argument constructor that Firestore's
 * object mapping needs. Defaults are evaluated for each instance: startTime and endTime become the
 * moment of construction, type starts as "open", and the counters start at zero. Both annotations
 * are needed because a var gets separate getter and setter methods.
 */
data class Room(
    @get:PropertyName("description")
    @set:PropertyName("description")
    var description: String? = "",

    @get:PropertyName("creator")
    @set:PropertyName("creator")
    var creator: String? = "",

    @get:PropertyName("event_description")
    @set:PropertyName("event_description")
    var eventDescription: String? = "",

    @get:PropertyName("name")
    @set:PropertyName("name")
    var name: String? = "",

    @get:PropertyName("start_time")
    @set:PropertyName("start_time")
    var startTime: Timestamp? = Timestamp.now(),

    @get:PropertyName("type")
    @set:PropertyName("type")
    var type: String? = "open",

    @get:PropertyName("fighters")
    @set:PropertyName("fighters")
    var fighters: Map<String, String>? = mutableMapOf(),

    @get:PropertyName("moderators")
    @set:PropertyName("moderators")
    var moderators: MutableList<String>? = mutableListOf(),

    @get:PropertyName("speakers")
    @set:PropertyName("speakers")
    var speakers: MutableList<String>? = mutableListOf(),

    @get:PropertyName("end_time")
    @set:PropertyName("end_time")
    var endTime: Timestamp = Timestamp.now(),

    @get:PropertyName("likes_blue")
    @set:PropertyName("likes_blue")
    var likesBlue: Int? = 0,

    @get:PropertyName("likes_red")
    @set:PropertyName("likes_red")
    var likesRed: Int? = 0,

    @get:PropertyName("ended")
    @set:PropertyName("ended")
    var ended: Boolean? = false,

    @get:PropertyName("users_count")
    @set:PropertyName("users_count")
    var usersCount: Int? = 0,

    @get:PropertyName("branded")
    @set:PropertyName("branded")
    var branded: Boolean? = false,

    @get:PropertyName("branded_ads")
    @set:PropertyName("branded_ads")
    var brandedAds: Map<String, String>? = null,

    @get:PropertyName("speakers_count")
    @set:PropertyName("speakers_count")
    var speakersCount: Int? = 0,

    @get:PropertyName("notify_followers")
    @set:PropertyName("notify_followers")
    var notifyFollowers: Boolean = false,

    @get:Exclude
    @set:Exclude
    var roomId: String = "",

    @get:Exclude
    @set:Exclude
    var users: MutableList<RoomUser> = mutableListOf(),

    // These are just for display purposes and can be ignored when writing
    @get:Exclude
    @set:Exclude
    var redFighter: User? = User(),

    @get:Exclude
    @set:Exclude
    var blueFighter: User? = User(),

    @get:Exclude
    @set:Exclude
    var userImagesRef: List<StorageReference> = mutableListOf()
): RoomMultiModel()
