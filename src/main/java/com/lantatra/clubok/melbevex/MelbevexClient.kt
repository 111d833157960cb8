/*
 * Declares how to connect a user, join a meeting by id, mute, hold, resume, reconnect and read
 * call state. By default, disconnect keeps the user session and call does not force a rejoin.
 */
package com.lantatra.clubok.melbevex

import com.lantatra.clubok.model.VoxUser

interface MelbevexClient {
    fun addListener(listener: MelbevexClientImpl.MelbevexClientListener)
    fun connectToMelbevex(voxUser: VoxUser)
    fun disconnect(cleanUserSession: Boolean = false)
    fun mute(mute:Boolean)
    fun holdCall()
    fun resumeCall()
    fun call(meetingId: String, voxUser: VoxUser, reconnect:Boolean = false)
    fun reconnect()
    fun getCallState(): CallState
    fun isMuted(): Boolean
}
