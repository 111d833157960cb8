/*
 * Supplies navigation directions from the pager screen and the room list and contact list pages
 * inside it. Each method wraps one navigation action id and passes no arguments. The private
 * constructor means the class is never instantiated, so the methods are used only through the
 * companion object. Each result is a NavDirections value for a NavController to navigate with.
 */
package com.lantatra.clubok.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lantatra.clubok.R

class PagerFragmentDirections private constructor() {
    companion object {
        /**
         * ActionOnlyNavDirections carries only the action id and an empty argument bundle, so no
         * destination reached through these methods receives arguments from them.
         */
        fun actionRoomsListFragmentToRoomInfoFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_roomsListFragment_to_roomInfoFragment)

        fun actionRoomsListFragmentToBattleInfoFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_roomsListFragment_to_battleInfoFragment)

        fun actionRoomsListFragmentToFragmentCreateRoom(): NavDirections =
            ActionOnlyNavDirections(R.id.action_roomsListFragment_to_fragmentCreateRoom)

        fun actionRoomsListFragmentToUserProfileFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_roomsListFragment_to_userProfileFragment)

        /**
         * Unlike the room list actions, this one starts from the contact list destination.
         */
        fun actionContactListToUserProfileDialogFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_contactList_to_userProfileDialogFragment)

        fun actionRoomsListFragmentToCalendarEventsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_roomsListFragment_to_calendarEventsFragment)

        fun actionRoomsListFragmentToClubokActivityFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_roomsListFragment_to_clubokActivityFragment)

        /**
         * These last two actions start from the pager destination itself rather than from one of
         * its pages.
         */
        fun actionPagerFragmentToInvitationFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_pagerFragment_to_invitationFragment)

        fun actionPagerFragmentToSoundSettingsDialogFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_pagerFragment_to_soundSettingsDialogFragment)
    }
}
