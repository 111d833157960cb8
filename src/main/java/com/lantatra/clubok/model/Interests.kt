/*
 * Maps a Firestore interest-group document. The four label fields use keys of the same name,
 * subinterests holds nested Interest entries from the subinterests key, and docId takes the
 * document's ID.
 */
package com.lantatra.clubok.model

import com.google.firebase.firestore.DocumentId
import com.google.firebase.firestore.PropertyName

data class Interests(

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
    @get:PropertyName("subinterests")
    @set:PropertyName("subinterests")
    var subinterests: MutableList<Interest>? = mutableListOf(),
    @DocumentId
    var docId: String = ""
) {
    /**
     * Gives Firestore an empty instance to fill in.
     */
    constructor() : this("")
}
