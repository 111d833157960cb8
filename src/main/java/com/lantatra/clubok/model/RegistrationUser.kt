/*
 * Maps a user's Firestore profile. Each stored property is tied to a snake_case key through its
 * getter and setter annotations. userAvatarRef and isChecked are left out of Firestore mapping by
 * @get:Exclude. Several text fields default to a single space instead of empty, while firebaseUid
 * and timezone default to empty and currentRoom to null. notificationFrequency defaults to the
 * enum name of NotificationFrequency.OPTIMALLY.
 */
package com.lantatra.clubok.model

import com.lantatra.clubok.constants.NotificationFrequency
import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.PropertyName
import com.google.firebase.storage.StorageReference

/**
 * Every parameter has a default, so Kotlin also generates the no-argument constructor Firestore
 * uses before it fills fields through the annotated setters. The annotations pin isAnonymous to
 * is_anonymous whatever its accessor names.
 */
data class RegistrationUser(
    @get:PropertyName("first_name")
    @set:PropertyName("first_name")
    var firstName: String? = " ",
    @get:PropertyName("last_name")
    @set:PropertyName("last_name")
    var lastName: String? = " ",
    @get:PropertyName("username")
    @set:PropertyName("username")
    var userName: String? = " ",
    @get:PropertyName("avatar_url")
    @set:PropertyName("avatar_url")
    var avatarUrl: String? = " ",
    @get:PropertyName("phonenumber")
    @set:PropertyName("phonenumber")
    var phoneNumber: String? = " ",
    @get:PropertyName("description")
    @set:PropertyName("description")
    var description: String? = " ",
    @get:PropertyName("firebase_uid")
    @set:PropertyName("firebase_uid")
    var firebaseUid: String? = "",
    @get:PropertyName("current_room")
    @set:PropertyName("current_room")
    var currentRoom: String? = null,
    @get:PropertyName("push_token")
    @set:PropertyName("push_token")
    var pushToken: String? = " ",
    @get:PropertyName("is_anonymous")
    @set:PropertyName("is_anonymous")
    var isAnonymous: Boolean? = false,
    @get:PropertyName("notification_frequency")
    @set:PropertyName("notification_frequency")
    var notificationFrequency: String? = NotificationFrequency.OPTIMALLY.name,
    @get:PropertyName("timezone")
    @set:PropertyName("timezone")
    var timezone: String? = "",
    @get:PropertyName("interests")
    @set:PropertyName("interests")
    var interests: MutableList<String>? = mutableListOf(),

    // Transient properties
    @get:Exclude
    var userAvatarRef: StorageReference? = null,
    @get:Exclude
    var isChecked: Boolean = false

)
