/*
 * Binds a RoomUser to the moderator info layout and runs its pending bindings at once rather than
 * on the next frame.
 */
package com.lantatra.clubok.adapter

import com.lantatra.clubok.databinding.ModeratorInfoItemBinding
import com.lantatra.clubok.model.RoomUser

class RoomsModeratorInfoHolder(var binding: ModeratorInfoItemBinding) : MultiViewHolder<RoomUser>(binding.root) {
    override fun bind(participant: RoomUser) {
        binding.model = participant
        binding.executePendingBindings()
    }
}
