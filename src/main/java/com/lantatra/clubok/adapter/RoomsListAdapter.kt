/*
 * Feeds a RecyclerView with a mixed list of rooms and load-more entries, using one of three row
 * layouts. getItemViewType picks a view type per item, onCreateViewHolder inflates the matching
 * holder, and onBindViewHolder wires the click, sets the bottom margin and calls that holder's
 * bind.
 */
package com.lantatra.clubok.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lantatra.clubok.databinding.BattleCardItemBinding
import com.lantatra.clubok.databinding.RoomCardItemBinding
import com.lantatra.clubok.databinding.RoomsLoadMoreBinding
import com.lantatra.clubok.model.Room
import com.lantatra.clubok.model.RoomLoadMoreModel
import com.lantatra.clubok.model.RoomMultiModel
import com.lantatra.clubok.utility.MeasureUtils
import com.lantatra.clubok.utility.gone

class RoomsListAdapter(
    val onClickListener: OnClickListener,
    val context:Context,
    private val bottomPadding: Float = MeasureUtils.getDptoPx(96f, context) ): ListAdapter<RoomMultiModel,RoomMultiViewHolder<out RoomMultiModel>>(DiffCallback) {

    private var VIEW_TYPE_ROOM = 0
    private val VIEW_TYPE_LOADING = 1
    private val VIEW_TYPE_BATTLE = 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomMultiViewHolder<out RoomMultiModel> {
      // An unknown view type falls back to the plain room card; each layout is inflated without
      // attaching, since RecyclerView attaches the row itself.
      return  when (viewType) {
          VIEW_TYPE_LOADING -> RoomsLoadMoreHolder(RoomsLoadMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false))
          VIEW_TYPE_ROOM -> RoomsListViewHolder(RoomCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
          VIEW_TYPE_BATTLE -> RoomBattleViewHolder(BattleCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
          else -> {
             RoomsListViewHolder(RoomCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
          }
        }


    }

    override fun getItemViewType(position: Int): Int {
        return try {
            val item = getItem(position)
            // Only a type of exactly "battle" gets the battle card; any other room type gets the
            // standard card.
            return when (item) {
                is RoomLoadMoreModel -> VIEW_TYPE_LOADING
                is Room ->
                   when (item.type) {
                       "battle" -> VIEW_TYPE_BATTLE
                       else -> VIEW_TYPE_ROOM
                   }
            }
        } catch (e: Exception) {
            Log.e("RoomsListAdapter", "$e")
        }
    }

    override fun onBindViewHolder(holder: RoomMultiViewHolder<out RoomMultiModel>, position: Int) {

        val item = getItem(position)

        holder.itemView.setOnClickListener {
            onClickListener.onClick(item)
        }

            // Only the last item gets the extra bottom margin
            (holder.itemView.layoutParams as RecyclerView.LayoutParams).apply {
                // Non-last rows are reset to 0 because holders are reused and would keep an old
                // margin; with five items only position 4 gets bottomPadding.
                bottomMargin = if (position == currentList.lastIndex) bottomPadding.toInt() else 0
            }.also { holder.itemView.layoutParams = it }


            if (item == null) {
                holder.itemView.gone()
            }

            // The unchecked cast relies on the holder having been created for the view type
            // getItemViewType chose for this item.
            item?.let { (holder as RoomMultiViewHolder<RoomMultiModel>).bind(it) }
    }

    class OnClickListener(val clickListener: (roomItem: RoomMultiModel) -> Unit) {
        fun onClick(roomItem: RoomMultiModel) = clickListener(roomItem)
    }

    companion object DiffCallback : DiffUtil.ItemCallback<RoomMultiModel>() {
        override fun areItemsTheSame(oldItem: RoomMultiModel, newItem: RoomMultiModel): Boolean {
            // Items match only as the same object, so a rebuilt list of new but equal instances
            // diffs as removals and insertions.
            return oldItem === newItem
        }

        override fun areContentsTheSame(oldItem: RoomMultiModel, newItem: RoomMultiModel): Boolean {
            return oldItem == newItem
        }
    }
}
