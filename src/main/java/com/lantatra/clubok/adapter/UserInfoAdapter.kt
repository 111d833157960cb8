/*
 * Lists users through a ListAdapter. When isSelectionEnabled is set, taps add users to
 * selectedUsers or remove them instead of forwarding to onClickListener. Selection is held both in
 * selectedUsers and in each User's isChecked flag. The selector view reads that flag on bind and
 * after each toggle. Without selection mode the selector stays gone.
 */
package com.lantatra.clubok.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lantatra.clubok.databinding.UserInfoItemBinding
import com.lantatra.clubok.model.User
import com.lantatra.clubok.utility.gone
import com.lantatra.clubok.utility.visible

class UserInfoAdapter(
    val onClickListener: OnClickListener,
    val isSelectionEnabled: Boolean = false
) : ListAdapter<User, UserInfoAdapter.UserInfoViewHolder>(DiffCallback) {
    val selectedUsers = mutableListOf<User>()

    class OnClickListener(val clickListener: (User) -> Unit) {
        fun onClick(user: User) = clickListener(user)
    }

    class UserInfoViewHolder(var binding: UserInfoItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(user: User) {
            binding.model = user
            binding.executePendingBindings()
        }
    }

    companion object DiffCallback : DiffUtil.ItemCallback<User>() {
        /**
         * Compares by identity, so a newly built User with equal data counts as a removed item
         * plus an inserted one, not as an updated one.
         */
        override fun areItemsTheSame(oldItem: User, newItem: User): Boolean = oldItem === newItem

        override fun areContentsTheSame(oldItem: User, newItem: User): Boolean = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserInfoViewHolder =
        UserInfoViewHolder(
            UserInfoItemBinding.inflate(
                LayoutInflater.from(parent.context)
            )
        )

    override fun onBindViewHolder(holder: UserInfoViewHolder, position: Int) {
        val user = getItem(position)
        holder.bind(user)
        holder.itemView.setOnClickListener {
            if (!isSelectionEnabled)
                onClickListener.onClick(user)
            else {
                // contains and remove use User's equals, not the identity check that DiffCallback
                // uses.
                if (selectedUsers.contains(user)) {
                    selectedUsers.remove(user)
                    user.isChecked = false
                } else {
                    selectedUsers.add(user)
                    user.isChecked = true
                }
                // Only this row's selector is refreshed. No notify call is made, so other rows
                // refresh when they are next bound.
                holder.binding.selector.setVisibility(user)
            }
        }
        holder.binding.selector.setVisibility(user)
    }

    private fun View.setVisibility(user: User) {
        if (user.isChecked && isSelectionEnabled) {
            visible()
        } else {
            gone()
        }
    }

    /**
     * Clears only the isChecked flags. selectedUsers keeps its entries and no rebind is triggered,
     * so visible selectors change on their next bind.
     */
    fun cleanSelectedUsers() {
        selectedUsers.forEach { it.isChecked = false }
    }
}
