/*
 * A bar of in-room controls that inflates its layout into itself and exposes each button as a
 * public field. The owning screen attaches all click handling; this view sets no listeners and
 * keeps no other state.
 */
package com.lantatra.clubok.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageButton

import androidx.constraintlayout.widget.ConstraintLayout

import com.lantatra.clubok.databinding.RoomControlViewBinding

class RoomControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // region Views
    private val binding: RoomControlViewBinding
    /**
     * Each field is assigned from the binding in init. Reassigning one later only changes what the
     * field points to, not the inflated view on screen.
     */
    var leaveButton: Button? = null
    var inviteButton: ImageButton? = null
    var handUpButton: ImageButton? = null
    var microphoneButton: ImageButton? = null
    var moreButton: ImageButton? = null
    var shareButton: ImageButton? = null
    var soundSettingsButton: ImageButton? = null
    // endregion

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = RoomControlViewBinding.inflate(inflater, this)

        leaveButton = binding.buttonLeave
        inviteButton = binding.inviteButton
        handUpButton = binding.handUpButton
        microphoneButton = binding.microphoneButton
        moreButton = binding.moreButton
        shareButton = binding.shareButton
        soundSettingsButton = binding.soundSettingsButton
    }

}
