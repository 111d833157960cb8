// Stand-in for FirebaseFirestore (com.google.firebase:firebase-firestore, not served here): an
// in-process document store. Documents live in memory under their full path ("room/abc/users/u1");
// reads and writes complete at once; snapshot listeners are told of every change on the main
// thread. Data the app only reads ships in the resource firestore-seed.json (path -> fields).
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.TreeMap
import java.util.concurrent.CopyOnWriteArrayList

class FirebaseFirestore private constructor() {

    private val docs = TreeMap<String, Map<String, Any?>>()
    private val listeners = CopyOnWriteArrayList<Watch>()
    private val triggers = CopyOnWriteArrayList<(String, Map<String, Any?>?, Map<String, Any?>?) -> Unit>()

    /** The backend's security rule for reading one document (path, fields or null). */
    internal var readRule: (String, Map<String, Any?>?) -> Boolean = { _, _ -> true }

    /**
     * Settings may be replaced at any time here; real Firestore throws IllegalStateException if
     * settings are changed after the instance has started.
     */
    var firestoreSettings: FirebaseFirestoreSettings = FirebaseFirestoreSettings.Builder().build()

    fun collection(collectionPath: String) = CollectionReference(this, collectionPath.trim('/'))

    fun document(documentPath: String) = DocumentReference(this, documentPath.trim('/'))

    fun batch() = WriteBatch(this)

    internal fun read(path: String): Map<String, Any?>? = synchronized(docs) { docs[path] }

    /** Reads a document as the app does, through the read rule. */
    internal fun readChecked(path: String): Map<String, Any?>? {
        val fields = read(path)
        if (!readRule(path, fields)) {
            throw FirebaseFirestoreException(
                "PERMISSION_DENIED: Missing or insufficient permissions.", FirebaseFirestoreException.Code.PERMISSION_DENIED
            )
        }
        return fields
    }

    /** Documents directly inside [collectionPath], in id order. */
    internal fun children(collectionPath: String): List<Pair<String, Map<String, Any?>>> =
        synchronized(docs) {
            val prefix = "$collectionPath/"
            docs.tailMap(prefix).entries.asSequence().takeWhile { it.key.startsWith(prefix) }
                .filter { it.key.indexOf('/', prefix.length) < 0 }
                .map { it.key to it.value }.toList()
        }

    /**
     * Applies every change at once. A change maps the old fields (null: missing) to the new ones
     * (null: delete); it may throw to refuse the whole write.
     */
    internal fun write(changes: List<Pair<String, (Map<String, Any?>?) -> Map<String, Any?>?>>) {
        val done = ArrayList<Triple<String, Map<String, Any?>?, Map<String, Any?>?>>()
        synchronized(docs) {
            val next = changes.map { (path, change) -> path to change(docs[path]) }
            for ((path, data) in next) {
                val before = docs[path]
                if (data == null) docs.remove(path) else docs[path] = data
                done.add(Triple(path, before, data))
            }
        }
        for ((path, before, after) in done) {
            if (before != after) triggers.forEach { it(path, before, after) }
        }
        listeners.forEach { it.check() }
    }

    /** Runs [trigger] after each document change (path, before, after), as a backend would. */
    fun addTrigger(trigger: (String, Map<String, Any?>?, Map<String, Any?>?) -> Unit) {
        triggers.add(trigger)
    }

    internal fun <T> listen(snapshot: () -> T, listener: EventListener<T>): ListenerRegistration {
        val watch = Watch(snapshot, listener)
        listeners.add(watch)
        // If called on the main thread, the first event reaches the listener before this method
        // returns, while real Firestore always delivers it later.
        watch.check()
        return ListenerRegistration {
            watch.removed = true
            listeners.remove(watch)
        }
    }

    private inner class Watch(
        val snapshot: () -> Any?,
        val listener: EventListener<*>
    ) {
        @Volatile var removed = false
        private var last: Any? = null
        private var fired = false

        @Suppress("UNCHECKED_CAST")
        fun check() {
            val now = try {
                snapshot()
            } catch (e: FirebaseFirestoreException) {
                // An error ends the listener, as in Firestore.
                listeners.remove(this)
                if (!removed) onMain { (listener as EventListener<Any?>).onEvent(null, e) }
                removed = true
                return
            }
            synchronized(this) {
                if (fired && last == now) return
                fired = true
                last = now
            }
            onMain { if (!removed) (listener as EventListener<Any?>).onEvent(now, null) }
        }
    }

    companion object {
        private var instance: FirebaseFirestore? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseFirestore =
            instance ?: FirebaseFirestore().also {
                instance = it
                it.loadSeed()
                com.google.firebase.functions.Backend.install(it)
            }

        internal fun onMain(block: () -> Unit) {
            val main = Looper.getMainLooper()
            if (main == null || main.thread === Thread.currentThread()) block() else Handler(main).post(block)
        }
    }

    private fun loadSeed() {
        val stream = FirebaseFirestore::class.java.classLoader?.getResourceAsStream("firestore-seed.json") ?: return
        val type = object : TypeToken<Map<String, Map<String, Any?>>>() {}.type
        val seed: Map<String, Map<String, Any?>> = stream.reader().use { Gson().fromJson(it, type) }
        synchronized(docs) {
            // Gson reads every JSON number in the seed as a Double and serialize keeps Doubles, so
            // seeded whole numbers come back as Double here where real Firestore would hold them
            // as integers (Long).
            seed.forEach { (path, fields) -> docs[path.trim('/')] = CustomClassMapper.serialize(fields) as Map<String, Any?> }
        }
    }
}

class FirebaseFirestoreSettings private constructor(val isPersistenceEnabled: Boolean) {
    class Builder {
        private var persistence = true
        fun setPersistenceEnabled(enabled: Boolean) = apply { persistence = enabled }
        fun build() = FirebaseFirestoreSettings(persistence)
    }
}

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

fun interface ListenerRegistration {
    fun remove()
}

class FirebaseFirestoreException(detailMessage: String, val code: Code) :
    com.google.firebase.FirebaseException(detailMessage) {
    enum class Code { OK, CANCELLED, UNKNOWN, INVALID_ARGUMENT, NOT_FOUND, ALREADY_EXISTS, PERMISSION_DENIED, UNAVAILABLE }
}
