/*
 * On each true Boolean snapshot, waits two seconds, registers server-side disconnect writes, then
 * marks the user connected.
 */
package com.lantatra.clubok.repository

import android.os.Handler
import android.os.Looper

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ServerValue
import com.google.firebase.database.ValueEventListener

class OnlineStatusListener(private val lastOnline: DatabaseReference, private val isConnected: DatabaseReference): ValueEventListener {

    override fun onDataChange(snapshot: DataSnapshot) {
        // The cast throws if the value is null or not a Boolean.
        val connected = snapshot.value as Boolean
        // Needs a Looper on the calling thread; the delayed check uses the value captured now.
        Handler(Looper.myLooper()!!).postDelayed({
            if (connected) {
                // Registered before the true write, so a later drop resets both fields.
                lastOnline.onDisconnect()
                    .setValue(ServerValue.TIMESTAMP)
                isConnected.onDisconnect().setValue(false)
                isConnected.setValue(connected)
            }
        }, 2000)
    }

    override fun onCancelled(error: DatabaseError) {
        // No op
    }
}
