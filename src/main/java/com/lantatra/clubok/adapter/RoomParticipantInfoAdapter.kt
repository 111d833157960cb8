/*
 * Shows the RoomUser rows of one room section, taking every row's layout from the adapter-wide
 * type instead of per-item view types. ParentNestedAdapter sets type before attaching the adapter.
 * onCreateViewHolder then builds a speaker, listener or moderator holder, and onBindViewHolder
 * binds the user and wires a tap to the shared OnClickListener.
 */
package com.lantatra.clubok.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.lantatra.clubok.databinding.ListenerInfoItemBinding
import com.lantatra.clubok.databinding.ModeratorInfoItemBinding
import com.lantatra.clubok.databinding.SpeakerInfoItemBinding
import com.lantatra.clubok.model.RoomUser

class RoomParticipantInfoAdapter(
    val onClickListener: ParentNestedAdapter.OnClickListener

) :
    ListAdapter<RoomUser, MultiViewHolder<RoomUser>>(
        DiffCallback) {
        /**
         * Read only when holders are created, so existing holders keep their layout if type
         * changes later.
         */
        var type = ViewType.SPEAKER_TYPE


    companion object DiffCallback : DiffUtil.ItemCallback<RoomUser>() {
        /**
         * Users match only by identity, so an equal but rebuilt RoomUser counts as a different
         * row.
         */
        override fun areItemsTheSame(oldItem: RoomUser, newItem: RoomUser): Boolean {
            return oldItem === newItem
        }

        override fun areContentsTheSame(oldItem: RoomUser, newItem: RoomUser): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,

    ): MultiViewHolder<RoomUser> {

        // The viewType argument is unused; AD_TYPE or any unmatched type falls back to the
        // listener layout.
        return when (type) {
            ViewType.SPEAKER_TYPE ->
                RoomsSpeakersInfoHolder(
                    SpeakerInfoItemBinding.inflate(LayoutInflater.from(parent.context),
                        parent,
                        false))
            ViewType.LISTENER_TYPE ->
                RoomsListenerInfoHolder(
                    ListenerInfoItemBinding.inflate(LayoutInflater.from(parent.context),
                        parent,
                        false))
            ViewType.MODERATOR_TYPE ->
                RoomsModeratorInfoHolder(
                    ModeratorInfoItemBinding.inflate(LayoutInflater.from(parent.context),
                        parent,
                        false))
            else -> {
                RoomsListenerInfoHolder(
                    ListenerInfoItemBinding.inflate(LayoutInflater.from(parent.context),
                        parent,
                        false))
            }
        }
    }

    override fun onBindViewHolder(holder: MultiViewHolder<RoomUser>, position: Int) {
        try {

        getItem(position)?.let { item ->

            holder.bind(item)
            // The tap target is the speaker icon, the whole listener row or the moderator's
            // participantIcon; each bind replaces the old listener, so a recycled holder reports
            // its current user.
            if (holder is RoomsSpeakersInfoHolder) {
                holder.binding.icon.setOnClickListener {
                    onClickListener.onClick(item)
                }

            }else if(holder is RoomsListenerInfoHolder){
                holder.itemView.setOnClickListener {
                    onClickListener.onClick(item)
                }

            }else if(holder is RoomsModeratorInfoHolder)
                    holder.binding.participantIcon.setOnClickListener {
                        onClickListener.onClick(item)
                    }
       }
        }catch (e: Exception){
            // An exception while binding is logged and swallowed, leaving the row partly bound.
            Log.e("Exception", "RoomParticipantInfoAdapter: $e" )
        }
    }

}
