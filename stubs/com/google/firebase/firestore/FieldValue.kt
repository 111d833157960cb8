// Stand-in for FieldValue (com.google.firebase:firebase-firestore, not served here): array
// sentinels that the in-process FirebaseFirestore stand-in resolves against the stored fields.
package com.google.firebase.firestore

abstract class FieldValue private constructor() {

    internal abstract fun resolve(old: Any?): Any?

    private class ArrayUnion(val elements: List<Any?>) : FieldValue() {
        override fun resolve(old: Any?): Any? {
            val list = ArrayList((old as? List<*>) ?: emptyList<Any?>())
            elements.forEach { e -> if (list.none { Values.compare(it, e) == 0 }) list.add(e) }
            return list
        }
    }

    private class ArrayRemove(val elements: List<Any?>) : FieldValue() {
        override fun resolve(old: Any?): Any? =
            ((old as? List<*>) ?: emptyList<Any?>()).filter { x -> elements.none { Values.compare(x, it) == 0 } }
    }

    companion object {
        @JvmStatic
        fun arrayUnion(vararg elements: Any?): FieldValue = ArrayUnion(elements.map { CustomClassMapper.serialize(it) })

        @JvmStatic
        fun arrayRemove(vararg elements: Any?): FieldValue = ArrayRemove(elements.map { CustomClassMapper.serialize(it) })

        /** Writes [fields] (top-level names or dotted paths) over [old], resolving sentinels. */
        internal fun apply(old: Map<String, Any?>, fields: Map<*, *>): Map<String, Any?> {
            val out = LinkedHashMap(old)
            for ((k, v) in fields) {
                val segments = (k as String).split('.')
                var map: MutableMap<String, Any?> = out
                for (s in segments.dropLast(1)) {
                    @Suppress("UNCHECKED_CAST")
                    val inner = LinkedHashMap((map[s] as? Map<String, Any?>) ?: emptyMap())
                    map[s] = inner
                    map = inner
                }
                val last = segments.last()
                map[last] = if (v is FieldValue) v.resolve(map[last]) else v
            }
            return out
        }
    }
}
