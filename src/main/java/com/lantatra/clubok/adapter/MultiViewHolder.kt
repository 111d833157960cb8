/*
 * Sealed base for RecyclerView holders whose subclasses each show one RoomUser through bind.
 */
package com.lantatra.clubok.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lantatra.clubok.model.RoomUser

sealed class MultiViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(participant: RoomUser)
}
