/*
 * Command message with a user name and status flag, all nullable.
 */
package com.lantatra.clubok.model

data class SocketMessage(val cmd:String?, val userName:String?,val status:Boolean?)
