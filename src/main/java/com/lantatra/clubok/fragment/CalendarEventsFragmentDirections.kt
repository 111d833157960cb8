/*
 * Builds navigation directions out of the calendar events screen, each an argument-free action
 * with a fixed id; the private constructor leaves only the companion functions usable.
 */
package com.lantatra.clubok.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lantatra.clubok.R

class CalendarEventsFragmentDirections private constructor() {
  companion object {
    public fun actionCalendarEventsFragmentToCalendarEventMoreDetailsFragment():
        NavDirections = ActionOnlyNavDirections(R.id.action_calendarEventsFragment_to_calendarEventMoreDetailsFragment)

    public fun actionCalendarEventsFragmentToCreateNewEventFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_calendarEventsFragment_to_createNewEventFragment)
  }
}
