/*
 * Declares a sealed result type whose value type T is covariant, so a Result<Int> can be used as a
 * Result<Any>.
 */
package com.lantatra.clubok.model

sealed class Result<out T>
