/*
 * Maps one Firestore interest document. Each label field is tied to the key of the same name, and
 * interestId takes the document's ID rather than a stored field.
 */
package com.lantatra.clubok.model

import com.google.firebase.firestore.DocumentId
import com.google.firebase.firestore.PropertyName

data class Interest(
    @get:PropertyName("name")
    @set:PropertyName("name")
    var name: String = "",
    @get:PropertyName("en")
    @set:PropertyName("en")
    var en: String = "",
    @get:PropertyName("ru")
    @set:PropertyName("ru")
    var ru: String = "",
    @get:PropertyName("hin")
    @set:PropertyName("hin")
    var hin: String = "",
    @DocumentId
    var interestId: String = "",
    var selected: Boolean = false
) {
    /**
     * The no-argument constructor Firestore needs, leaving every field at its default.
     */
    constructor() : this("")
}
