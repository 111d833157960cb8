/*
 * Row holder for the CONTACT layout: bind sets the binding's model and applies it immediately.
 */
package com.lantatra.clubok.adapter

import com.lantatra.clubok.databinding.ContactItemBinding
import com.lantatra.clubok.model.User

class ContactListViewHolder (var binding: ContactItemBinding)
    :ContactViewHolder<User>(binding.root){
    override fun bind(user: User) {
        binding.model=user
        binding.executePendingBindings()
    }
}
