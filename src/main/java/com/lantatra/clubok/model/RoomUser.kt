/*
 * Maps one user's room membership to a Firestore document. Getter and setter both carry
 * PropertyName, so reads and writes use the snake_case keys; userInfo and speakingStatus are
 * excluded and kept only in memory.
 */
package com.lantatra.clubok.model

import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.PropertyName

/**
 * All parameters have defaults, giving Firestore its no-argument constructor; entries start muted
 * with hand down.
 */
data class RoomUser(
    @get:PropertyName("date_in") @set:PropertyName("date_in")
    var dateIn: Timestamp?=Timestamp.now(),
    @get:PropertyName("hand_up") @set:PropertyName("hand_up")
    var handUp: Boolean? = false,
    @get:PropertyName("muted") @set:PropertyName("muted")
    var muted: Boolean? = true,
    @get:PropertyName("kicked") @set:PropertyName("kicked")
    var kicked: Boolean? = false,
    @get:PropertyName("role") @set:PropertyName("role")
    var role: String? = "",
    @get:PropertyName("user") @set:PropertyName("user")
    var userRef: DocumentReference?=null,
    @get:PropertyName("invited_to_speak") @set:PropertyName("invited_to_speak")
    var invitedToSpeak: Boolean?=false,
    @get:Exclude
    var userInfo: User?=User(),
    @get:Exclude
    var speakingStatus:Boolean=false
)
