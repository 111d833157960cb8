/*
 * Row holder for the SEARCHING layout: bind sets the user on the binding and applies it at once.
 */
package com.lantatra.clubok.adapter

import com.lantatra.clubok.databinding.SearchingContactItemBinding
import com.lantatra.clubok.model.User

class ContactListSearchingViewHolder (var binding: SearchingContactItemBinding)
    :ContactViewHolder<User>(binding.root){
    override fun bind(user: User) {
        binding.model=user
        binding.executePendingBindings()
    }
}
