/*
 * A tab bar of three text buttons for rooms, people and clubs, inflated from a view binding. A
 * click marks the tapped button as the only selected one, then reports which button it was through
 * the optional listener. setSelected can also be called directly to change the highlighted tab
 * without notifying the listener.
 */
package com.lantatra.clubok.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.lantatra.clubok.databinding.SearchingTabsViewBinding

class SearchingTabsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: SearchingTabsViewBinding =
        SearchingTabsViewBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this
        )

    /**
     * Public references to the binding's buttons, assigned in init.
     */
    var roomsButton: TextView?
    var peopleButton: TextView?
    var clubsButton: TextView?

    var listener: SearchingTabsView.SearchingTabListener? = null

    init {
        roomsButton = binding.roomsButton
        roomsButton?.setOnClickListener { onClick(it) }

        peopleButton = binding.peopleButton
        peopleButton?.setOnClickListener { onClick(it) }

        clubsButton = binding.clubsButton
        clubsButton?.setOnClickListener { onClick(it) }
    }

    /**
     * Selection is updated before the listener runs, so a listener that reads isSelected sees the
     * new tab. Views are compared by reference against the binding's buttons; any other view
     * triggers no callback.
     */
    private fun onClick(v: View){
        setSelected(v)
        if(v == binding.roomsButton){
            listener?.roomButtonClicked()
        }else if(v == binding.peopleButton){
            listener?.peopleButtonClicked()
        }else if(v == binding.clubsButton){
            listener?.clubsButtonClicked()
        }

    }

    /**
     * Clears the selected and pressed states on all three buttons, then selects only the given
     * one, so exactly one tab is highlighted. Null does nothing, and a view that isn't a TextView
     * throws a ClassCastException.
     */
    fun setSelected(view: View?) {
        if (view != null) {
            val view = view as TextView
            binding.roomsButton.isSelected = false
            binding.roomsButton.isPressed = false
            binding.peopleButton.isSelected = false
            binding.peopleButton.isPressed = false
            binding.clubsButton.isSelected = false
            binding.clubsButton.isPressed = false
            view.isSelected = true
            view.isPressed = false
        }
    }

    /**
     * Shows only the rooms and people tabs; the clubs tab stays hidden both here and in gone.
     */
    fun visible(){
        binding.roomsButton.visibility=View.VISIBLE
        binding.peopleButton.visibility=View.VISIBLE
        binding.clubsButton.visibility=View.GONE
    }

    fun gone(){
        binding.roomsButton.visibility=View.GONE
        binding.peopleButton.visibility=View.GONE
        binding.clubsButton.visibility=View.GONE
    }

    /**
     * Receives the tab that was tapped; each click calls one method, after the selection has
     * changed.
     */
    interface SearchingTabListener {
        fun roomButtonClicked()
        fun peopleButtonClicked()
        fun clubsButtonClicked()
    }
}
