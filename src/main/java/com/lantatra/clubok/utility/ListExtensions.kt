/*
 * Empties a mutable list by removing each element through its iterator.
 */
package com.lantatra.clubok.utility

fun <T: Any> MutableList<T>.cleanSafe() {
    val iter = this.iterator()
    while (iter.hasNext()) {
        iter.next()
        iter.remove()
    }
}
