/*
 * A Gson-parsed response body whose JSON field room_id fills roomId.
 */
package com.lantatra.clubok.model

import com.google.gson.annotations.SerializedName

data class RoomResponse(
    @SerializedName("room_id")
    val roomId: String
)
