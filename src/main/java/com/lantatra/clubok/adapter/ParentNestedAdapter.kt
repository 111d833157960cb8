/*
 * Shows a list of room sections, each row holding its own grid RecyclerView of ads or room
 * participants. ParentNestedViewHolder.bind builds a new inner adapter and picks a grid span count
 * from the section's viewType. It then sets the title, background, clipboard view, ad margins and
 * background height for that section. The OnClickListener is passed unchanged to every inner
 * adapter, so a tap on a user in any nested list reaches one caller-supplied lambda.
 */
package com.lantatra.clubok.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lantatra.clubok.R
import com.lantatra.clubok.constants.RoomType
import com.lantatra.clubok.databinding.RoomInfoParentRvBinding
import com.lantatra.clubok.model.AdType
import com.lantatra.clubok.model.RoomUser
import com.lantatra.clubok.utility.gone
import com.lantatra.clubok.utility.invisible
import com.lantatra.clubok.utility.visible

class ParentNestedAdapter(
        val context: Context,
        private val onClickListener: OnClickListener,
) :
        ListAdapter<ParentModel, ParentNestedAdapter.ParentNestedViewHolder>(DiffCallback) {

    companion object DiffCallback : DiffUtil.ItemCallback<ParentModel>() {
        /**
         * Rows match only when they are the same instance, so an equal but rebuilt ParentModel is
         * diffed as a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: ParentModel, newItem: ParentModel): Boolean {
            return oldItem === newItem
        }

        override fun areContentsTheSame(oldItem: ParentModel, newItem: ParentModel): Boolean {
            return oldItem == newItem
        }

    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
    ): ParentNestedViewHolder {
        // Inflated without attaching, then given full-width, content-height params so each section
        // spans the list and grows with its inner grid.
        return ParentNestedViewHolder(RoomInfoParentRvBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            root.layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
        })
    }

    override fun onBindViewHolder(holder: ParentNestedViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, context, onClickListener)
    }

    class ParentNestedViewHolder(private var binding: RoomInfoParentRvBinding) :
            RecyclerView.ViewHolder(binding.root) {
        fun bind(list: ParentModel, context: Context, onClickListener: OnClickListener) {
            // A new inner adapter is made on every bind, so nothing from a recycled holder's
            // previous section carries over.
            val adapter =
                    when (list.viewType) {
                        ViewType.AD_TYPE -> {
                            AdAdapter(onClickListener)
                        }
                        else -> {
                            RoomParticipantInfoAdapter(onClickListener)
                        }

                    }
            (adapter as? RoomParticipantInfoAdapter)?.let {
                // The participant adapter reads type when it creates holders, so type is set here,
                // before the adapter is attached below.
                it.type = list.viewType
            }

            // Speaker sections get 3 columns, ad sections 1, and moderator, listener or any other
            // type 4.
            val spanCount =
                    if (list.viewType == ViewType.SPEAKER_TYPE) 3 else if (list.viewType == ViewType.AD_TYPE) 1
                    else 4
            val cpsAdMargin = context.resources.getDimension(R.dimen.margin_cps_ad).toInt()
            val brandedAdBgMargin = context.resources.getDimension(R.dimen.margin_branded_ad_bg).toInt()
            val brandedAdTopBottomMargin = context.resources.getDimension(R.dimen.margin_branded_ad_top_bottom).toInt()
            val brandedAdLeftRightMargin = context.resources.getDimension(R.dimen.margin_branded_ad_left_right).toInt()

            val layoutManager = GridLayoutManager(
                    context, spanCount
            )

            binding.speakersRv.layoutManager = layoutManager
            binding.speakersRv.adapter = adapter

            // Only these two types hide the title; listener and moderator sections show it again
            // further down.
            if (list.viewType == ViewType.SPEAKER_TYPE || list.viewType == ViewType.AD_TYPE)
                binding.participantsTitle.gone()

            // Invisible rather than gone keeps the background's space in the layout.
            if (list.viewType == ViewType.SPEAKER_TYPE || list.viewType == ViewType.MODERATOR_TYPE)
                binding.mainBackground.invisible()
            else {
                binding.mainBackground.visible()
            }

            Log.d("roomTypeValue", "list.roomType  = ${list.roomType?.type}")

            if (list.viewType == ViewType.LISTENER_TYPE) {
                binding.mainBackground.visible()
                binding.participantsTitle.visible()
                binding.participantsTitle.text =
                        if (list.roomType == RoomType.CLOSED) context.resources.getString(R.string.conference_auditorium)
                        else context.resources.getString(R.string.audience)
            }

            if (list.viewType == ViewType.MODERATOR_TYPE) {
                binding.participantsTitle.visible()
                binding.participantsTitle.text =
                        context.resources.getString(R.string.battle_moderators)
            }

            // The clipboard view shows only for an empty listener section of a closed room.
            if (list.viewType == ViewType.LISTENER_TYPE &&
                    list.roomType == RoomType.CLOSED && list.list.isEmpty()
            )
                binding.deepLinkClipboard.visible()
            else binding.deepLinkClipboard.gone()

            val layoutParamsMainBackground =
                    binding.mainBackground.layoutParams as ConstraintLayout.LayoutParams
            val layoutParamsAd = binding.adImageView.layoutParams as ConstraintLayout.LayoutParams

            val ad = list.ad
            // A CPS ad gets cpsAdMargin above the background and no image side margins, while
            // other ad types get the branded margins; with no ad the image is removed.
            if (ad != null) {
                layoutParamsMainBackground.topMargin = if (ad.adType != AdType.CPS) brandedAdBgMargin else cpsAdMargin
                layoutParamsAd.topMargin = brandedAdTopBottomMargin
                layoutParamsAd.leftMargin = if (ad.adType == AdType.CPS) 0 else brandedAdLeftRightMargin
                layoutParamsAd.rightMargin = if (ad.adType == AdType.CPS) 0 else brandedAdLeftRightMargin
                binding.adImageView.visible()
            } else {
                layoutParamsMainBackground.topMargin = brandedAdTopBottomMargin
                binding.adImageView.gone()
            }

            // The listener section's background takes two thirds of the screen height
            if (list.viewType == ViewType.LISTENER_TYPE) {
                // Integer arithmetic, e.g. a 2400 px screen gives 4800 / 3 = 1600 px; 0 leaves a
                // ConstraintLayout child sized by its constraints.
                layoutParamsMainBackground.height = context.resources.displayMetrics.heightPixels * 2 / 3
            } else {
                layoutParamsMainBackground.height = 0
            }

            binding.mainBackground.layoutParams = layoutParamsMainBackground
            binding.adImageView.layoutParams = layoutParamsAd
            binding.viewmodel = list
            // Applies the new viewmodel at once, so the row holds its data before it is measured.
            binding.executePendingBindings()
        }
    }

    /**
     * Inner adapters call onClick with the RoomUser whose view was tapped.
     */
    class OnClickListener(val clickListener: (RoomUser) -> Unit) {
        fun onClick(userItem: RoomUser) = clickListener(userItem)
    }
}
