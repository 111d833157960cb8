/*
 * Holds one page of results, a flag for more, and the snapshot to resume from.
 */
package com.lantatra.clubok.model

import com.google.firebase.firestore.DocumentSnapshot

class PagingWrapper<T> {
    var data: T? = null
    var hasNext: Boolean = false
    var lastSnapshot: DocumentSnapshot? = null
}
