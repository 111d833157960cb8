/*
 * Displays ActivityModel entries in a RecyclerView and reports row taps to a lambda the caller
 * supplies. onBindViewHolder takes the item at the given position and installs a click handler
 * that forwards that item through OnClickListener. It then fills the row with
 * ClubokActivityViewHolder.bind, which sets the binding model and flushes it.
 */
package com.lantatra.clubok.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.lantatra.clubok.databinding.ActivityListItemBinding
import com.lantatra.clubok.model.ActivityModel

class ApplicationActivityAdapter(val onClickListener: OnClickListener) :
    ListAdapter<ActivityModel, ApplicationActivityAdapter.ClubokActivityViewHolder>(DiffCallback) {

    /**
     * Items match only by reference, so a list rebuilt with fresh but equal ActivityModel objects
     * is diffed as a full replacement.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<ActivityModel>() {
        override fun areItemsTheSame(oldItem: ActivityModel, newItem: ActivityModel): Boolean {
            return oldItem === newItem
        }

        override fun areContentsTheSame(oldItem: ActivityModel, newItem: ActivityModel): Boolean {
            return oldItem == newItem
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClubokActivityViewHolder =
        ClubokActivityViewHolder(ActivityListItemBinding.inflate(LayoutInflater.from(parent.context)))

    class ClubokActivityViewHolder(private var binding: ActivityListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(activity: ActivityModel) {
            binding.model = activity
            binding.executePendingBindings()
        }
    }

    class OnClickListener(val clickListener: (ActivityModel) -> Unit) {
        fun onClick(activityUser: ActivityModel) = clickListener(activityUser)
    }

    override fun onBindViewHolder(holder: ClubokActivityViewHolder, position: Int) {
        val entry = getItem(position)
        // The handler captures this bind's entry, so a recycled row reports its current item and
        // not the one it first showed.
        holder.itemView.setOnClickListener { onClickListener.onClick(entry) }
        holder.bind(entry)
    }
}
