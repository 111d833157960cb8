/*
 * Binds a RoomUser to the speaker info layout, running pending bindings at once instead of on the
 * next frame.
 */
package com.lantatra.clubok.adapter

import com.lantatra.clubok.databinding.SpeakerInfoItemBinding
import com.lantatra.clubok.model.RoomUser

class RoomsSpeakersInfoHolder(var binding: SpeakerInfoItemBinding) : MultiViewHolder<RoomUser>(binding.root) {
    override fun bind(participant: RoomUser) {
        binding.model = participant
        binding.executePendingBindings()
    }
}
