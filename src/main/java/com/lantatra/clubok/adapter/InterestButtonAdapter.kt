/*
 * Shows interests as toggle buttons in a RecyclerView. A tap flips the interest's selected flag,
 * updates the button's selected look and reports the interest to an
 * InterestNestedAdapter.OnClickListener. Each label is taken from the interest field that matches
 * the language string given at construction.
 */
package com.lantatra.clubok.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lantatra.clubok.databinding.InterestItemBinding
import com.lantatra.clubok.model.Interest

//recyclerview adapter
//used for interest selection
class InterestButtonAdapter(
    private val language:String,
    private val onClickListener:InterestNestedAdapter.OnClickListener
)
    :ListAdapter<Interest, InterestButtonAdapter.InterestButtonViewHolder>(DiffCallback){
    /**
     * Identity comparison: equal data in a new Interest instance counts as a new item.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<Interest>() {
        override fun areItemsTheSame(oldItem: Interest, newItem: Interest): Boolean {
            return oldItem === newItem
        }

        override fun areContentsTheSame(oldItem: Interest, newItem: Interest): Boolean {
            return oldItem == newItem
        }
    }
    class InterestButtonViewHolder
        (private var binding: InterestItemBinding)
        :RecyclerView.ViewHolder(binding.root){
        // Exposed so onBindViewHolder can set the selected state and the click listener.
        val button=binding.button
            fun bind(item:String){
                binding.button.text=item
            }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): InterestButtonViewHolder {
        val binding= InterestItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return InterestButtonViewHolder(binding)
    }

    override fun onBindViewHolder(holder: InterestButtonViewHolder, position: Int) {
        val interest=getItem(position)
        fun check(v:View){
            val button=v as Button
            // Set from the model on every bind, so a recycled button never keeps another row's
            // state.
            button.isSelected=interest.selected
            button.isPressed=false
        }
            check(holder.button)
        holder.button.setOnClickListener{

                // The Interest is changed in place and the list is not resubmitted, so only this
                // button's look is refreshed.
                interest.selected=!(interest.selected)

                check(it)

                onClickListener.onClick(interest)

        }
        // For example, "Русский" selects ru, and any unlisted language falls back to en.
        val en = when(language){
            "English"->interest.en
            "हिंदी"->interest.hin
            "Русский"->interest.ru
            else->interest.en
        }

        holder.bind(en)
    }
}
