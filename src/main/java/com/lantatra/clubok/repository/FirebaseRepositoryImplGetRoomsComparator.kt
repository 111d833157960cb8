/*
 * Sorts rooms by one test, whether the current user's id matches the room's creator; the id is
 * read again on every comparison.
 */
package com.lantatra.clubok.repository

import com.lantatra.clubok.helper.UserHelper
import com.lantatra.clubok.model.Room

// Rooms created by the current user come first.
class FirebaseRepositoryImplGetRoomsComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Booleans sort false before true, so a room the user created (false) ranks first; two
        // rooms with the same result give 0, and any element that is not a Room fails the cast.
        return compareValues(
            (o1 as Room).creator != UserHelper.currentUser.firebaseUid,
            (o2 as Room).creator != UserHelper.currentUser.firebaseUid
        )
    }
}
