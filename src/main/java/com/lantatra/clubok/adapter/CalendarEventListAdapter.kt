/*
 * Lists Room entries as calendar event rows and passes a tapped Room to a lambda the caller
 * supplies. Each bind fills the row through CalendarEventViewHolder, which sets the binding model
 * and flushes it. The bind then replaces the row's click handler with one that forwards that Room
 * through OnClickListener.
 */
package com.lantatra.clubok.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.lantatra.clubok.databinding.CalendarEventItemBinding
import com.lantatra.clubok.model.Room

class CalendarEventListAdapter(val onClickListener: OnClickListener) :
    ListAdapter<Room, CalendarEventListAdapter.CalendarEventViewHolder>(DiffCallback) {

    /**
     * Rooms match only by reference, so an equal Room rebuilt in a new list is removed and
     * reinserted rather than updated in place.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<Room>() {
        override fun areItemsTheSame(oldItem: Room, newItem: Room): Boolean {
            return oldItem === newItem
        }

        override fun areContentsTheSame(oldItem: Room, newItem: Room): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarEventViewHolder =
        CalendarEventViewHolder(CalendarEventItemBinding.inflate(LayoutInflater.from(parent.context)))

    override fun onBindViewHolder(holder: CalendarEventViewHolder, position: Int) {
        val entry = getItem(position)
        holder.bind(entry)
        // The handler is set again on each bind, so a recycled view drops the click target of the
        // Room it showed before.
        holder.itemView.setOnClickListener { onClickListener.onClick(entry) }
    }

    class CalendarEventViewHolder(private var binding: CalendarEventItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(eventItem: Room) {
            binding.model = eventItem
            binding.executePendingBindings()
        }
    }

    class OnClickListener(val clickListener: (Room) -> Unit) {
        fun onClick(eventItem: Room) = clickListener(eventItem)
    }
}
