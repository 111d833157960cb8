/*
 * Lists upcoming calendar events under a search field and leads to event creation and to an
 * event's details. Taps on list rows reach eventClickListener, which records the event in the
 * shared view model and then navigates. Every change of the search text asks the view model for
 * events matching that text. The list itself follows the view model through data binding.
 */
package com.lantatra.clubok.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import com.lantatra.clubok.R
import com.lantatra.clubok.adapter.CalendarEventListAdapter
import com.lantatra.clubok.databinding.FragmentCalendarEventsBinding
import com.lantatra.clubok.utility.gone
import com.lantatra.clubok.utility.visible
import com.lantatra.clubok.viewmodel.BaseViewModel
import com.lantatra.clubok.viewmodel.CalendarEventViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Upcoming events. The view model is shared with the activity, so an event created on the next
 * screen joins this list and the tapped event is the one the details screen shows.
 */
class CalendarEventsFragment : BaseFragment(R.layout.fragment_calendar_events) {

    private lateinit var binding: FragmentCalendarEventsBinding
    private val viewModel: CalendarEventViewModel by sharedViewModel()
    override val model: BaseViewModel get() = viewModel

    /**
     * The steps run in this order: select the event, reload it by room id, then navigate with that
     * id as eventId, so the selection is made before the details screen opens.
     */
    private val eventClickListener = CalendarEventListAdapter.OnClickListener { event ->
        viewModel.selectEvent(event)
        // The stored event replaces the listed one once it is read.
        viewModel.getEvent(event.roomId)
        navigate(
            R.id.action_calendarEventsFragment_to_calendarEventMoreDetailsFragment,
            bundleOf("eventId" to event.roomId)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentCalendarEventsBinding.bind(view)
        // The list's binding adapter expects this adapter, so it is set before the view model.
        binding.eventCalendarList.adapter = CalendarEventListAdapter(eventClickListener)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        binding.backButton.setOnClickListener { goBack() }
        binding.calendarPlus.setOnClickListener {
            navigate(R.id.action_calendarEventsFragment_to_createNewEventFragment)
        }

        binding.searching.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            // This also runs when the cross empties the field, so clearing hides the cross and
            // asks again for events with an empty query.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isEmpty()) binding.crossIcon.gone() else binding.crossIcon.visible()
                viewModel.getEvents(s.toString())
            }
        })
        binding.crossIcon.setOnClickListener { binding.searching.setText("") }
        // The field starts empty, so the cross starts hidden; only the watcher above shows it.
        binding.crossIcon.gone()

        // The first load uses the view model's default query, before anything is typed.
        viewModel.getEvents()
    }
}
