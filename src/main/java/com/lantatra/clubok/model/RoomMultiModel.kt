/*
 * A sealed parent shared by Room and RoomLoadMoreModel, so one list can hold both.
 */
package com.lantatra.clubok.model

sealed class RoomMultiModel
