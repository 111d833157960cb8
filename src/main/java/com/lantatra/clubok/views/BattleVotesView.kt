/*
 * A compound view that draws a red/blue vote bar, per-side vote counts and a result banner.
 * setPercentBattleView turns two vote counts into integer percentages, sizes the bar segments from
 * them and picks their backgrounds. battleFinished later compares those stored percentages to
 * choose the winner text, colour and icon. It therefore reflects the votes only if
 * setPercentBattleView has been called first; otherwise both percentages stay 0 and the equal
 * result is shown.
 */
package com.lantatra.clubok.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.lantatra.clubok.R
import com.lantatra.clubok.databinding.BattleVotesViewBinding
import com.lantatra.clubok.utility.gone
import com.lantatra.clubok.utility.visible

class BattleVotesView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: BattleVotesViewBinding

    var redBattleView: View
    var blueBattleView: View
    var greenBattleView: View
    var redParticipantVotes: TextView
    var blueParticipantVotes: TextView
    var greenParticipantVotes: TextView
    var winIcon: ImageView
    var winInformationText: TextView

    /**
     * Both start at 0, which battleFinished treats as a draw.
     */
    private var redPercent: Float = 0f
    private var bluePercent: Float = 0f

    init {
        val inflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = BattleVotesViewBinding.inflate(inflater, this)

        redBattleView = binding.redBattleVotesView
        blueBattleView = binding.blueBattleVotesView
        greenBattleView = binding.greenBattleVotesView
        redParticipantVotes = binding.redParticipantVotes
        blueParticipantVotes = binding.blueParticipantVotes
        greenParticipantVotes = binding.greenParticipantVotes
        winIcon = binding.winIcon
        winInformationText = binding.winText
    }

    fun setPercentBattleView(blueParticipants: Int, redParticipants: Int) {
        val totalVotes: Int = blueParticipants + redParticipants
        // Integer division truncates before the conversion: 2 red and 1 blue give red 66 and blue
        // 33, while 0 total votes gives 50 and 50.
        redPercent = if(totalVotes != 0) (redParticipants*100/totalVotes).toFloat() else 50f
        bluePercent = if(totalVotes != 0) (blueParticipants*100/totalVotes).toFloat() else 50f

        // Runs after both percentages are stored, because the background choice reads them.
        changeBackgrounds()

        (redBattleView.layoutParams as ConstraintLayout.LayoutParams).matchConstraintPercentWidth = 1f - bluePercent/100F
        (blueBattleView.layoutParams as ConstraintLayout.LayoutParams).matchConstraintPercentWidth = bluePercent/100F
        (greenBattleView.layoutParams as ConstraintLayout.LayoutParams).matchConstraintPercentWidth = 0f

        // Red is sized as 1 − blue/100 so the truncation remainder goes to red: blue 33 gives red
        // 0.67, and the two segments fill the whole width. Green is held at zero width.
        // requestLayout is what applies the edited layout params.
        redBattleView.requestLayout()
        blueBattleView.requestLayout()
        greenBattleView.requestLayout()
    }

    private fun changeBackgrounds() {
        // The rounded drawable is used only when one side has every vote and spans the whole bar.
        // Exact float equality is reliable here because the value came from an integer.
        if (bluePercent == 100f) {
            blueBattleView.background = ContextCompat.getDrawable(context, R.drawable.battle_blue_view_rounded)
        } else {
            blueBattleView.background = ContextCompat.getDrawable(context, R.drawable.battle_blue_view)
        }

        if (redPercent == 100f) {
            redBattleView.background = ContextCompat.getDrawable(context, R.drawable.battle_red_view_rounded)
        } else {
            redBattleView.background = ContextCompat.getDrawable(context, R.drawable.battle_red_view)
        }
    }

    /**
     * Once hidden, the green label is never shown again by this class, even if a later call passes
     * a value.
     */
    fun setParticipantVotesAmount(blueParticipantAmount: String, redParticipantAmount: String, greenParticipantAmount: String? = null) {
        redParticipantVotes.text = redParticipantAmount
        blueParticipantVotes.text = blueParticipantAmount

        if(greenParticipantAmount == null) {
            greenParticipantVotes.gone()
        } else {
            greenParticipantVotes.text = greenParticipantAmount
        }
    }


    fun battleFinished(blueName: String, redName: String) {
        winIcon.visible()
        winInformationText.visible()

        // The three checks are independent, but exactly one of them matches, since two floats are
        // either greater, smaller or equal.
        val resultString = resources.getString(R.string.battle_win_string)

        //red corner wins
        if(redPercent > bluePercent) {
            winInformationText.setTextColor(ContextCompat.getColor(context, R.color.battle_view_color_red))
            winInformationText.text = "$resultString $redName"
            winIcon.setImageResource(R.drawable.ic_red_award_icon)
        }

        //blue corner wins
        if(bluePercent > redPercent) {
            winInformationText.text = "$resultString $blueName"
            winInformationText.setTextColor(ContextCompat.getColor(context, R.color.battle_view_color))
            winIcon.setImageResource(R.drawable.ic_blue_award_icon)
        }

        //equal
        if(bluePercent == redPercent) {
            // A draw uses its own string without either participant's name.
            winInformationText.setTextColor(ContextCompat.getColor(context, R.color.colorAction1))
            winInformationText.text = resources.getString(R.string.battle_equal_win_string)
            winIcon.setImageResource(R.drawable.ic_equal_award_icon)
        }
    }
}
