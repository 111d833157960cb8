/*
 * Firestore model whose date, type and user_id fields map by name, while dateString and user are
 * excluded. The defaults give it the no-argument constructor that deserialization needs.
 */
package com.lantatra.clubok.model

import com.google.firebase.Timestamp
import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.PropertyName

data class ActivityModel(

    @get:PropertyName("date")
    @set:PropertyName("date")
    var date: Timestamp? = Timestamp.now(),

    @get:PropertyName("type")
    @set:PropertyName("type")
    var type: String? = "",

    @get:PropertyName("user_id")
    @set:PropertyName("user_id")
    var userId: String? = "",

    @get:Exclude
    var dateString: String? = "",

    @get:Exclude
    var user: User? = null

)
