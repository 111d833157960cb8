/*
 * Sealed base, so the adapter's type checks can cover both row holders.
 */
package com.lantatra.clubok.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lantatra.clubok.model.User

sealed class ContactViewHolder<T>(itemView: View)
    :RecyclerView.ViewHolder(itemView){
    abstract fun bind(user: User)
}
