/*
 * A row of selectable room-kind options. Tapping one turns every option gray, paints the tapped
 * one blue, marks it selected and tells the registered listener which option was chosen. Both
 * backgrounds are loaded once in init and reused for every option through setSelectedLayout. The
 * friends and payed options are disabled, grayed and set to gone at construction, so only the
 * open, battle and private options can be tapped.
 */
package com.lantatra.clubok.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.lantatra.clubok.R
import com.lantatra.clubok.databinding.RoomCreatingTabBinding
import com.lantatra.clubok.utility.gone

class RoomCreatingTab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * One callback per option, fired after the selection is repainted. While no listener is set,
     * taps still move the highlight but notify nothing.
     */
    interface RoomCreatingTabListener {
        fun openRoomButtonClicked()
        fun battleButtonClicked()
        fun forFriendsButtonClicked()
        fun privateButtonClicked()
        fun payedButtonClicked()
    }

    // region Properties
    private val backgroundGray: Drawable?
    private val backgroundBlue: Drawable?
    private val binding: RoomCreatingTabBinding
    private var listener: RoomCreatingTabListener? = null
    fun setListener(listener: RoomCreatingTabListener?) { this.listener = listener }
    // endregion

    init {
        backgroundGray = ResourcesCompat.getDrawable(resources, R.drawable.gray_background_rounded, null)
        backgroundBlue = ResourcesCompat.getDrawable(resources, R.drawable.blue_background_rounded, null)

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = RoomCreatingTabBinding.inflate(inflater, this)

        binding.openRoomLayout.setOnClickListener {onClick(it)}

        binding.battleLayout.setOnClickListener {onClick(it)}

        binding.friendsLayout.setOnClickListener {onClick(it)}
        // A disabled view receives no clicks, so this option's handler never fires; the secondary
        // text color makes it look unavailable.
        binding.friendsLayout.isEnabled = false
        val textColor = ContextCompat.getColor(context, R.color.colorSecondaryText)
        binding.friendsText1.setTextColor(textColor)
        binding.friendsText2.setTextColor(textColor)


        binding.privateLayout.setOnClickListener{onClick(it)}

        binding.payedLayout.setOnClickListener {onClick(it)}
        binding.payedLayout.isEnabled = false
        binding.payedText1.setTextColor(textColor)
        binding.payedText2.setTextColor(textColor)

        // Both disabled options are also set to gone, so they take no space in the row.
        binding.payedLayout.gone()
        binding.friendsLayout.gone()
    }

    /**
     * The cast relies on the handler being attached only to the five LinearLayout options.
     */
    private fun onClick(view:View) {
        val clickedView = view as LinearLayout


        // Clearing all five first leaves exactly one option selected. For example, tapping battle
        // after open turns open gray and battle blue.
        setSelectedLayout(binding.openRoomLayout, false)
        setSelectedLayout(binding.battleLayout, false)
        setSelectedLayout(binding.friendsLayout, false)
        setSelectedLayout(binding.privateLayout, false)
        setSelectedLayout(binding.payedLayout, false)

        setSelectedLayout(clickedView, true)

        // Each branch compares against a binding field, so the match is the same view instance
        // that was tapped.
        when(clickedView) {
            binding.openRoomLayout -> {
                listener?.openRoomButtonClicked()
            }
            binding.battleLayout -> {
                listener?.battleButtonClicked()
            }
            binding.friendsLayout -> {
                listener?.forFriendsButtonClicked()
            }
            binding.privateLayout -> {
                listener?.privateButtonClicked()
            }
            binding.payedLayout -> {
                listener?.payedButtonClicked()
            }
        }
    }

    /**
     * Keeps the isSelected flag and the background in step, so state-based styling and the
     * drawable agree.
     */
    private fun setSelectedLayout(layout:LinearLayout, isSelected:Boolean) {
        layout.isSelected = isSelected
        if (isSelected) {
            layout.background = backgroundBlue
        } else {
            layout.background = backgroundGray
        }
    }
}
