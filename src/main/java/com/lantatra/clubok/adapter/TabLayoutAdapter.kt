/*
 * Shows one text button per string in dataSet and keeps at most one of them selected. onClick
 * selects the tapped button, clears the one held in previousButton and reports the text to
 * listener. When views are recycled, onBindViewHolder restores the selection by comparing each
 * button's text with selectedText. It also clicks the item whose text equals buttonName.
 */
package com.lantatra.clubok.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.lantatra.clubok.R

class TabLayoutAdapter(private val dataSet: ArrayList<String>) :
    RecyclerView.Adapter<TabLayoutAdapter.TabLayoutViewHolder>() {
    /**
     * The selected button's view, kept so the next click can clear it.
     */
    private var previousButton: Button? = null
    private var selectedText: String? = null
    var listener: RoomBattleFilterListener? = null
    var buttonName: String? = null

    interface RoomBattleFilterListener {
        fun buttonClicked(button: String)
    }

    class TabLayoutViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val button: Button = view.findViewById(R.id.button)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabLayoutViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.tab_layout_item, parent, false)
        return TabLayoutViewHolder(view)
    }

    override fun onBindViewHolder(holder: TabLayoutViewHolder, position: Int) {
        holder.button.text = dataSet[position]
        holder.button.isSelected = selectedText == dataSet[position]
        // Holders are recycled, so a view that was selected may now show other text. Dropping the
        // reference stops the next click from deselecting an unrelated tab.
        if (holder.button.isSelected) previousButton = holder.button
        else if (previousButton === holder.button) previousButton = null
        holder.button.setOnClickListener {
            onClick(it)
        }
        // This runs on every bind of the matching item, so listener is notified again each time
        // that item is rebound.
        if (buttonName == holder.button.text) holder.button.callOnClick()
    }

    override fun getItemCount() = dataSet.size

    private fun onClick(v: View) {
        val curButton = v as Button
        previousButton?.isSelected = false
        previousButton?.isPressed = false
        curButton.isSelected = true
        curButton.isPressed = false
        listener?.buttonClicked(curButton.text.toString())
        previousButton = v
        selectedText = curButton.text.toString()
    }
}
