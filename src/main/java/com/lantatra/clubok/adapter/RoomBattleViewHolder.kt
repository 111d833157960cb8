/*
 * Binds a battle Room to its card and applies it at once, before RecyclerView lays the row out.
 */
package com.lantatra.clubok.adapter

import com.lantatra.clubok.databinding.BattleCardItemBinding
import com.lantatra.clubok.model.Room

class RoomBattleViewHolder(var binding: BattleCardItemBinding) : RoomMultiViewHolder<Room>(binding.root) {

    override fun bind(roomItem: Room) {
        binding.viewModel = roomItem
        binding.executePendingBindings()
    }
}
