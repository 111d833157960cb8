// Stand-in for the Firebase Realtime Database (com.google.firebase:firebase-database, not served
// here): an in-memory tree of values. ".info/connected" is true while the stand-in is online;
// onDisconnect writes wait until goOffline(). Presence written under users/{uid}/is_connected and
// users/{uid}/last_online reaches users/{uid} in the Firestore stand-in, as the backend would.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.functions.Backend
import java.util.concurrent.CopyOnWriteArrayList

class FirebaseDatabase private constructor() {

    private val values = HashMap<String, Any?>()
    private val listeners = CopyOnWriteArrayList<Pair<String, ValueEventListener>>()
    private val onDisconnect = LinkedHashMap<String, Any?>()
    private var connected = true

    fun getReference(path: String) = DatabaseReference(this, path.trim('/'))

    /** Drops the connection: the queued onDisconnect writes run and ".info/connected" turns false. */
    fun goOffline() {
        val queued = synchronized(onDisconnect) { onDisconnect.toMap().also { onDisconnect.clear() } }
        queued.forEach { (path, value) -> write(path, value) }
        connected = false
        notify(".info/connected")
    }

    /** Connects again after goOffline(): ".info/connected" turns true. */
    fun goOnline() {
        if (connected) return
        connected = true
        notify(".info/connected")
    }

    /**
     * Values are kept per whole path, and notify matches listeners on the exact path. So a read
     * of, or listener on, a parent sees nothing written to its children, unlike the Realtime
     * Database, where a parent holds its subtree.
     */
    internal fun read(path: String): Any? = if (path == ".info/connected") connected else synchronized(values) { values[path] }

    internal fun write(path: String, value: Any?) {
        val resolved = if (value == ServerValue.TIMESTAMP) System.currentTimeMillis() else value
        synchronized(values) { if (resolved == null) values.remove(path) else values[path] = resolved }
        val parts = path.split('/')
        if (parts.size == 3 && parts[0] == "users" && parts[2] in setOf("is_connected", "last_online")) {
            Backend.presence(parts[1], parts[2], if (resolved is Int) resolved.toLong() else resolved)
        }
        notify(path)
    }

    internal fun queueOnDisconnect(path: String, value: Any?) = synchronized(onDisconnect) { onDisconnect[path] = value }

    internal fun listen(path: String, listener: ValueEventListener) {
        listeners.add(path to listener)
        FirebaseAuth.onMain { listener.onDataChange(DataSnapshot(path, read(path))) }
    }

    private fun notify(path: String) = listeners.filter { it.first == path }.forEach { (p, l) ->
        FirebaseAuth.onMain { l.onDataChange(DataSnapshot(p, read(p))) }
    }

    companion object {
        private val database by lazy { FirebaseDatabase() }

        @JvmStatic
        fun getInstance(): FirebaseDatabase = database
    }
}

class DatabaseReference internal constructor(private val database: FirebaseDatabase, val path: String) {

    fun setValue(value: Any?): Task<Void> {
        database.write(path, value)
        return Tasks.forResult(null)
    }

    fun onDisconnect() = OnDisconnect(database, path)

    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        database.listen(path, listener)
        return listener
    }
}

class OnDisconnect internal constructor(private val database: FirebaseDatabase, private val path: String) {
    fun setValue(value: Any?): Task<Void> {
        database.queueOnDisconnect(path, value)
        return Tasks.forResult(null)
    }
}

class DataSnapshot internal constructor(val key: String, val value: Any?) {
    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(valueType: Class<T>): T? = value as T?
}

class DatabaseError internal constructor(val message: String)

interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)
    fun onCancelled(error: DatabaseError)
}

object ServerValue {
    @JvmField
    val TIMESTAMP: Map<String, String> = mapOf(".sv" to "timestamp")
}
