/*
 * A data-free singleton subtype of RoomMultiModel, told apart from Room by type checks.
 */
package com.lantatra.clubok.model

object RoomLoadMoreModel: RoomMultiModel()
