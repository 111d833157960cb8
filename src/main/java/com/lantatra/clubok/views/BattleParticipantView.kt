/*
 * A compound view for one battle participant that inflates its layout, reads a corner attribute to
 * pick the like button's selector drawable, and starts an endless spin on one image. The owner
 * switches it between moderator, listener, speaker and finished states, which show or hide the
 * icon, like and mute views. The like button's selected look is mirrored in a private flag: taps
 * flip both and then notify the listener, while checkButton, uncheckButton and setPreviousState
 * let the owner force or undo that state.
 */
package com.lantatra.clubok.views

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

import androidx.constraintlayout.widget.ConstraintLayout

import com.lantatra.clubok.R
import com.lantatra.clubok.databinding.BattleParticipantViewBinding
import com.lantatra.clubok.utility.gone
import com.lantatra.clubok.utility.visible

class BattleParticipantView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: BattleParticipantViewBinding
    var participantImageView: ImageView
    var animatedView: ImageView
    var battleAnimatedView: FrameLayout
    var battleLikeView: ImageView
    var battleLikeTextView: TextView
    var battleParticipantMicro: ImageView
    var battleMuteImage: ImageView
    /**
     * Kept equal to battleLikeView.isSelected; every method below that changes one also changes
     * the other.
     */
    private var buttonSelected: Boolean = false

    companion object {
        private const val RED_CORNER = "red"
        private const val GREEN_CORNER = "green"
        private const val BLUE_CORNER = "blue"
    }


    var listener: BattleParticipantListener? = null

    /**
     * Stays null when the attribute is absent, in which case adjustUi matches no branch.
     */
    private var participantCorner: String? = null

    init {
        val inflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = BattleParticipantViewBinding.inflate(inflater, this)

        val array: TypedArray =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.BattleParticipantView,
                defStyleAttr,
                0
            )
        // Index 0 is the first attribute of the BattleParticipantView styleable; it is read before
        // the array may be recycled.
        participantCorner = array.getString(0)
        if (!isInEditMode) {
            array.recycle()
        }

        participantImageView = binding.battleParticipant

        //initialize views
        animatedView = binding.battleAnimatedView
        battleAnimatedView = binding.battleIcon
        battleLikeView = binding.battleLikeImage
        battleLikeTextView = binding.battleLikes
        battleParticipantMicro = binding.battleParticipantMicro
        battleMuteImage = binding.battleMuteImage

        //set listeners
        battleLikeView.setOnClickListener { onClick(it) }

        //set animated view
        animateView()

        // Runs only after participantCorner is read and battleLikeView is assigned, because it
        // needs both.
        adjustUi()

        //enable buttons
        battleLikeView.isEnabled = true
        battleMuteImage.isEnabled = true
    }

    fun adjustUiModeratorMode() {
        battleAnimatedView.gone()
        battleLikeView.visible()
        battleMuteImage.visible()
    }

    /**
     * Unlike the other modes, this one leaves battleAnimatedView's visibility as it was.
     */
    fun adjustUiListenerMode() {
        battleLikeView.visible()
        battleMuteImage.gone()
    }

    fun adjustUiSpeakerMode() {
        battleAnimatedView.gone()
        battleLikeView.gone()
        battleMuteImage.gone()
    }

    fun battleFinished() {
        battleAnimatedView.gone()
        battleLikeView.visible()
        battleMuteImage.gone()
        // Both buttons are re-enabled only in init, so a finished view stays inert for the rest of
        // its life.
        battleLikeView.isEnabled = false
        battleMuteImage.isEnabled = false
    }


    fun fighterMuted(muted: Boolean) {
        // Only the icon changes; the mute button's visibility and enabled state are untouched.
        battleMuteImage.setImageResource(if (muted) R.drawable.ic_microphone_button_off else R.drawable.ic_microphone_button)
    }

    private fun animateView() {
        val rotate = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        // One full turn around the view's centre every 1000 ms, at constant speed, repeated until
        // the animation is cleared.
        rotate.duration = 1000
        rotate.interpolator = LinearInterpolator()
        rotate.repeatMode = Animation.RESTART
        rotate.repeatCount = Animation.INFINITE

        animatedView.startAnimation(rotate)
    }

    private fun adjustUi() {
        // Any other value, including null, keeps the drawable set in the layout.
        when (participantCorner) {
            RED_CORNER -> battleLikeView.setImageResource(R.drawable.battle_likes_red_corner_selector)
            GREEN_CORNER -> battleLikeView.setImageResource(R.drawable.battle_likes_green_corner_selector)
            BLUE_CORNER -> battleLikeView.setImageResource(R.drawable.battle_likes_blue_corner_selector)
        }
    }



    //listens like button clicked
    private fun onClick(view: View) {
        val button = view as ImageView

        // The tap toggles the selected look; pressed is cleared in both branches so only the
        // selected state drives the selector.
        if(buttonSelected) {
            button.apply {
                isSelected = false
                isPressed = false
            }

            buttonSelected = false
        } else {
            button.apply {
                isSelected = true
                isPressed = false
            }

            buttonSelected = true
        }

        // Called after the flip, so the listener sees the new selection; with no listener the
        // toggle stays purely visual.
        listener?.likeButtonClicked()
    }

    //uncheck like button
    fun uncheckButton() {
        battleLikeView.isSelected = false
        battleLikeView.isPressed = false
        buttonSelected = false
    }

    //check like button
    fun checkButton() {
        battleLikeView.isSelected = true
        battleLikeView.isPressed = false
        buttonSelected = true
    }

    /**
     * Inverts the current state, so calling it right after a tap returns the button to how it was
     * before that tap.
     */
    fun setPreviousState() {
        battleLikeView.isSelected = !buttonSelected
        battleLikeView.isPressed = false
        buttonSelected = !buttonSelected
    }




    /**
     * Receives no arguments; the receiver has to track or query the like state itself.
     */
    interface BattleParticipantListener {
        fun likeButtonClicked()
    }
}
