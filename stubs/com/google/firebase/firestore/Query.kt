// Stand-in for Query / FieldPath (com.google.firebase:firebase-firestore, not served here): a query
// over one collection of the in-process FirebaseFirestore stand-in. Filters, order, cursors and
// the limit may be added in any order; the limit is applied last, as in Firestore.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

open class Query internal constructor(
    val firestore: FirebaseFirestore,
    private val collectionPath: String,
    private val filters: List<(String, Map<String, Any?>) -> Boolean> = emptyList(),
    private val orders: List<FieldPath> = emptyList(),
    private val start: Pair<List<Any?>, Boolean>? = null,
    private val end: List<Any?>? = null,
    private val limit: Long? = null
) {
    private fun copy(
        filters: List<(String, Map<String, Any?>) -> Boolean> = this.filters,
        orders: List<FieldPath> = this.orders,
        start: Pair<List<Any?>, Boolean>? = this.start,
        end: List<Any?>? = this.end,
        limit: Long? = this.limit
    ) = Query(firestore, collectionPath, filters, orders, start, end, limit)

    private fun where(field: String, test: (Any?) -> Boolean): Query {
        val path = FieldPath.of(field)
        return copy(filters = filters + { id, data -> path.has(id, data) && test(path.valueIn(id, data)) })
    }

    fun whereEqualTo(field: String, value: Any?): Query {
        val v = CustomClassMapper.serialize(value)
        return where(field) { Values.compare(it, v) == 0 }
    }

    /**
     * An empty list is accepted and simply matches nothing; real Firestore throws
     * IllegalArgumentException for an empty 'in' list.
     */
    fun whereIn(field: String, values: List<Any?>): Query {
        val vs = values.map { CustomClassMapper.serialize(it) }
        return where(field) { x -> vs.any { Values.compare(x, it) == 0 } }
    }

    fun whereArrayContains(field: String, value: Any?): Query {
        val v = CustomClassMapper.serialize(value)
        return where(field) { x -> x is List<*> && x.any { Values.compare(it, v) == 0 } }
    }

    fun whereGreaterThan(field: String, value: Any): Query {
        val v = CustomClassMapper.serialize(value)
        return where(field) { Values.sameKind(it, v) && Values.compare(it, v) > 0 }
    }

    fun orderBy(field: String) = orderBy(FieldPath.of(field))

    fun orderBy(fieldPath: FieldPath) = copy(orders = orders + fieldPath)

    /**
     * Cursor values beyond the sort keys (the orderBy fields plus the document id) are ignored by
     * compareKeys here; real Firestore throws when given more values than orderBy clauses.
     */
    fun startAt(vararg fieldValues: Any?) = copy(start = fieldValues.map { CustomClassMapper.serialize(it) } to true)

    fun startAfter(vararg fieldValues: Any?) = copy(start = fieldValues.map { CustomClassMapper.serialize(it) } to false)

    fun endAt(vararg fieldValues: Any?) = copy(end = fieldValues.map { CustomClassMapper.serialize(it) })

    fun limit(limit: Long) = copy(limit = limit)

    fun get(): Task<QuerySnapshot> = Tasks.forResult(run())

    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration =
        firestore.listen({ run() }, listener)

    private fun run(): QuerySnapshot {
        val sortKeys = orders + FieldPath.documentId()
        val rows = firestore.children(collectionPath)
            .filter { (path, data) -> val id = path.substringAfterLast('/'); orders.all { it.has(id, data) } && filters.all { it(id, data) } }
            .map { (path, data) -> Triple(path, data, sortKeys.map { it.valueIn(path.substringAfterLast('/'), data) }) }
            .sortedWith { a, b -> compareKeys(a.third, b.third) }
            .filter { row ->
                val s = start?.let { (values, inclusive) -> compareKeys(row.third, values).let { if (inclusive) it >= 0 else it > 0 } } ?: true
                val e = end?.let { compareKeys(row.third, it) <= 0 } ?: true
                s && e
            }
            .let { if (limit != null) it.take(limit.toInt()) else it }
        return QuerySnapshot(rows.map { QueryDocumentSnapshot(DocumentReference(firestore, it.first), it.second) })
    }

    /** Compares a row's sort keys with a cursor's values, over as many values as the cursor has. */
    private fun compareKeys(keys: List<Any?>, values: List<Any?>): Int {
        for (i in 0 until minOf(keys.size, values.size)) {
            val c = Values.compare(keys[i], values[i])
            if (c != 0) return c
        }
        return 0
    }
}

class FieldPath private constructor(private val segments: List<String>?) {

    internal fun has(id: String, data: Map<String, Any?>): Boolean =
        segments == null || lookup(data) != null

    internal fun valueIn(id: String, data: Map<String, Any?>): Any? = if (segments == null) id else lookup(data)?.value

    private fun lookup(data: Map<String, Any?>): Map.Entry<String, Any?>? {
        var map: Map<*, *> = data
        for ((i, s) in segments!!.withIndex()) {
            if (!map.containsKey(s)) return null
            val v = map[s]
            if (i == segments.size - 1) return java.util.AbstractMap.SimpleEntry(s, v)
            map = v as? Map<*, *> ?: return null
        }
        return null
    }

    companion object {
        @JvmStatic
        fun documentId() = FieldPath(null)

        @JvmStatic
        fun of(vararg fieldNames: String) = FieldPath(fieldNames.flatMap { it.split('.') })
    }
}

/** Firestore's ordering of values: null, booleans, numbers, timestamps, strings, references, arrays, maps. */
internal object Values {
    private fun rank(v: Any?) = when (v) {
        null -> 0
        is Boolean -> 1
        is Number -> 2
        is com.google.firebase.Timestamp -> 3
        is String -> 4
        is DocumentReference -> 5
        is List<*> -> 6
        else -> 7
    }

    fun sameKind(a: Any?, b: Any?) = rank(a) == rank(b)

    fun compare(a: Any?, b: Any?): Int {
        val r = rank(a).compareTo(rank(b))
        if (r != 0) return r
        return when (a) {
            null -> 0
            is Boolean -> a.compareTo(b as Boolean)
            is Number -> a.toDouble().compareTo((b as Number).toDouble())
            is com.google.firebase.Timestamp -> a.compareTo(b as com.google.firebase.Timestamp)
            is String -> a.compareTo(b as String)
            is DocumentReference -> a.path.compareTo((b as DocumentReference).path)
            is List<*> -> {
                val l = b as List<*>
                for (i in 0 until minOf(a.size, l.size)) compare(a[i], l[i]).let { if (it != 0) return it }
                a.size.compareTo(l.size)
            }
            else -> if (a == b) 0 else a.hashCode().compareTo(b.hashCode())
        }
    }
}
