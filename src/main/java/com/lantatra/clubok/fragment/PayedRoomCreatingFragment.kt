/*
 * Screen for picking a paid variant of a room being created. Once the view exists it binds the
 * layout, reads the room type, name and description from the fragment arguments, and keeps the
 * next button disabled until the paid variant view reports any choice. The create button navigates
 * home and the back button returns.
 */
package com.lantatra.clubok.fragment

import android.os.Bundle
import android.view.View
import com.lantatra.clubok.R
import com.lantatra.clubok.databinding.FragmentPayedRoomCreatingBinding
import com.lantatra.clubok.viewmodel.BaseViewModel
import com.lantatra.clubok.viewmodel.CreateRoomViewModel
import com.lantatra.clubok.views.PayedVariantView
import org.koin.androidx.viewmodel.ext.android.viewModel

class PayedRoomCreatingFragment : BaseFragment(R.layout.fragment_payed_room_creating) {

    private lateinit var binding: FragmentPayedRoomCreatingBinding

    private var roomType: String? = null
    private var roomName: String? = null
    private var roomDescription: String? = null

    /**
     * The view model is resolved lazily by Koin and exposed to BaseFragment through the model
     * override below.
     */
    private val viewModel: CreateRoomViewModel by viewModel()

    override val model: BaseViewModel get() = viewModel

    // Choosing any paid variant unlocks the next button
    private val chooseViewListener = object : PayedVariantView.PayedVariantViewListener {
        override fun rubles100ButtonClicked() = enableButton()
        override fun rubles250ButtonClicked() = enableButton()
        override fun rubles500ButtonClicked() = enableButton()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding must be set before the listener is registered, because enableButton reads
        // this lateinit property.
        binding = FragmentPayedRoomCreatingBinding.bind(view)

        // Each value is null when the fragment has no arguments or the key is absent.
        roomType = arguments?.getString("roomType")
        roomName = arguments?.getString("roomName")
        roomDescription = arguments?.getString("roomDescription")

        binding.apply {

            // This is reset on every view creation, so a recreated view needs a fresh choice.
            buttonNext.isEnabled = false

            payedVariantView.setListener(chooseViewListener)

            // Navigation home happens whether or not a variant was chosen.
            createRoomButton.setOnClickListener { navigate(R.id.homeFragment) }
            backButton.setOnClickListener { goBack() }
        }
    }

    private fun enableButton() {
        binding.buttonNext.isEnabled = true
    }
}
