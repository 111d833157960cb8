/*
 * Ad categories, each with a lowercase string form.
 */
package com.lantatra.clubok.model

enum class AdType(private val type: String) {
    BRANDED("branded"),
    CPS("cps"),
    NONE("none");

    fun getType(): String {
        return type
    }

    companion object {
        fun getRole(string: String): AdType {
            // Any casing of a constant's name matches it, and unknown names fall back to NONE
            // instead of throwing.
            return try {
                AdType.valueOf(string.toUpperCase())
            } catch (e: Exception) {
                NONE
            }
        }
    }
}
