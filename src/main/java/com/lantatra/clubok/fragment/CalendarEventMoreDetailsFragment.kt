/*
 * Shows the calendar event held by a CalendarEventViewModel shared at activity scope, rebinding
 * the layout whenever its currentEvent LiveData changes. Tapping anywhere on the main layout
 * returns to the previous screen.
 */
package com.lantatra.clubok.fragment

import android.os.Bundle
import android.view.View
import com.lantatra.clubok.R
import com.lantatra.clubok.databinding.FragmentEventMoreDetailsBinding
import com.lantatra.clubok.viewmodel.BaseViewModel
import com.lantatra.clubok.viewmodel.CalendarEventViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel

class CalendarEventMoreDetailsFragment :
    BaseFragment(R.layout.fragment_event_more_details) {

    private lateinit var binding: FragmentEventMoreDetailsBinding

    private val viewModel: CalendarEventViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<CalendarEventViewModel>(
            owner = {
                ViewModelOwner.from(
                    requireActivity(),
                    requireActivity()
                )
            }
        )
    }

    private var eventId = ""

    /**
     * Hands the activity-scoped view model to BaseFragment through its model property.
     */
    override val model: BaseViewModel get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentEventMoreDetailsBinding.bind(view)
        // Lets LiveData expressions in the layout update with this fragment's lifecycle.
        binding.lifecycleOwner = this

        // Falls back to an empty string when the arguments bundle has no eventId key.
        eventId = arguments?.getString("eventId", "").toString()

        binding.mainLayout.setOnClickListener {
            goBack()
        }

        binding.shareButton.setOnClickListener {  }
        binding.earthShareButton.setOnClickListener { }
        binding.hyperlinkButton.setOnClickListener { }
        binding.calendarAddButton.setOnClickListener { }
        viewModel.currentEvent.observe(viewLifecycleOwner) {
            binding.model = it
            // Applies the new event to the views at once instead of on the next frame.
            binding.executePendingBindings()
        }
    }
}
