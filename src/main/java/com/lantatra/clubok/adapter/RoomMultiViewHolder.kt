/*
 * Sealed base for view holders each bound to one RoomMultiModel subtype.
 */
package com.lantatra.clubok.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lantatra.clubok.model.RoomMultiModel

sealed class RoomMultiViewHolder<E : RoomMultiModel>(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    abstract fun bind(roomItem: E)
}
