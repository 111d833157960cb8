/*
 * Collects the day, start time and end time for a battle, and stores them as Unix seconds in the
 * shared CreateRoomViewModel before moving on to room creation. A date button and a time button
 * switch the screen between a calendar and two 24-hour time pickers. Both Calendar fields start at
 * the current moment, so the date stays today until the calendar is touched. The calendar writes
 * only the day, and the pickers write only the hour and minute. A time picker that lands on an
 * already-past time of today is moved up to the current time. Next stays disabled until a time
 * picker has changed at least once.
 */
package com.lantatra.clubok.fragment

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TimePicker
import androidx.core.os.bundleOf
import com.lantatra.clubok.R
import com.lantatra.clubok.constants.RoomType
import com.lantatra.clubok.databinding.FragmentBattleCreatingThirdStepBinding
import com.lantatra.clubok.utility.gone
import com.lantatra.clubok.utility.visible
import com.lantatra.clubok.viewmodel.BaseViewModel
import com.lantatra.clubok.viewmodel.CreateRoomViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class BattleCreatingTimeStep : BaseFragment(R.layout.fragment_battle_creating_third_step) {

    private val viewModel: CreateRoomViewModel by sharedViewModel()
    override val model: BaseViewModel get() = viewModel

    /**
     * Stays null until a time picker fires through setPickedTime, and it is the only thing
     * isInformationReady checks.
     */
    private var timeSelected: Boolean? = null
    private var dateString: String? = null
    private var startTime: String? = null
    private var endTime: String? = null
    private lateinit var binding: FragmentBattleCreatingThirdStepBinding
    private val selectedDateStart: Calendar = Calendar.getInstance()
    private val selectedDateEnd: Calendar = Calendar.getInstance()
    /**
     * Set only by convertDateToUIString(Long), and read by chooseTime to tell whether the picked
     * day is today.
     */
    private var pickedMonth: String? = null
    private var pickedDayOfMonth: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentBattleCreatingThirdStepBinding.bind(view)

        binding.run {
            backButton.setOnClickListener { goBack() }
            createRoomButton.setOnClickListener {
                // Acts as a cancel: it drops everything collected in the shared view model before
                // returning home.
                viewModel.clearData()
                navigate(R.id.homeFragment)
            }

            buttonNext.setOnClickListener {
                // Milliseconds are divided down to epoch seconds before the Int cast; for example,
                // 1_700_000_000_000 ms becomes 1_700_000_000.
                viewModel.battleStartDate = (selectedDateStart.timeInMillis / 1000).toInt()
                viewModel.battleEndDate = (selectedDateEnd.timeInMillis / 1000).toInt()
                // The battle is then named and created, as after the fighters step.
                navigate(R.id.roomCreatingFirstStep, bundleOf("roomType" to RoomType.BATTLE.type))
            }
            // Starts disabled because timeSelected is still null here.
            buttonNext.isEnabled = false
            dateButton.setOnClickListener {
                // onClick must run first, since dateTimePickerSetting reads dateButton.isSelected,
                // which onClick has just updated.
                onClick(it)
                dateTimePickerSetting()
            }

            timeButton.setOnClickListener {
                onClick(it)
                dateTimePickerSetting()
            }
            // Opens the screen on the calendar view by selecting the date button.
            dateButton.performClick()
            dateTimePickerSetting()

            calendarView.setOnDateChangeListener { _, year, month, dayOfMonth ->

                selectedDateStart.set(year, month, dayOfMonth)
                selectedDateEnd.set(year, month, dayOfMonth)
                dateString = convertDateToUIString(year, month, dayOfMonth)
                isInformationReady()
            }
            startTimePicker.setIs24HourView(true)
            endTimePicker.setIs24HourView(true)
            startTimePicker.setOnTimeChangedListener { _, hour, minute ->
                selectedDateStart.set(
                    selectedDateStart.get(Calendar.YEAR),
                    selectedDateStart.get(Calendar.MONTH),
                    selectedDateStart.get(Calendar.DAY_OF_MONTH),
                    hour,
                    minute
                )
                // The returned label may differ from hour and minute when chooseTime clamps to the
                // current time.
                startTime = chooseTime(minute, hour, startTimePicker)
                setPickedTime()
                isInformationReady()
            }


            // The end time takes its year, month and day from selectedDateStart, so start and end
            // always fall on the same day. A calendar change also moves the end value to the
            // chosen day.
            endTimePicker.setOnTimeChangedListener { _, hour, minute ->
                selectedDateEnd.set(
                    selectedDateStart.get(Calendar.YEAR),
                    selectedDateStart.get(Calendar.MONTH),
                    selectedDateStart.get(Calendar.DAY_OF_MONTH),
                    hour,
                    minute
                )
                endTime = chooseTime(minute, hour, endTimePicker)

                setPickedTime()
                isInformationReady()
            }
        }
    }

    private fun dateTimePickerSetting() {
        // The state of dateButton alone decides which view is shown; when it is not selected, the
        // time pickers are shown.
        if (binding.dateButton.isSelected) {
            binding.title.setText(R.string.battle_calendar_title)
            binding.calendarView.visibility = View.VISIBLE
            binding.endTimePicker.gone()
            binding.startTimePicker.gone()
            binding.startTimeTitle.gone()
            binding.endTimeTitle.gone()
        } else {
            binding.endTimePicker.visible()
            binding.startTimePicker.visible()
            binding.startTimeTitle.visible()
            binding.endTimeTitle.visible()
            binding.title.setText(R.string.battle_time_title)
            binding.calendarView.visibility = View.GONE


        }
    }

    private fun onClick(v: View) {
        val button = v as Button
        // Both buttons are cleared first, so that exactly one of them ends up selected.
        binding.dateButton.isSelected = false
        binding.dateButton.isPressed = false
        binding.timeButton.isSelected = false
        binding.timeButton.isPressed = false
        button.isSelected = true
        button.isPressed = false
    }


    /**
     * Returns "H:mm" with the hour left unpadded and the minute padded, so 9 and 5 give "9:05". If
     * the picked day and month match today and the time is at or before now, the picker is reset
     * to now instead. For example, at 14:30 a pick of 14:10 gives "14:30", and a pick of 14:30
     * itself is also replaced.
     */
    private fun chooseTime(minute: Int, hour: Int, timePicker: TimePicker): String {
        val minuteString: String = if (minute <= 9) {
            "0"
        } else {
            ""
        }
        val c = Calendar.getInstance()
        val currentHour: Int = c[Calendar.HOUR_OF_DAY]
        val currentMinute: Int = c[Calendar.MINUTE]
        val finalTime: String

        // a time already past today is moved up to the current time
        if (getCurrentDayOfMonth() == pickedDayOfMonth && getCurrentMonth() == pickedMonth &&
            (hour < currentHour || (hour == currentHour && minute <= currentMinute))
        ) {
            timePicker.setHour(currentHour)
            timePicker.setMinute(currentMinute)
            val currentMinuteString = if (currentMinute <= 9) "0" else ""
            finalTime = "$currentHour:$currentMinuteString$currentMinute"
        } else {
            finalTime = "$hour:$minuteString$minute"
        }
        return finalTime
    }

    private fun setPickedTime() {
        val currentTime = getCurrentTime().time
        // Called only for its side effect: it sets pickedDayOfMonth and pickedMonth to today when
        // the calendar was never used.
        if (dateString == null) {
            convertDateToUIString(currentTime)
        }
        if (startTime == null) {
            convertDateToTimeUIString(currentTime)
        }
        if (endTime == null) {
            convertDateToTimeUIString(currentTime)
        }
        timeSelected = true
        isInformationReady()
    }

    private fun getCurrentTime(): Date {
        return Date()
    }

    private fun getCurrentMonth(): String {
        val currentTime = getCurrentTime()
        return SimpleDateFormat("MMMM", Locale.getDefault()).format(currentTime)
    }

    private fun getCurrentDayOfMonth(): String {
        val currentTime = getCurrentTime()
        val day = SimpleDateFormat("dd", Locale.getDefault()).format(currentTime)
        // The "dd" result holds only digits, so using it as a format string returns it unchanged.
        return String.format(day, currentTime)
    }


    private fun convertDateToUIString(date: Long): String {
        val month = SimpleDateFormat("MMMM", Locale.getDefault()).format(date)
        var weekDay = SimpleDateFormat("EEEE", Locale.getDefault()).format(date)
        weekDay = String.format(weekDay, date)

        var day = SimpleDateFormat("dd", Locale.getDefault()).format(date)
        day = String.format(day, date)
        pickedDayOfMonth = day
        pickedMonth = month
        // Produces labels such as "Tuesday • 07 March" in an English locale.
        return "$weekDay • $day $month"
    }


    private fun convertDateToUIString(year: Int, month: Int, dayOfMonth: Int): String {
        val calendar = Calendar.getInstance()
        // note: months are indexed from 0
        calendar[year, month, dayOfMonth, 0] = 0
        val time = calendar.timeInMillis
        return convertDateToUIString(time)
    }

    private fun convertDateToTimeUIString(date: Long): String {

        val time = SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
        return time
    }

    private fun isInformationReady(): Boolean {
        // Only timeSelected decides readiness; the date and time strings are not checked.
        val ready: Boolean = timeSelected == true
        binding.buttonNext.isEnabled = ready
        return ready
    }
}
