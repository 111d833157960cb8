/*
 * Lets the user pick a room type in a bottom sheet and then opens the matching creation screen.
 * Each handler, whether the closed-room button or a tab callback, first stores a RoomType in
 * roomType and then calls one of three navigate helpers. Each helper passes that type's type value
 * under the "roomType" key. onCreateView builds the screen and asks the activity-shared view model
 * to load the user list.
 */
package com.lantatra.clubok.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.lantatra.clubok.R
import com.lantatra.clubok.constants.RoomType
import com.lantatra.clubok.databinding.FragmentCreateRoomBattleBinding
import com.lantatra.clubok.viewmodel.CreateRoomViewModel
import com.lantatra.clubok.views.RoomCreatingTab
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CreateRoomBattleEventFragment : BaseBottomSheetFragment() {

    /**
     * Koin's sharedViewModel scopes this instance to the host activity, so the other creation
     * screens can share it.
     */
    private val viewModel: CreateRoomViewModel by sharedViewModel()

    private lateinit var binding: FragmentCreateRoomBattleBinding
    /**
     * Null until a button is tapped. Every handler sets it before navigating, so a tap never puts
     * null into the bundle.
     */
    private var roomType: RoomType? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCreateRoomBattleBinding.inflate(inflater)
        binding.tabLayout.setListener(createRoomTabListener)
        viewModel.getUserList()
        // The open-room button is marked as selected when the sheet first opens.
        binding.openRoomButton.isSelected = true

        binding.closedRoomButton.setOnClickListener {
            roomType = RoomType.CLOSED
            navigateRoomCreatingNext()
        }

        binding.backButton.setOnClickListener {
            this@CreateRoomBattleEventFragment.dismiss()
        }

        return binding.root
    }

    private val createRoomTabListener = object : RoomCreatingTab.RoomCreatingTabListener {
        override fun openRoomButtonClicked() {
            roomType = RoomType.OPEN
            navigateRoomCreatingNext()
        }

        override fun battleButtonClicked() {
            roomType = RoomType.BATTLE
            navigateBattleCreatingNext()
        }

        override fun forFriendsButtonClicked() {
            roomType = RoomType.FRIENDS
            navigateRoomCreatingNext()
        }

        // The private choice reuses RoomType.CLOSED, like the closed-room button, but goes to the
        // conference-creating screen instead of the first creation step.
        override fun privateButtonClicked() {
            roomType = RoomType.CLOSED
            navigateToPrivateRoom()
        }

        override fun payedButtonClicked() {
            roomType = RoomType.PAYED
            navigateRoomCreatingNext()
        }
    }

    private fun navigateToPrivateRoom() {
        navigate(
            R.id.action_createRoomBattleFragment_to_roomConferenceCreating,
            bundleOf("roomType" to roomType?.type)
        )
    }

    private fun navigateRoomCreatingNext() {
        navigate(
            R.id.action_createRoomBattleFragment_to_roomCreatingFirstStep,
            bundleOf("roomType" to roomType?.type)
        )
    }

    private fun navigateBattleCreatingNext() {
        navigate(
            R.id.action_createRoomBattleFragment_to_battleCreatingStepSecond,
            bundleOf("roomType" to roomType?.type)
        )
    }
}
