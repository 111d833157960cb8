/*
 * Bottom-sheet step where the user picks the blue and red fighters for a battle and manages
 * moderators, all held in a CreateRoomViewModel shared with the other creation screens. The
 * roomType argument is read once and passed on to the rules screen and to the next step. Observers
 * on the two participants swap each corner button between its default icon and the chosen user's
 * avatar. They also set flags that enable the next button once both corners are filled. The back
 * button clears the shared data, and so does onDestroy.
 */
package com.lantatra.clubok.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.lantatra.clubok.R
import com.lantatra.clubok.adapter.ModeratorListAdapter
import com.lantatra.clubok.databinding.FragmentBattleCreateSecondStepBinding
import com.lantatra.clubok.helper.AvatarGenerator
import com.lantatra.clubok.utility.MarginDecoration
import com.lantatra.clubok.viewmodel.CreateRoomViewModel
import com.bumptech.glide.Glide
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class BattleCreatingFightersChoosingStep : BaseBottomSheetFragment() {

    private val viewModel: CreateRoomViewModel by sharedViewModel()
    private val marginDecoration: MarginDecoration by inject()
    private lateinit var binding: FragmentBattleCreateSecondStepBinding

    /**
     * Taken from the "roomType" argument in onCreateView and forwarded unchanged; stays null if no
     * argument was given.
     */
    private var roomType: String? = null
    /**
     * Set to true by the participant observers when a uid arrives and never set back to false
     * here; read by buttonNextEnable.
     */
    private var blueFighterSelected: Boolean = false
    private var redFighterSelected: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentBattleCreateSecondStepBinding.inflate(inflater)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        binding.battleFragmentTitle.text =
            resources.getString(R.string.battle_creating_title).capitalize(Locale.ROOT)

        roomType = arguments?.getString("roomType")

        // Whenever the shared moderator list is emitted empty, the current user is added as a
        // moderator, so the list shown is never left blank.
        viewModel.moderators.observe(viewLifecycleOwner) {
            if (it.isEmpty()) {
                viewModel.addSelfModerator()
            }
        }

        binding.roomRulesInformation.setOnClickListener {
            navigate(
                R.id.battleRulesDescriptionFragment,
                bundleOf("roomType" to roomType)
            )
        }

        // Starts disabled and is enabled only by buttonNextEnable once both corner flags are true.
        binding.goToDescButton.isEnabled = false

        binding.goToDescButton.setOnClickListener {
            navigate(
                R.id.action_battleCreatingStepSecond_to_roomCreatingFirstStep,
                bundleOf("roomType" to roomType)
            )
        }

        binding.backButton.setOnClickListener {
            viewModel.clearData()
            goBack()
        }

        binding.blueParticipantButton.setOnClickListener {
            // The user list is filtered before each fighter dialog opens; the "corner" value
            // ("blue" or "red") tells the dialog which side is being filled.
            viewModel.filterUserList()
            navigate(
                R.id.action_battleCreatingStepSecond_to_bottomAddBattleFighterDialog,
                bundleOf("corner" to "blue")
            )
        }

        binding.redParticipantButton.setOnClickListener {
            viewModel.filterUserList()
            navigate(
                R.id.action_battleCreatingStepSecond_to_bottomAddBattleFighterDialog,
                bundleOf("corner" to "red")
            )
        }

        binding.moderatorListRecyclerView.adapter =
            ModeratorListAdapter(requireContext(), moderatorClickListener)
        binding.moderatorListRecyclerView.addItemDecoration(marginDecoration)
        binding.moderatorListRecyclerView.hasFixedSize()

        // A participant without a uid means that corner has no fighter yet
        viewModel.blueParticipant.observe(viewLifecycleOwner) {
            if (it.firebaseUid.isNullOrBlank()) {
                binding.blueParticipantButton.setImageResource(R.drawable.ic_battle_creating_blue)
            } else {
                blueFighterSelected = true
                buttonNextEnable()
                // The avatar placeholder is built from firstName and lastName, and the !! means
                // both must be non-null once a uid is set.
                Glide.with(binding.blueParticipantButton)
                    .load(it?.userAvatarRef)
                    .placeholder(
                        AvatarGenerator.avatarImage(
                            requireContext(),
                            it.firstName!!,
                            it.lastName!!
                        )
                    )
                    .into(binding.blueParticipantButton)
            }
        }

        viewModel.redParticipant.observe(viewLifecycleOwner) {
            if (it.firebaseUid.isNullOrBlank()) {
                binding.redParticipantButton.setImageResource(R.drawable.ic_battle_creating_red)
            } else {
                redFighterSelected = true
                buttonNextEnable()
                Glide.with(binding.redParticipantButton)
                    .load(it?.userAvatarRef)
                    .placeholder(
                        AvatarGenerator.avatarImage(
                            requireContext(),
                            it.firstName!!,
                            it.lastName!!
                        )
                    )
                    .into(binding.redParticipantButton)
            }
        }
        return binding.root
    }

    /**
     * Every click on a moderator item goes through navigateModeratorDialog rather than navigating
     * directly.
     */
    private val moderatorClickListener = ModeratorListAdapter.OnClickListener {
        navigateModeratorDialog()
    }

    /**
     * Example: after only blue is picked, true && false keeps the button disabled; when the red
     * observer then fires, it becomes true && true and the button is enabled.
     */
    private fun buttonNextEnable() {
        binding.goToDescButton.isEnabled = blueFighterSelected && redFighterSelected
    }

    private fun navigateModeratorDialog() {
        // The moderator dialog opens only after the view model reports that the battle
        // participants are chosen; otherwise the click does nothing.
        if (viewModel.isBattleParticipantsSelected()) {
            viewModel.filterUserList()
            navigate(R.id.bottomAddModeratorDialog)
        }
    }

    /**
     * Clears the shared view model whenever this fragment is destroyed, not only on the back
     * button, so the next creation flow starts empty.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.clearData()
    }
}
