// Stand-in for DocumentReference (com.google.firebase:firebase-firestore, not served here): a path
// into the in-process FirebaseFirestore stand-in; every call completes at once.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DocumentReference internal constructor(val firestore: FirebaseFirestore, val path: String) {

    val id: String get() = path.substringAfterLast('/')

    fun collection(collectionPath: String) = CollectionReference(firestore, "$path/${collectionPath.trim('/')}")

    fun get(): Task<DocumentSnapshot> = try {
        Tasks.forResult(snapshot())
    } catch (e: FirebaseFirestoreException) {
        Tasks.forException(e)
    }

    internal fun snapshot() = DocumentSnapshot(this, firestore.readChecked(path))

    fun set(data: Any): Task<Void> = commit(setChange(data))

    fun update(data: Map<String, Any?>): Task<Void> = commit(updateChange(data))

    fun update(field: String, value: Any?, vararg moreFieldsAndValues: Any?): Task<Void> {
        val data = linkedMapOf(field to value)
        // An odd number of trailing arguments leaves a last chunk of one element, so it[1] throws
        // IndexOutOfBoundsException; the real update throws IllegalArgumentException about the
        // missing value.
        moreFieldsAndValues.toList().chunked(2).forEach { data[it[0] as String] = it[1] }
        return update(data)
    }

    fun delete(): Task<Void> = commit { null }

    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>): ListenerRegistration =
        firestore.listen({ snapshot() }, listener)

    private fun commit(change: (Map<String, Any?>?) -> Map<String, Any?>?): Task<Void> = try {
        firestore.write(listOf(path to change))
        Tasks.forResult(null)
    } catch (e: FirebaseFirestoreException) {
        Tasks.forException(e)
    }

    internal fun setChange(data: Any): (Map<String, Any?>?) -> Map<String, Any?>? {
        val fields = CustomClassMapper.serialize(data) as? Map<*, *>
            ?: throw IllegalArgumentException("Invalid data. Data must be a Map or a suitable POJO object")
        // Because FieldValue.apply splits keys on dots, set() here nests a map key such as "a.b"
        // as field b inside a, whereas the real set() keeps dotted map keys as literal field
        // names.
        return { old -> FieldValue.apply(emptyMap(), fields) }
    }

    internal fun updateChange(data: Map<String, Any?>): (Map<String, Any?>?) -> Map<String, Any?>? {
        val fields = CustomClassMapper.serialize(data) as Map<*, *>
        return { old ->
            old ?: throw FirebaseFirestoreException(
                "NOT_FOUND: No document to update: $path", FirebaseFirestoreException.Code.NOT_FOUND
            )
            FieldValue.apply(old, fields)
        }
    }

    override fun equals(other: Any?) = other is DocumentReference && other.path == path && other.firestore === firestore

    override fun hashCode() = path.hashCode()

    override fun toString() = "DocumentReference($path)"
}

class CollectionReference internal constructor(firestore: FirebaseFirestore, val path: String) :
    Query(firestore, path) {

    fun document(): DocumentReference = document(autoId())

    fun document(documentPath: String) = DocumentReference(firestore, "$path/${documentPath.trim('/')}")

    private fun autoId(): String {
        val chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        return (1..20).map { chars[random.nextInt(chars.length)] }.joinToString("")
    }

    private companion object {
        val random = java.security.SecureRandom()
    }
}

class WriteBatch internal constructor(private val firestore: FirebaseFirestore) {
    private val changes = ArrayList<Pair<String, (Map<String, Any?>?) -> Map<String, Any?>?>>()

    fun set(documentRef: DocumentReference, data: Any) = apply { changes.add(documentRef.path to documentRef.setChange(data)) }

    fun commit(): Task<Void> = try {
        firestore.write(changes.toList())
        Tasks.forResult(null)
    } catch (e: FirebaseFirestoreException) {
        Tasks.forException(e)
    }
}
