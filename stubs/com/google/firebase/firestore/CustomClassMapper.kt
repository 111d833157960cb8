// Part of the Firestore stand-in (com.google.firebase:firebase-firestore, not served here): maps
// objects to stored fields and back through their getters and setters, honouring @PropertyName,
// @Exclude and @DocumentId. Integers are stored as Long, Dates as Timestamp.
package com.google.firebase.firestore

import com.google.firebase.Timestamp
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.util.Date

internal object CustomClassMapper {

    fun serialize(value: Any?): Any? = when (value) {
        null, is String, is Boolean, is Timestamp, is DocumentReference, is FieldValue -> value
        is Int, is Long, is Short, is Byte -> (value as Number).toLong()
        is Number -> value.toDouble()
        is Date -> Timestamp(value)
        is Enum<*> -> value.name
        is Map<*, *> -> LinkedHashMap<String, Any?>().also { m -> value.forEach { (k, v) -> m[k as String] = serialize(v) } }
        is Collection<*> -> value.map { serialize(it) }
        is Array<*> -> value.map { serialize(it) }
        else -> fromObject(value)
    }

    /** Stored fields as the app reads them through getData/get: copies, so the store stays untouched. */
    fun plain(value: Any?): Any? = when (value) {
        is Map<*, *> -> LinkedHashMap<String, Any?>().also { m -> value.forEach { (k, v) -> m[k as String] = plain(v) } }
        is List<*> -> value.map { plain(it) }
        else -> value
    }

    /**
     * Only public getters are read, so a class that exposes its data through public fields alone
     * serializes to an empty map here; the real mapper reads public fields as well.
     */
    private fun fromObject(obj: Any): Map<String, Any?> {
        val out = LinkedHashMap<String, Any?>()
        val cls = obj.javaClass
        for (m in cls.methods) {
            if (Modifier.isStatic(m.modifiers) || m.parameterCount != 0 || m.declaringClass == Any::class.java) continue
            val bean = beanName(m, if (m.returnType == Boolean::class.javaPrimitiveType || m.returnType == Boolean::class.javaObjectType) listOf("get", "is") else listOf("get")) ?: continue
            val field = field(cls, bean)
            if (m.isAnnotationPresent(Exclude::class.java) || field?.isAnnotationPresent(Exclude::class.java) == true) continue
            if (m.isAnnotationPresent(DocumentId::class.java) || field?.isAnnotationPresent(DocumentId::class.java) == true) continue
            val name = m.getAnnotation(PropertyName::class.java)?.value
                ?: field?.getAnnotation(PropertyName::class.java)?.value ?: bean
            out[name] = serialize(m.invoke(obj))
        }
        return out
    }

    fun <T> toObject(data: Map<String, Any?>, cls: Class<T>, ref: DocumentReference?): T {
        val ctor = cls.getDeclaredConstructor().apply { isAccessible = true }
        val obj = ctor.newInstance()
        for (m in cls.methods) {
            if (Modifier.isStatic(m.modifiers) || m.parameterCount != 1) continue
            val bean = beanName(m, listOf("set")) ?: continue
            val field = field(cls, bean)
            if (m.isAnnotationPresent(Exclude::class.java) || field?.isAnnotationPresent(Exclude::class.java) == true) continue
            if (field?.isAnnotationPresent(DocumentId::class.java) == true) continue
            val name = m.getAnnotation(PropertyName::class.java)?.value
                ?: field?.getAnnotation(PropertyName::class.java)?.value ?: bean
            if (!data.containsKey(name)) continue
            val value = convert(data[name], m.genericParameterTypes[0])
            if (value == null && m.parameterTypes[0].isPrimitive) continue
            m.invoke(obj, value)
        }
        if (ref != null) {
            var c: Class<*>? = cls
            while (c != null && c != Any::class.java) {
                for (f in c.declaredFields) if (f.isAnnotationPresent(DocumentId::class.java)) {
                    f.isAccessible = true
                    f.set(obj, if (f.type == DocumentReference::class.java) ref else ref.id)
                }
                c = c.superclass
            }
        }
        return obj
    }

    fun convert(value: Any?, type: Type): Any? {
        if (value == null) return null
        return when (type) {
            is WildcardType -> convert(value, type.upperBounds[0])
            is ParameterizedType -> {
                val raw = type.rawType as Class<*>
                val args = type.actualTypeArguments
                when {
                    Map::class.java.isAssignableFrom(raw) ->
                        LinkedHashMap<String, Any?>().also { m -> (value as Map<*, *>).forEach { (k, v) -> m[k as String] = convert(v, args[1]) } }
                    Set::class.java.isAssignableFrom(raw) -> (value as List<*>).mapTo(LinkedHashSet()) { convert(it, args[0]) }
                    Collection::class.java.isAssignableFrom(raw) -> (value as List<*>).mapTo(ArrayList()) { convert(it, args[0]) }
                    else -> convert(value, raw)
                }
            }
            is Class<*> -> when {
                type == String::class.java -> value as String
                type == Boolean::class.javaObjectType || type == Boolean::class.javaPrimitiveType -> value as Boolean
                // toInt silently wraps a Long outside the 32-bit range, where the real mapper
                // throws a numeric-range error.
                type == Int::class.javaObjectType || type == Int::class.javaPrimitiveType -> (value as Number).toInt()
                type == Long::class.javaObjectType || type == Long::class.javaPrimitiveType -> (value as Number).toLong()
                type == Double::class.javaObjectType || type == Double::class.javaPrimitiveType -> (value as Number).toDouble()
                type == Float::class.javaObjectType || type == Float::class.javaPrimitiveType -> (value as Number).toFloat()
                type == Date::class.java -> (value as Timestamp).toDate()
                type.isEnum -> type.enumConstants.first { (it as Enum<*>).name == value }
                type == Any::class.java || type.isInstance(value) && value !is Map<*, *> -> plain(value)
                Map::class.java.isAssignableFrom(type) || Collection::class.java.isAssignableFrom(type) -> plain(value)
                value is Map<*, *> -> @Suppress("UNCHECKED_CAST") toObject(value as Map<String, Any?>, type, null)
                else -> throw RuntimeException("Could not deserialize object. Can't convert ${value.javaClass.name} to ${type.name}")
            }
            else -> value
        }
    }

    private fun beanName(m: Method, prefixes: List<String>): String? {
        val p = prefixes.firstOrNull { m.name.startsWith(it) && m.name.length > it.length } ?: return null
        return m.name.substring(p.length).replaceFirstChar { it.lowercaseChar() }
    }

    /** The backing field of a bean property; Kotlin keeps "isX" as the field name of property isX. */
    private fun field(cls: Class<*>, bean: String): Field? {
        var c: Class<*>? = cls
        while (c != null && c != Any::class.java) {
            for (name in listOf(bean, "is" + bean.replaceFirstChar { it.uppercaseChar() })) {
                try {
                    return c.getDeclaredField(name)
                } catch (_: NoSuchFieldException) {
                }
            }
            c = c.superclass
        }
        return null
    }
}
