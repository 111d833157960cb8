/*
 * Lets the user set up a scheduled event by entering a name and description, choosing a day on a
 * CalendarView and a time on a 24-hour TimePicker, then confirming with a checkbox that calls
 * createRoom on the shared CalendarEventViewModel. Both pickers write into one Calendar,
 * selectedDate, whose milliseconds become the event start. They also rebuild the label on the
 * choose-time button. isInformationReady decides whether the checkbox is enabled, and it runs
 * after every picker change and every text edit. The screen closes when roomCreatedObserver emits.
 */
package com.lantatra.clubok.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.lantatra.clubok.R
import com.lantatra.clubok.adapter.ParentNestedAdapter
import com.lantatra.clubok.adapter.RoomParticipantInfoAdapter
import com.lantatra.clubok.databinding.FragmentCreateNewEventBinding
import com.lantatra.clubok.utility.MarginDecoration
import com.lantatra.clubok.utility.gone
import com.lantatra.clubok.utility.visible
import com.lantatra.clubok.viewmodel.BaseViewModel
import com.lantatra.clubok.viewmodel.CalendarEventViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CreateNewEventFragment : BaseFragment(R.layout.fragment_create_new_event) {
    private lateinit var binding: FragmentCreateNewEventBinding
    /**
     * Stays null until setPickedTime runs, which sets it to true after the first date or time
     * change.
     */
    private var timeSelected: Boolean? = null
    private var time: String? = null
    private var dateString: String? = null
    /**
     * These two fields are written only as a side effect of convertDateToUIString(Long). The time
     * listener compares them with today's day and month text.
     */
    private var pickedDayOfMonth: String? = null
    private var pickedMonth: String? = null
    /**
     * Because the model is shared, a co-speaker list filled in on the add-co-speakers screen is
     * still available here when the event is created.
     */
    private val viewModel: CalendarEventViewModel by sharedViewModel()
    override val model: BaseViewModel get() = viewModel

    private val marginDecoration: MarginDecoration by inject()
    private var eventName: String? = null
    private var eventDescription: String? = null

    private val listClickListener = ParentNestedAdapter.OnClickListener {

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentCreateNewEventBinding.bind(view)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        val adapter = RoomParticipantInfoAdapter(listClickListener)
        binding.speakersRv.adapter = adapter
        binding.speakersRv.hasFixedSize()
        binding.speakersRv.addItemDecoration(marginDecoration)
        binding.backButton.setOnClickListener {
            goBack()
        }
        // The pickers stay hidden until the choose-time button toggles them. Setting minDate to
        // now keeps days before today from being selected.
        binding.calendarView.visibility = View.GONE
        binding.calendarView.minDate = getCurrentTime().time
        binding.addCoSpeakerButton.setOnClickListener {
            navigate(R.id.action_createNewEventFragment_to_addCoSpeakersFragment)
        }
        binding.chooseTimerButton.setOnClickListener {
            pickDateTimeForEvent()
        }
        // The month is zero-based here, as Calendar.set expects. The hour and minute already in
        // selectedDate are left unchanged.
        binding.calendarView.setOnDateChangeListener { _, year, month, day ->
            selectedDate.set(year, month, day)
            dateString = convertDateToUIString(year, month, day)
            setPickedTime()
            isInformationReady()
        }
        binding.timePicker.setIs24HourView(true)
        // Only the minute is zero-padded. For example, 9 and 7 become "9:07", not "09:07".
        binding.timePicker.setOnTimeChangedListener { _, hour, minutes ->
            val zero = if (minutes <= 9) "0" else ""
            // Only hour and minute change; the date part keeps whatever the calendar last set.
            // When the label below shows the current time instead, the current time is stored too.
            selectedDate.set(
                selectedDate[Calendar.YEAR],
                selectedDate[Calendar.MONTH],
                selectedDate[Calendar.DAY_OF_MONTH],
                hour,
                minutes
            )
            val now = Calendar.getInstance()
            val currentHour = now[Calendar.HOUR_OF_DAY]
            val currentMinutes = now[Calendar.MINUTE]
            // A time already past today is shown as the current time
            time = if (getCurrentDayOfMonth() == pickedDayOfMonth && getCurrentMonth() == pickedMonth &&
                (hour < currentHour || (hour == currentHour && minutes <= currentMinutes))
            ) {
                selectedDate.set(Calendar.HOUR_OF_DAY, currentHour)
                selectedDate.set(Calendar.MINUTE, currentMinutes)
                val currentZero = if (currentMinutes <= 9) "0" else ""
                "$currentHour:$currentZero$currentMinutes"
            } else {
                "$hour:$zero$minutes"
            }
            setPickedTime()
            isInformationReady()
        }
        binding.eventDescription.addTextChangedListener(textEditorWatcher)
        binding.creatingEventText.addTextChangedListener(textEditorWatcher)

        // The click is ignored unless the form is ready and isLoading is exactly false, so a null
        // loading state also blocks it. eventName is non-null here because isInformationReady has
        // just required it to be non-empty.
        binding.eventCheckBox.setOnClickListener {
            if (isInformationReady() && viewModel.isLoading.value == false) {
                viewModel.createRoom(
                    eventName!!,
                    eventDescription ?: "",
                    viewModel.listCoSpeakers.value ?: arrayListOf(),
                    selectedDate.timeInMillis
                )
                // This blocks a second tap. The next call to isInformationReady, for example after
                // a text edit, enables the checkbox again.
                binding.eventCheckBox.isEnabled = false
            }
        }

        viewModel.roomCreatedObserver.observe(viewLifecycleOwner) {
            goBack()
        }
    }

    private fun createRoom() {}

    /**
     * The calendar's visibility is the only toggle state. The text fields and the date/time
     * pickers are never shown at the same time.
     */
    private fun pickDateTimeForEvent() {
        if (binding.calendarView.visibility == View.VISIBLE) {
            binding.editTextLayout.visible()
            binding.calendarView.visibility = View.GONE
            binding.timeTitle.gone()
            binding.timePicker.gone()
        } else {
            binding.editTextLayout.gone()
            binding.calendarView.visibility = View.VISIBLE
            binding.timeTitle.visible()
            binding.timePicker.visible()
        }
    }

    /**
     * Any part not yet picked falls back to now. For example, if only 18:00 was chosen, the label
     * reads "<weekday> • <dd> <month> • 18:00". In that case the date fallback also sets
     * pickedDayOfMonth and pickedMonth to today.
     */
    private fun setPickedTime() {
        val currentDate = getCurrentTime().time
        val pickedDate = dateString ?: convertDateToUIString(currentDate)
        val time = time ?: convertDateToTimeUIString(currentDate)
        timeSelected = true
        val text = "$pickedDate • $time"
        binding.chooseTimerButton.text = text
        isInformationReady()
    }


    private fun getCurrentTime(): Date {
        return Date()
    }

    private fun getCurrentMonth(): String {
        val currentTime = getCurrentTime()
        return SimpleDateFormat("MMMM", Locale.getDefault()).format(currentTime)
    }

    /**
     * The formatted day is used as the format pattern. It has no specifiers, so the extra argument
     * is ignored and the result is the two-digit day, such as "05".
     */
    private fun getCurrentDayOfMonth(): String {
        val currentTime = getCurrentTime()
        return String.format(
            SimpleDateFormat(
                "dd",
                Locale.getDefault()
            ).format(currentTime), currentTime
        )
    }

    /**
     * Uses the default locale, so in English a Tuesday, 5 March gives "Tuesday • 05 March". It
     * also records the day and month strings that the time listener compares against.
     */
    private fun convertDateToUIString(date: Long): String {

        val month = SimpleDateFormat("MMMM", Locale.getDefault()).format(date)
        val weekDay = String.format(
            SimpleDateFormat(
                "EEEE",
                Locale.getDefault()
            ).format(date), date
        )
        val dayOfMonth = String.format(
            SimpleDateFormat(
                "dd",
                Locale.getDefault()
            ).format(date), date
        )
        pickedDayOfMonth = dayOfMonth
        pickedMonth = month
        return "$weekDay • $dayOfMonth $month"
    }

    private fun convertDateToUIString(year: Int, month: Int, day: Int): String {
        val calendar: Calendar =
            Calendar.getInstance()
        // This operator form calls set(year, month, day, 0, 0), giving midnight. Only the date
        // fields affect the formatted result.
        calendar[year, month, day, 0] = 0
        return convertDateToUIString(calendar.timeInMillis)
    }

    private fun convertDateToTimeUIString(date: Long): String {
        return SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
    }

    /**
     * The description is optional. Only a picked date or time and a non-empty name are required.
     * Each call also updates the checkbox's enabled state.
     */
    private fun isInformationReady(): Boolean {
        val result =
            timeSelected == true && eventName.isNullOrEmpty().not()
        binding.eventCheckBox.isEnabled = result
        return result
    }

    /**
     * Starts at the moment the fragment is created. If the pickers are never touched, that moment
     * is the start time that gets sent.
     */
    private val selectedDate: Calendar = Calendar.getInstance()

    /**
     * One watcher serves both fields, so each change re-reads the name and the description
     * together.
     */
    private val textEditorWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Counts only the field that just changed. For example, 40 characters gives "210" plus
            // the hint text, so the hint reflects whichever field was edited last.
            val count = 250 - s.length
            val text =
                "$count ${resources.getString(R.string.letters_size_hint_after_counting)}"
            binding.lettersHint.text = text
            eventDescription = binding.eventDescription.text.toString()
            eventName = binding.creatingEventText.text.toString()
            isInformationReady()
        }

        override fun afterTextChanged(s: Editable) {}
    }
}
