/*
 * Shows a room's information text in a dialog. It reads the room from a RoomInfoViewModel shared
 * with the host activity, and it puts in a fixed battle or room text when the room has no usable
 * description.
 */
package com.lantatra.clubok.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import com.lantatra.clubok.R
import com.lantatra.clubok.constants.RoomType
import com.lantatra.clubok.databinding.FragmentInformationBinding
import com.lantatra.clubok.viewmodel.RoomInfoViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.viewModel

class InformationFragment : AppCompatDialogFragment() {

    /**
     * Activity scope lets this dialog see the room that the activity's other screens already
     * loaded into the same RoomInfoViewModel.
     */
    private val viewModel: RoomInfoViewModel by viewModel(owner = { ViewModelOwner.from(requireActivity(), requireActivity()) })
    private lateinit var binding: FragmentInformationBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentInformationBinding.inflate(inflater)
        binding.viewModel = viewModel

        // A transparent window background means only the layout's own drawing is visible, not the
        // default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        viewModel.room.observe(this) {
            // Fallback applies when the description is null, empty or whitespace only, for example
            // "   ". With a real description, this observer leaves informationText unchanged.
            if (it.description.isNullOrEmpty() || (it.description.isNullOrBlank() || it.description == " ")) {
                // Compares the room's type value with RoomType.BATTLE.type to pick the battle
                // wording; any other type gets the general room text.
                if(it.type == RoomType.BATTLE.type) {
                    binding.informationText.text =  resources.getString(R.string.battle_information_text)
                } else {
                    binding.informationText.text =  resources.getString(R.string.room_information_text)
                }
            }
        }

        // Lets a long text scroll inside the TextView itself, within the dialog's bounds.
        binding.informationText.movementMethod = ScrollingMovementMethod()
        return binding.root
    }
}
