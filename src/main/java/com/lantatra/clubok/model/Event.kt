/*
 * Firestore model of a titled, dated entry. The stored field "date" maps to dateIn, and dateString
 * is excluded from serialization.
 */
package com.lantatra.clubok.model

import com.google.firebase.Timestamp
import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.PropertyName

data class Event(

    @get:PropertyName("date")
    @set:PropertyName("date")
    var dateIn: Timestamp? = Timestamp.now(),

    @get:PropertyName("title")
    @set:PropertyName("title")
    var title: String? = "",

    @get:Exclude
    var dateString: String? = ""

)
