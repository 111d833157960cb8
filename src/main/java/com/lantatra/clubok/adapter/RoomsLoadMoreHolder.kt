/*
 * bind ignores the RoomLoadMoreModel and sets nothing on the binding, so a recycled row keeps its
 * views exactly as inflated.
 */
package com.lantatra.clubok.adapter

import com.lantatra.clubok.databinding.RoomsLoadMoreBinding
import com.lantatra.clubok.model.RoomLoadMoreModel

/**
 * The load-more row at the end of the room list; it shows the same content for every page.
 */
class RoomsLoadMoreHolder(var binding: RoomsLoadMoreBinding) : RoomMultiViewHolder<RoomLoadMoreModel>(binding.root) {

    override fun bind(roomItem: RoomLoadMoreModel) = Unit
}
