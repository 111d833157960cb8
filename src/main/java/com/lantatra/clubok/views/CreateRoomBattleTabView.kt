/*
 * A tab bar whose open-room and closed-room buttons act as a single-choice selector. A tap marks
 * the tapped button selected, clears the other one, and then reports the choice to the listener.
 * Only the two buttons wired in init respond to taps. Calling setSelected directly presets the
 * choice without notifying the listener.
 */
package com.lantatra.clubok.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import com.lantatra.clubok.databinding.CreatingRoomBattleEventTabBinding

class CreateRoomBattleTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: CreatingRoomBattleEventTabBinding =
        CreatingRoomBattleEventTabBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    /**
     * Optional: with no listener, taps still update the selection.
     */
    var listener: CreateRoomBattleTabListener? = null
    var createRoomButton: Button? = null
    var createClosedRoomButton: Button? = null
    var createEventButton: Button? = null


    init {
        createRoomButton = binding.openRoomButton
        createRoomButton?.setOnClickListener { this.onClick(it) }

        createClosedRoomButton = binding.closedRoomButton
        createClosedRoomButton?.setOnClickListener { this.onClick(it) }
    }

    /**
     * The selection is updated before the callback, so the listener already sees the new state.
     */
    private fun onClick(view: View) {
        setSelected(view)
        if (view == binding.openRoomButton) {
            listener?.createOpenRoomButtonClicked()
        }else if (view == binding.closedRoomButton) {
            listener?.createClosedRoomButtonClicked()
        }
    }

    /**
     * The view is cast to Button without a check, so it must be a Button; passing null does
     * nothing. Both buttons have pressed cleared so that only the selected highlight remains.
     */
    fun setSelected(view: View?) {
        view?.let {
            val button = view as Button
            binding.openRoomButton.isSelected = false
            binding.openRoomButton.isPressed = false
            binding.closedRoomButton.isSelected = false
            binding.closedRoomButton.isPressed = false
            button.isSelected = true
            button.isPressed = false
        }
    }

    /**
     * The host implements this to react to the chosen room type.
     */
    interface CreateRoomBattleTabListener {

        fun createOpenRoomButtonClicked()

        fun createClosedRoomButtonClicked()
    }
}
