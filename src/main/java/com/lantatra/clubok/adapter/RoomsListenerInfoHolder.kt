/*
 * Puts one RoomUser into a listener row and applies it immediately, so a recycled row is not drawn
 * with the previous participant.
 */
package com.lantatra.clubok.adapter

import com.lantatra.clubok.databinding.ListenerInfoItemBinding
import com.lantatra.clubok.model.RoomUser

class RoomsListenerInfoHolder(var binding: ListenerInfoItemBinding) : MultiViewHolder<RoomUser>(binding.root) {

    override fun bind(participant: RoomUser) {
        binding.model = participant
        binding.executePendingBindings()
    }
}
