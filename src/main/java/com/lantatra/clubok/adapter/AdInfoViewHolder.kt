/*
 * Fills one ad row from an AdModel through its data binding.
 */
package com.lantatra.clubok.adapter

import androidx.recyclerview.widget.RecyclerView

import com.lantatra.clubok.databinding.AdInfoItemBinding
import com.lantatra.clubok.model.AdModel

class AdInfoViewHolder(val binding: AdInfoItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(participant: AdModel) {
        binding.model = participant
        // Applies the model right away, so the row shows it before RecyclerView measures and draws
        // the row.
        binding.executePendingBindings()
    }
}
