/*
 * Groups a section of room users with an optional title, view type, room type and a mutable ad.
 */
package com.lantatra.clubok.adapter

import com.lantatra.clubok.constants.RoomType
import com.lantatra.clubok.model.AdModel
import com.lantatra.clubok.model.RoomUser

data class ParentModel(val title: String? = "", val list: MutableList<RoomUser>, val viewType: ViewType,val roomType:RoomType? = null,var ad : AdModel? = null)
