/*
 * Battle opponent colours, each paired with a lowercase string form.
 */
package com.lantatra.clubok.constants

enum class BattleOpponentType(val type: String) {
    RED("red"),
    BLUE("blue"),
    GREEN("green");

    companion object {
        fun getType(string: String): BattleOpponentType {
            return try {
                valueOf(string.toUpperCase())
            } catch (e: Exception) {
                BLUE
            }
        }
    }
}
