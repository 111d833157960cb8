/*
 * Shows a bottom sheet that explains battle rules, with the title and body text chosen by the room
 * type string in the fragment arguments. The text is chosen and set once, while onCreateView
 * builds the view, and the body is made scrollable so long rules fit the sheet.
 */
package com.lantatra.clubok.fragment

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lantatra.clubok.R
import com.lantatra.clubok.constants.RoomType
import com.lantatra.clubok.databinding.BattleRulesDescriptionBinding

class BattleRulesDescriptionFragment : BaseBottomSheetFragment() {
    private lateinit var binding: BattleRulesDescriptionBinding
    /**
     * Holds the raw type string from the arguments and is only compared against the RoomType
     * constants' type values.
     */
    private var roomType: String? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BattleRulesDescriptionBinding.inflate(inflater)
        // If there are no arguments or no roomType key, this stays null and falls through to the
        // general battle info text.
        roomType = arguments?.getString("roomType")
        // A paid room or a closed room gets its own rules, and any other value, including null,
        // gets the default battle info title and text.
        if (roomType == RoomType.PAYED.type){
            binding.informationText.text = resources.getString(R.string.payed_room_rules_text)
            binding.informationTitle.text = resources.getString(R.string.payed_room_rules_title_text)
        }
        else if (roomType == RoomType.CLOSED.type){
            binding.informationText.text = resources.getString(R.string.private_room_rules_text)
            binding.informationTitle.text = resources.getString(R.string.private_room_rules_title_text)
        }
        else{
            binding.informationText.text = resources.getString(R.string.battle_info_text)
            binding.informationTitle.text = resources.getString(R.string.battle_info_title)
        }
        // Lets the body text scroll inside its own view when it is longer than the space it is
        // given.
        binding.informationText.movementMethod = ScrollingMovementMethod()
        return binding.root
    }


}
