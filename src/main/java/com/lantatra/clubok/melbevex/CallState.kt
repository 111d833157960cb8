/*
 * Names the four states a tracked call can be in.
 */
package com.lantatra.clubok.melbevex

enum class CallState{
    CONNECTED,
    HOLD,
    DISCONNECTED,
    FAILED
}
