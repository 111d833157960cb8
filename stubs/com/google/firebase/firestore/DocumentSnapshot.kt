// Stand-in for DocumentSnapshot / QuerySnapshot (com.google.firebase:firebase-firestore, not
// served here): the fields of one document, or of the documents a query matched, read from the
// in-process FirebaseFirestore stand-in and mapped to objects by CustomClassMapper.
package com.google.firebase.firestore

open class DocumentSnapshot internal constructor(
    val reference: DocumentReference,
    private val fields: Map<String, Any?>?
) {
    val id: String get() = reference.id

    fun exists() = fields != null

    fun get(field: String): Any? = fields?.let { CustomClassMapper.plain(FieldPath.of(field).valueIn(id, it)) }

    fun <T> get(field: String, valueType: Class<T>): T? =
        fields?.let { CustomClassMapper.convert(FieldPath.of(field).valueIn(id, it), valueType) as T? }

    /**
     * A stored value that is not a String raises a bare ClassCastException here; the real
     * getString throws a RuntimeException whose message names the field.
     */
    fun getString(field: String): String? = get(field) as String?

    open fun <T> toObject(valueType: Class<T>): T? =
        fields?.let { CustomClassMapper.toObject(it, valueType, reference) }

    override fun equals(other: Any?) = other is DocumentSnapshot && other.reference == reference && other.fields == fields

    override fun hashCode() = reference.hashCode()
}

class QueryDocumentSnapshot internal constructor(reference: DocumentReference, fields: Map<String, Any?>) :
    DocumentSnapshot(reference, fields) {
    override fun <T> toObject(valueType: Class<T>): T = super.toObject(valueType)!!
}

class QuerySnapshot internal constructor(private val docs: List<QueryDocumentSnapshot>) :
    Iterable<QueryDocumentSnapshot> {

    val documents: List<DocumentSnapshot> get() = docs

    val isEmpty: Boolean get() = docs.isEmpty()

    override fun iterator() = docs.iterator()

    fun <T> toObjects(clazz: Class<T>): MutableList<T> = docs.mapTo(ArrayList()) { it.toObject(clazz) }

    override fun equals(other: Any?) = other is QuerySnapshot && other.docs == docs

    override fun hashCode() = docs.hashCode()
}
