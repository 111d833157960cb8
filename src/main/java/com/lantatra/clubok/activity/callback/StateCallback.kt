/*
 * Reports the start, end and failure of a load to a listener.
 */
package com.lantatra.clubok.activity.callback

import com.lantatra.clubok.constants.ErrorCode

interface StateCallback {
    fun onLoadStarted()
    fun onLoadFinished()
    fun onError(error: ErrorCode)
}
