/*
 * Successful Result variant wrapping its data; out makes it covariant.
 */
package com.lantatra.clubok.model

data class Success<out T>(val data: T): Result<T>()
