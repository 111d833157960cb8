/*
 * Shows a list of AdModel entries in a RecyclerView, with one inflated AdInfoItemBinding row per
 * item, and hands each row its model through AdInfoViewHolder.bind.
 */
package com.lantatra.clubok.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.lantatra.clubok.databinding.AdInfoItemBinding
import com.lantatra.clubok.model.AdModel

class AdAdapter(val onClickListener: ParentNestedAdapter.OnClickListener) :
    ListAdapter<AdModel, AdInfoViewHolder>(DiffCallback) {

    /**
     * Items match only by reference, so a new but equal AdModel instance is diffed as a removal
     * plus an insertion, and the contents check only runs for the very same object.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<AdModel>() {
        override fun areItemsTheSame(oldItem: AdModel, newItem: AdModel): Boolean {
            return oldItem === newItem
        }

        override fun areContentsTheSame(oldItem: AdModel, newItem: AdModel): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdInfoViewHolder =
        AdInfoViewHolder(AdInfoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: AdInfoViewHolder, position: Int) = holder.bind(getItem(position))

}
