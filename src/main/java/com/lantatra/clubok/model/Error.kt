/*
 * Result subtype for failures, carrying only an ErrorCode.
 */
package com.lantatra.clubok.model

import com.lantatra.clubok.constants.ErrorCode

data class Error<out T>(val error: ErrorCode) : Result<T>()
