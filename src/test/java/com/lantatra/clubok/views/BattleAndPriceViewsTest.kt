/*
 * Checks two custom views directly under Robolectric, with no activity. BattleVotesView splits a
 * bar between blue and red by vote share, read from each half's ConstraintLayout percent width,
 * and names a winner or a draw. PayedVariantView keeps one price chosen and tells its listener
 * about each click in order.
 */
package com.lantatra.clubok.views

import android.widget.CheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.lantatra.clubok.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BattleAndPriceViewsTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * The width fraction, from 0 to 1, that ConstraintLayout gives the child.
     */
    private fun widthPercent(view: android.view.View) =
        (view.layoutParams as ConstraintLayout.LayoutParams).matchConstraintPercentWidth

    @Test
    fun votesSplitTheBarAndNameTheWinner() {
        val votes = BattleVotesView(context)
        votes.setPercentBattleView(blueParticipants = 2, redParticipants = 1)
        // Two votes to one: blue gets 0.66 and red 0.34, each within 0.001.
        assertEquals(0.66f, widthPercent(votes.blueBattleView), 0.001f)
        assertEquals(0.34f, widthPercent(votes.redBattleView), 0.001f)

        votes.battleFinished("Ann", "Bob")
        assertEquals("Winner: Ann", votes.winInformationText.text.toString())
        // The winner text takes the battle view color.
        assertEquals(ContextCompat.getColor(context, R.color.battle_view_color), votes.winInformationText.currentTextColor)

        // With no votes on either side, the finished battle is a draw.
        votes.setPercentBattleView(blueParticipants = 0, redParticipants = 0)
        votes.battleFinished("Ann", "Bob")
        assertEquals("It's a draw", votes.winInformationText.text.toString())
    }

    @Test
    fun choosingAPriceUnchecksTheOthersAndReportsIt() {
        val prices = PayedVariantView(context)
        val clicked = mutableListOf<String>()
        prices.setListener(object : PayedVariantView.PayedVariantViewListener {
            override fun rubles100ButtonClicked() { clicked += "100" }
            override fun rubles250ButtonClicked() { clicked += "250" }
            override fun rubles500ButtonClicked() { clicked += "500" }
        })
        // Each price option holds a CheckBox with id checkBox.
        fun box(id: Int) = prices.findViewById<InvitationChoosingView>(id).findViewById<CheckBox>(R.id.checkBox)

        prices.findViewById<InvitationChoosingView>(R.id.rubles_100).performClick()
        prices.findViewById<InvitationChoosingView>(R.id.rubles_250).performClick()

        // After 100 and then 250 are clicked, only 250 stays checked.
        assertEquals(listOf(false, true, false), listOf(R.id.rubles_100, R.id.rubles_250, R.id.rubles_500).map { box(it).isChecked })
        // The listener heard both clicks in order, not just the last one.
        assertEquals(listOf("100", "250"), clicked)
    }
}
