/*
 * Shows a list of Interests groups, each row holding a title in the chosen language and a nested,
 * horizontally scrolling two-row staggered grid of interest buttons. onBindViewHolder sets the row
 * margin and hands language, group and listener to the holder, which builds a fresh
 * InterestButtonAdapter on every bind. The same OnClickListener is passed down to that inner
 * adapter, so taps on single Interest items reach whoever built this adapter.
 */
package com.lantatra.clubok.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.lantatra.clubok.databinding.InterestListItemBinding
import com.lantatra.clubok.model.Interest
import com.lantatra.clubok.model.Interests
import com.lantatra.clubok.utility.MeasureUtils

class InterestNestedAdapter(
    val language: String,
    val context: Context,
    private val onClickListener: OnClickListener,
    private val bottomPadding: Float = MeasureUtils.getDptoPx(96f, context)
) :
    ListAdapter<Interests, InterestNestedAdapter.InterestNestedViewHolder>(
        DiffCallback
    ) {

    companion object DiffCallback : DiffUtil.ItemCallback<Interests>() {
        override fun areItemsTheSame(oldItem: Interests, newItem: Interests): Boolean {
            // Identity, not equality: a list rebuilt with equal but new objects is diffed as
            // removals and inserts rather than as unchanged rows.
            return oldItem === newItem
        }

        override fun areContentsTheSame(oldItem: Interests, newItem: Interests): Boolean {
            return oldItem == newItem
        }
    }

    class OnClickListener(val clickListener: (subInterests: Interest) -> Unit) {
        fun onClick(subInterests: Interest) =
            clickListener(subInterests)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): InterestNestedAdapter.InterestNestedViewHolder {
        return InterestNestedViewHolder(
            InterestListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: InterestNestedViewHolder, position: Int) {

        val response = this.getItem(position)

        (holder.itemView.layoutParams as RecyclerView.LayoutParams).apply {
            // Rows are recycled, so every non-last row must reset to 0; with 5 groups only
            // position 4 gets the extra bottom padding.
            bottomMargin = if (position == currentList.lastIndex) bottomPadding.toInt() else 0
            // Setting layoutParams again makes the view lay out with the new margin.
            holder.itemView.layoutParams = this
        }
        holder.bind(language, response, context, onClickListener)
    }

    class InterestNestedViewHolder(private var binding: InterestListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            language: String,
            response: Interests,
            context: Context,
            onClickListener: OnClickListener
        ) {
            val adapter =
                InterestButtonAdapter(language, onClickListener)
            // Any language other than the three matched labels falls back to the English title.
            binding.title.text = when (language) {
                "English" -> response.en
                "Русский" -> response.ru
                "हिंदी" -> response.hin
                else -> response.en
            }
            binding.interestRv.layoutManager =
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)
            binding.interestRv.adapter = adapter
            binding.interestRv.setHasFixedSize(false)
            binding.viewModel = response
            // Applies the new viewModel at once so a recycled row does not draw the previous
            // group.
            binding.executePendingBindings()
        }


    }
}
