/*
 * Lists users as moderator cards, letting taps on any user except the signed-in one reach the
 * caller's callback. Both onBindViewHolder and setText compare each item with
 * UserHelper.currentUser by equality. That user gets no click listener and is labelled with the
 * battle_moderator_you string while the last name is hidden, and everyone else shows first and
 * last name. The holder keeps the Context passed to bind so setText can read strings and colors.
 */
package com.lantatra.clubok.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lantatra.clubok.R
import com.lantatra.clubok.databinding.ModeratorViewBinding
import com.lantatra.clubok.helper.UserHelper
import com.lantatra.clubok.model.User
import com.lantatra.clubok.utility.gone

class ModeratorListAdapter constructor(
    private val context: Context,
    val onClickListener: OnClickListener
) :
    ListAdapter<User, ModeratorListAdapter.ModeratorViewHolder>(
        DiffCallback
    ) {

    companion object DiffCallback : DiffUtil.ItemCallback<User>() {
        override fun areItemsTheSame(oldItem: User, newItem: User): Boolean {
            return oldItem === newItem
        }

        override fun areContentsTheSame(oldItem: User, newItem: User): Boolean {
            return oldItem == newItem
        }
    }

    class OnClickListener(val clickListener: (userItem: User) -> Unit) {
        fun onClick(userItem: User) = clickListener(userItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModeratorViewHolder {
        // Inflated with no parent, so the root's own layout_ attributes are not applied and
        // RecyclerView supplies default layout params.
        return ModeratorViewHolder(
            ModeratorViewBinding.inflate(
                LayoutInflater.from(parent.context)
            )
        )
    }

    override fun onBindViewHolder(holder: ModeratorViewHolder, position: Int) {
        val userItem = this.getItem(position)
        // The else branch clears the listener because a recycled holder may still carry one set
        // for another user.
        if (userItem != UserHelper.currentUser)
            holder.itemView.setOnClickListener {
                onClickListener.onClick(userItem)
            }
        else
            holder.itemView.setOnClickListener(null)
        holder.bind(userItem, context)
    }

    class ModeratorViewHolder(private var binding: ModeratorViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private var holderContext: Context? = null

        fun bind(user: User, context: Context) {
            holderContext = context
            binding.model = user
            setText(user)

            binding.executePendingBindings()
        }

        private fun setText(userItem: User) {

            // A user missing either name returns here, before the label, visibility and background
            // changes below.
            if (userItem.firstName.isNullOrBlank() || userItem.lastName.isNullOrBlank()) {
                return
            }
            if (userItem == UserHelper.currentUser) {
                binding.firstNameModerator.text =
                    holderContext?.resources?.getString(R.string.battle_moderator_you)
                binding.lastNameModerator.gone()
            } else {
                binding.firstNameModerator.text = userItem.firstName
                binding.lastNameModerator.text = userItem.lastName
                // Needed because a holder last used for the current user had this view set to
                // gone.
                binding.lastNameModerator.visibility = View.VISIBLE
            }
            val firstNameParam = ConstraintSet()
            firstNameParam.constrainWidth(
                binding.firstNameModerator.id,
                ConstraintSet.WRAP_CONTENT
            )
            firstNameParam.constrainWidth(
                binding.lastNameModerator.id,
                ConstraintSet.WRAP_CONTENT
            )
            // bind always stores a context before calling setText, so both name backgrounds are
            // set to fui_transparent on every call that reaches here.
            holderContext?.let {

                binding.firstNameModerator
                    .setBackgroundColor(ContextCompat.getColor(it, R.color.fui_transparent))
                binding.lastNameModerator
                    .setBackgroundColor(ContextCompat.getColor(it, R.color.fui_transparent))

            }
        }
    }
}
