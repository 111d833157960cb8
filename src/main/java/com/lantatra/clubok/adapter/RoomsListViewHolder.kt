/*
 * Shows a Room in the room card by assigning it to the binding and running pending bindings at
 * once.
 */
package com.lantatra.clubok.adapter

import com.lantatra.clubok.databinding.RoomCardItemBinding
import com.lantatra.clubok.model.Room

class RoomsListViewHolder(var binding: RoomCardItemBinding) : RoomMultiViewHolder<Room>(binding.root) {

    override fun bind(roomItem: Room) {
        binding.viewModel = roomItem
        binding.executePendingBindings()
    }
}
