/*
 * Builds view bindings for the app's data-bound layouts and translates between layout resource
 * ids, layout tag strings and binding variable names. `getDataBinder` works in three steps. It
 * turns an R.layout id into a small local id through `INTERNAL_LAYOUT_ID_LOOKUP`, checks the root
 * view's tag, and then switches on the local id to build the matching binding class. `getLayoutId`
 * goes the other way, from a tag string to an R.layout id, through the lazily built
 * `InnerLayoutIdLookup` table. `convertBrIdToString` reads `InnerBrLookup`. `collectDependencies`
 * hands the caller one further mapper to consult alongside this one.
 */
package com.lantatra.clubok;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantatra.clubok.databinding.ActivityListItemBindingImpl;
import com.lantatra.clubok.databinding.AdInfoItemBindingImpl;
import com.lantatra.clubok.databinding.BattleCardItemBindingImpl;
import com.lantatra.clubok.databinding.BottomAddBattleModeratorBindingImpl;
import com.lantatra.clubok.databinding.BottomAddBattleParticipantBindingImpl;
import com.lantatra.clubok.databinding.CalendarEventItemBindingImpl;
import com.lantatra.clubok.databinding.ClubItemBindingImpl;
import com.lantatra.clubok.databinding.ContactItemBindingImpl;
import com.lantatra.clubok.databinding.FragmentAddCoSpeakersBindingImpl;
import com.lantatra.clubok.databinding.FragmentApplicationActivityBindingImpl;
import com.lantatra.clubok.databinding.FragmentBattleCreateSecondStepBindingImpl;
import com.lantatra.clubok.databinding.FragmentBattleInfoBindingImpl;
import com.lantatra.clubok.databinding.FragmentCalendarEventsBindingImpl;
import com.lantatra.clubok.databinding.FragmentComplainigBindingImpl;
import com.lantatra.clubok.databinding.FragmentContactListBindingImpl;
import com.lantatra.clubok.databinding.FragmentCreateNewEventBindingImpl;
import com.lantatra.clubok.databinding.FragmentCreatingPrivateRoomBindingImpl;
import com.lantatra.clubok.databinding.FragmentDialogSoundSettingsBindingImpl;
import com.lantatra.clubok.databinding.FragmentDialogUserProfileBindingH1000dpImpl;
import com.lantatra.clubok.databinding.FragmentDialogUserProfileBindingH600dpImpl;
import com.lantatra.clubok.databinding.FragmentDialogUserProfileBindingH800dpImpl;
import com.lantatra.clubok.databinding.FragmentDialogUserProfileBindingImpl;
import com.lantatra.clubok.databinding.FragmentDialogUserProfileBindingNormalImpl;
import com.lantatra.clubok.databinding.FragmentEventMoreDetailsBindingImpl;
import com.lantatra.clubok.databinding.FragmentFeedbackBindingImpl;
import com.lantatra.clubok.databinding.FragmentFirstInterestsBindingImpl;
import com.lantatra.clubok.databinding.FragmentFollowersFollowingBindingImpl;
import com.lantatra.clubok.databinding.FragmentFollowingListBindingImpl;
import com.lantatra.clubok.databinding.FragmentFullUserPicBindingImpl;
import com.lantatra.clubok.databinding.FragmentHandsUpBindingImpl;
import com.lantatra.clubok.databinding.FragmentInformationBindingImpl;
import com.lantatra.clubok.databinding.FragmentInterestsBindingImpl;
import com.lantatra.clubok.databinding.FragmentInvitationBindingImpl;
import com.lantatra.clubok.databinding.FragmentNameEditingBindingImpl;
import com.lantatra.clubok.databinding.FragmentNicknameBindingImpl;
import com.lantatra.clubok.databinding.FragmentPagerBindingImpl;
import com.lantatra.clubok.databinding.FragmentRoomInfoBindingImpl;
import com.lantatra.clubok.databinding.FragmentRoomsListBindingImpl;
import com.lantatra.clubok.databinding.FragmentSearchingContactListBindingImpl;
import com.lantatra.clubok.databinding.FragmentSearchingRoomListBindingImpl;
import com.lantatra.clubok.databinding.FragmentSignupBindingImpl;
import com.lantatra.clubok.databinding.FragmentUserBioBindingImpl;
import com.lantatra.clubok.databinding.FragmentUserChooserBindingImpl;
import com.lantatra.clubok.databinding.FragmentUserProfileBindingImpl;
import com.lantatra.clubok.databinding.InterestListItemBindingImpl;
import com.lantatra.clubok.databinding.ItemSoundDeviceBindingImpl;
import com.lantatra.clubok.databinding.ListenerInfoItemBindingImpl;
import com.lantatra.clubok.databinding.ModeratorInfoItemBindingImpl;
import com.lantatra.clubok.databinding.ModeratorViewBindingImpl;
import com.lantatra.clubok.databinding.RoomCardItemBindingImpl;
import com.lantatra.clubok.databinding.RoomInfoParentRvBindingImpl;
import com.lantatra.clubok.databinding.RoomListCalendarItemBindingImpl;
import com.lantatra.clubok.databinding.SearchingContactItemBindingImpl;
import com.lantatra.clubok.databinding.SpeakerInfoItemBindingImpl;
import com.lantatra.clubok.databinding.UserInfoItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers each lookup from fixed static tables filled once, so an instance carries no state of its
 * own and any number of instances behave the same. The data binding framework calls these
 * overrides when a data-bound layout is inflated or bound to an existing view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 51 in the alphabetical order of the layout names, and 0 is never used.
   * `SparseIntArray.get` returns 0 for a key it does not hold, so 0 is how `getDataBinder`
   * recognises a layout this mapper does not handle. A new layout therefore needs a fresh id above
   * 0, an entry in the lookup table and a case in the switch.
   */
  private static final int LAYOUT_ACTIVITYLISTITEM = 1;

  private static final int LAYOUT_ADINFOITEM = 2;

  private static final int LAYOUT_BATTLECARDITEM = 3;

  private static final int LAYOUT_BOTTOMADDBATTLEMODERATOR = 4;

  private static final int LAYOUT_BOTTOMADDBATTLEPARTICIPANT = 5;

  private static final int LAYOUT_CALENDAREVENTITEM = 6;

  private static final int LAYOUT_CLUBITEM = 7;

  private static final int LAYOUT_CONTACTITEM = 8;

  private static final int LAYOUT_FRAGMENTADDCOSPEAKERS = 9;

  private static final int LAYOUT_FRAGMENTAPPLICATIONACTIVITY = 10;

  private static final int LAYOUT_FRAGMENTBATTLECREATESECONDSTEP = 11;

  private static final int LAYOUT_FRAGMENTBATTLEINFO = 12;

  private static final int LAYOUT_FRAGMENTCALENDAREVENTS = 13;

  private static final int LAYOUT_FRAGMENTCOMPLAINIG = 14;

  private static final int LAYOUT_FRAGMENTCONTACTLIST = 15;

  private static final int LAYOUT_FRAGMENTCREATENEWEVENT = 16;

  private static final int LAYOUT_FRAGMENTCREATINGPRIVATEROOM = 17;

  private static final int LAYOUT_FRAGMENTDIALOGSOUNDSETTINGS = 18;

  /**
   * Covers all five screen variants of `fragment_dialog_user_profile` with one local id. The
   * variant is told apart later by the view tag, not by this number.
   */
  private static final int LAYOUT_FRAGMENTDIALOGUSERPROFILE = 19;

  private static final int LAYOUT_FRAGMENTEVENTMOREDETAILS = 20;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 21;

  private static final int LAYOUT_FRAGMENTFIRSTINTERESTS = 22;

  private static final int LAYOUT_FRAGMENTFOLLOWERSFOLLOWING = 23;

  private static final int LAYOUT_FRAGMENTFOLLOWINGLIST = 24;

  private static final int LAYOUT_FRAGMENTFULLUSERPIC = 25;

  private static final int LAYOUT_FRAGMENTHANDSUP = 26;

  private static final int LAYOUT_FRAGMENTINFORMATION = 27;

  private static final int LAYOUT_FRAGMENTINTERESTS = 28;

  private static final int LAYOUT_FRAGMENTINVITATION = 29;

  private static final int LAYOUT_FRAGMENTNAMEEDITING = 30;

  private static final int LAYOUT_FRAGMENTNICKNAME = 31;

  private static final int LAYOUT_FRAGMENTPAGER = 32;

  private static final int LAYOUT_FRAGMENTROOMINFO = 33;

  private static final int LAYOUT_FRAGMENTROOMSLIST = 34;

  private static final int LAYOUT_FRAGMENTSEARCHINGCONTACTLIST = 35;

  private static final int LAYOUT_FRAGMENTSEARCHINGROOMLIST = 36;

  private static final int LAYOUT_FRAGMENTSIGNUP = 37;

  private static final int LAYOUT_FRAGMENTUSERBIO = 38;

  private static final int LAYOUT_FRAGMENTUSERCHOOSER = 39;

  private static final int LAYOUT_FRAGMENTUSERPROFILE = 40;

  private static final int LAYOUT_INTERESTLISTITEM = 41;

  private static final int LAYOUT_ITEMSOUNDDEVICE = 42;

  private static final int LAYOUT_LISTENERINFOITEM = 43;

  private static final int LAYOUT_MODERATORINFOITEM = 44;

  private static final int LAYOUT_MODERATORVIEW = 45;

  private static final int LAYOUT_ROOMCARDITEM = 46;

  private static final int LAYOUT_ROOMINFOPARENTRV = 47;

  private static final int LAYOUT_ROOMLISTCALENDARITEM = 48;

  private static final int LAYOUT_SEARCHINGCONTACTITEM = 49;

  private static final int LAYOUT_SPEAKERINFOITEM = 50;

  /**
   * Is the highest local id, and it equals the 51 initial capacity given to
   * `INTERNAL_LAYOUT_ID_LOOKUP`, one slot per layout.
   */
  private static final int LAYOUT_USERINFOITEM = 51;

  /**
   * Maps R.layout resource ids, which are large and sparse, onto the dense local ids 1 to 51. The
   * `switch` in `getDataBinder` can then branch on small constants. The table is filled once in
   * the static block below, when the class is first initialised.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(51);

  static {
    // Gives each layout exactly one entry. Putting the same R.layout key twice would silently keep
    // only the last local id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list_item, LAYOUT_ACTIVITYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_info_item, LAYOUT_ADINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.battle_card_item, LAYOUT_BATTLECARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_add_battle_moderator, LAYOUT_BOTTOMADDBATTLEMODERATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_add_battle_participant, LAYOUT_BOTTOMADDBATTLEPARTICIPANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_event_item, LAYOUT_CALENDAREVENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.club_item, LAYOUT_CLUBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_item, LAYOUT_CONTACTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_co_speakers, LAYOUT_FRAGMENTADDCOSPEAKERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_application_activity, LAYOUT_FRAGMENTAPPLICATIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_battle_create_second_step, LAYOUT_FRAGMENTBATTLECREATESECONDSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_battle_info, LAYOUT_FRAGMENTBATTLEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calendar_events, LAYOUT_FRAGMENTCALENDAREVENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_complainig, LAYOUT_FRAGMENTCOMPLAINIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_list, LAYOUT_FRAGMENTCONTACTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_new_event, LAYOUT_FRAGMENTCREATENEWEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_creating_private_room, LAYOUT_FRAGMENTCREATINGPRIVATEROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_sound_settings, LAYOUT_FRAGMENTDIALOGSOUNDSETTINGS);
    // Registers the single R.layout id under which Android resolves every qualified variant of the
    // dialog profile layout. Choosing the variant is left to the tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_user_profile, LAYOUT_FRAGMENTDIALOGUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_more_details, LAYOUT_FRAGMENTEVENTMOREDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_first_interests, LAYOUT_FRAGMENTFIRSTINTERESTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_followers_following, LAYOUT_FRAGMENTFOLLOWERSFOLLOWING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_following_list, LAYOUT_FRAGMENTFOLLOWINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_full_user_pic, LAYOUT_FRAGMENTFULLUSERPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hands_up, LAYOUT_FRAGMENTHANDSUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_information, LAYOUT_FRAGMENTINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_interests, LAYOUT_FRAGMENTINTERESTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invitation, LAYOUT_FRAGMENTINVITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_name_editing, LAYOUT_FRAGMENTNAMEEDITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nickname, LAYOUT_FRAGMENTNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pager, LAYOUT_FRAGMENTPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_room_info, LAYOUT_FRAGMENTROOMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rooms_list, LAYOUT_FRAGMENTROOMSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_searching_contact_list, LAYOUT_FRAGMENTSEARCHINGCONTACTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_searching_room_list, LAYOUT_FRAGMENTSEARCHINGROOMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signup, LAYOUT_FRAGMENTSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_bio, LAYOUT_FRAGMENTUSERBIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_chooser, LAYOUT_FRAGMENTUSERCHOOSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_profile, LAYOUT_FRAGMENTUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.interest_list_item, LAYOUT_INTERESTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sound_device, LAYOUT_ITEMSOUNDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listener_info_item, LAYOUT_LISTENERINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moderator_info_item, LAYOUT_MODERATORINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moderator_view, LAYOUT_MODERATORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_card_item, LAYOUT_ROOMCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_info_parent_rv, LAYOUT_ROOMINFOPARENTRV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_list_calendar_item, LAYOUT_ROOMLISTCALENDARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.searching_contact_item, LAYOUT_SEARCHINGCONTACTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.speaker_info_item, LAYOUT_SPEAKERINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_info_item, LAYOUT_USERINFOITEM);
  }

  /**
   * Returns a new binding for a single root view, or null when `layoutId` is not one of the 51
   * layouts known here. For `R.layout.club_item` the lookup yields 7, the tag must read
   * "layout/club_item_0", and the result is a `ClubItemBindingImpl` built on `component` and
   * `view`.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table comes back as 0, because that is the `SparseIntArray` default.
    // This covers layouts without data binding and those owned by another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Skips both the tag check and the switch for unknown layouts, so they fall through to the
    // final `return null` rather than throwing.
    if(localizedLayoutId > 0) {
      // Reads the tag only after the layout is known to be handled, so views of foreign layouts
      // are never required to carry a tag.
      final Object tag = view.getTag();
      // A known data-bound layout whose root has no tag cannot be matched to a binding class. The
      // call fails here with a `RuntimeException` rather than guessing a variant.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag by exact string equality against the variant tags of that
      // layout. It either returns a new binding or throws `IllegalArgumentException` naming the
      // layout and the tag it received, so a case never falls through to the next one.
      switch(localizedLayoutId) {
        // Shows the pattern every single-variant case follows: one expected tag of the form
        // "layout/<name>_0", one binding class, and otherwise an exception.
        case  LAYOUT_ACTIVITYLISTITEM: {
          if ("layout/activity_list_item_0".equals(tag)) {
            return new ActivityListItemBindingImpl(component, view);
          }
          // Is reached when the layout id is right but the tag belongs to some other layout or
          // variant. For example, a view tagged "layout/club_item_0" passed with
          // `R.layout.activity_list_item` ends here.
          throw new IllegalArgumentException("The tag for activity_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADINFOITEM: {
          if ("layout/ad_info_item_0".equals(tag)) {
            return new AdInfoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_info_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BATTLECARDITEM: {
          if ("layout/battle_card_item_0".equals(tag)) {
            return new BattleCardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for battle_card_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMADDBATTLEMODERATOR: {
          if ("layout/bottom_add_battle_moderator_0".equals(tag)) {
            return new BottomAddBattleModeratorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_add_battle_moderator is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMADDBATTLEPARTICIPANT: {
          if ("layout/bottom_add_battle_participant_0".equals(tag)) {
            return new BottomAddBattleParticipantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_add_battle_participant is invalid. Received: " + tag);
        }
        case  LAYOUT_CALENDAREVENTITEM: {
          if ("layout/calendar_event_item_0".equals(tag)) {
            return new CalendarEventItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for calendar_event_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CLUBITEM: {
          if ("layout/club_item_0".equals(tag)) {
            return new ClubItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for club_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTITEM: {
          if ("layout/contact_item_0".equals(tag)) {
            return new ContactItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDCOSPEAKERS: {
          if ("layout/fragment_add_co_speakers_0".equals(tag)) {
            return new FragmentAddCoSpeakersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_co_speakers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPLICATIONACTIVITY: {
          if ("layout/fragment_application_activity_0".equals(tag)) {
            return new FragmentApplicationActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_application_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBATTLECREATESECONDSTEP: {
          if ("layout/fragment_battle_create_second_step_0".equals(tag)) {
            return new FragmentBattleCreateSecondStepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_battle_create_second_step is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBATTLEINFO: {
          if ("layout/fragment_battle_info_0".equals(tag)) {
            return new FragmentBattleInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_battle_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALENDAREVENTS: {
          if ("layout/fragment_calendar_events_0".equals(tag)) {
            return new FragmentCalendarEventsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calendar_events is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPLAINIG: {
          if ("layout/fragment_complainig_0".equals(tag)) {
            return new FragmentComplainigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_complainig is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTLIST: {
          if ("layout/fragment_contact_list_0".equals(tag)) {
            return new FragmentContactListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATENEWEVENT: {
          if ("layout/fragment_create_new_event_0".equals(tag)) {
            return new FragmentCreateNewEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_new_event is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATINGPRIVATEROOM: {
          if ("layout/fragment_creating_private_room_0".equals(tag)) {
            return new FragmentCreatingPrivateRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_creating_private_room is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGSOUNDSETTINGS: {
          if ("layout/fragment_dialog_sound_settings_0".equals(tag)) {
            return new FragmentDialogSoundSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_sound_settings is invalid. Received: " + tag);
        }
        // This layout is the only one with several variants. The tag prefix names the resource
        // folder the view was inflated from, and each folder has its own binding class.
        case  LAYOUT_FRAGMENTDIALOGUSERPROFILE: {
          // `String.equals` tests are exact and the five tags are all different, so at most one
          // branch can match and the order of these checks does not change the result.
          if ("layout-h600dp/fragment_dialog_user_profile_0".equals(tag)) {
            return new FragmentDialogUserProfileBindingH600dpImpl(component, view);
          }
          if ("layout-h1000dp/fragment_dialog_user_profile_0".equals(tag)) {
            return new FragmentDialogUserProfileBindingH1000dpImpl(component, view);
          }
          if ("layout-h800dp/fragment_dialog_user_profile_0".equals(tag)) {
            return new FragmentDialogUserProfileBindingH800dpImpl(component, view);
          }
          if ("layout-normal/fragment_dialog_user_profile_0".equals(tag)) {
            return new FragmentDialogUserProfileBindingNormalImpl(component, view);
          }
          // Handles the unqualified default folder "layout/", which is used when none of the
          // qualified variants above applied at inflation.
          if ("layout/fragment_dialog_user_profile_0".equals(tag)) {
            return new FragmentDialogUserProfileBindingImpl(component, view);
          }
          // Catches a tag that names a folder with no binding class here, so it is rejected
          // instead of being bound with the wrong view fields.
          throw new IllegalArgumentException("The tag for fragment_dialog_user_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENTMOREDETAILS: {
          if ("layout/fragment_event_more_details_0".equals(tag)) {
            return new FragmentEventMoreDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_more_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACK: {
          if ("layout/fragment_feedback_0".equals(tag)) {
            return new FragmentFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIRSTINTERESTS: {
          if ("layout/fragment_first_interests_0".equals(tag)) {
            return new FragmentFirstInterestsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_first_interests is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLLOWERSFOLLOWING: {
          if ("layout/fragment_followers_following_0".equals(tag)) {
            return new FragmentFollowersFollowingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_followers_following is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLLOWINGLIST: {
          if ("layout/fragment_following_list_0".equals(tag)) {
            return new FragmentFollowingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_following_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFULLUSERPIC: {
          if ("layout/fragment_full_user_pic_0".equals(tag)) {
            return new FragmentFullUserPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_full_user_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHANDSUP: {
          if ("layout/fragment_hands_up_0".equals(tag)) {
            return new FragmentHandsUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hands_up is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINFORMATION: {
          if ("layout/fragment_information_0".equals(tag)) {
            return new FragmentInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_information is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTERESTS: {
          if ("layout/fragment_interests_0".equals(tag)) {
            return new FragmentInterestsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_interests is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVITATION: {
          if ("layout/fragment_invitation_0".equals(tag)) {
            return new FragmentInvitationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invitation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNAMEEDITING: {
          if ("layout/fragment_name_editing_0".equals(tag)) {
            return new FragmentNameEditingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_name_editing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNICKNAME: {
          if ("layout/fragment_nickname_0".equals(tag)) {
            return new FragmentNicknameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nickname is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAGER: {
          if ("layout/fragment_pager_0".equals(tag)) {
            return new FragmentPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROOMINFO: {
          if ("layout/fragment_room_info_0".equals(tag)) {
            return new FragmentRoomInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_room_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROOMSLIST: {
          if ("layout/fragment_rooms_list_0".equals(tag)) {
            return new FragmentRoomsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rooms_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHINGCONTACTLIST: {
          if ("layout/fragment_searching_contact_list_0".equals(tag)) {
            return new FragmentSearchingContactListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_searching_contact_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHINGROOMLIST: {
          if ("layout/fragment_searching_room_list_0".equals(tag)) {
            return new FragmentSearchingRoomListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_searching_room_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUP: {
          if ("layout/fragment_signup_0".equals(tag)) {
            return new FragmentSignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERBIO: {
          if ("layout/fragment_user_bio_0".equals(tag)) {
            return new FragmentUserBioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_bio is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERCHOOSER: {
          if ("layout/fragment_user_chooser_0".equals(tag)) {
            return new FragmentUserChooserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_chooser is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERPROFILE: {
          if ("layout/fragment_user_profile_0".equals(tag)) {
            return new FragmentUserProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_INTERESTLISTITEM: {
          if ("layout/interest_list_item_0".equals(tag)) {
            return new InterestListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for interest_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSOUNDDEVICE: {
          if ("layout/item_sound_device_0".equals(tag)) {
            return new ItemSoundDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sound_device is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTENERINFOITEM: {
          if ("layout/listener_info_item_0".equals(tag)) {
            return new ListenerInfoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listener_info_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MODERATORINFOITEM: {
          if ("layout/moderator_info_item_0".equals(tag)) {
            return new ModeratorInfoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for moderator_info_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MODERATORVIEW: {
          if ("layout/moderator_view_0".equals(tag)) {
            return new ModeratorViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for moderator_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMCARDITEM: {
          if ("layout/room_card_item_0".equals(tag)) {
            return new RoomCardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for room_card_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMINFOPARENTRV: {
          if ("layout/room_info_parent_rv_0".equals(tag)) {
            return new RoomInfoParentRvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for room_info_parent_rv is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMLISTCALENDARITEM: {
          if ("layout/room_list_calendar_item_0".equals(tag)) {
            return new RoomListCalendarItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for room_list_calendar_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHINGCONTACTITEM: {
          if ("layout/searching_contact_item_0".equals(tag)) {
            return new SearchingContactItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for searching_contact_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SPEAKERINFOITEM: {
          if ("layout/speaker_info_item_0".equals(tag)) {
            return new SpeakerInfoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for speaker_info_item is invalid. Received: " + tag);
        }
        // Handles the last local id, 51. Every id from 1 to 51 has a case in this switch, so once
        // the lookup is above 0 the method either returns a binding or throws.
        case  LAYOUT_USERINFOITEM: {
          if ("layout/user_info_item_0".equals(tag)) {
            return new UserInfoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_info_item is invalid. Received: " + tag);
        }
      }
    }
    // Is reached only when the lookup gave 0, meaning the layout is not handled by this mapper.
    return null;
  }

  /**
   * Is the overload for layouts whose root is a set of views rather than one view, such as a
   * merge-style root. Only the first view's tag is examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array leaves no view to read a tag from, so the method returns null before
    // any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view overload, so the same 0 result marks an unknown
    // layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Takes the tag from `views[0]` alone; tags on the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Mirrors the single-view overload: a known layout whose first view lacks a tag is an
        // error, not a null result.
        throw new RuntimeException("view must have a tag");
      }
      // Has no cases because none of the layouts registered here is bound from several root views.
      // Every known layout with a tag on its first view therefore leaves the switch and returns
      // null.
      switch(localizedLayoutId) {
      }
    }
    // Covers three outcomes: an unknown layout id, and a known id whose tag passed the check but
    // has no multi-view case.
    return null;
  }

  /**
   * Converts a view tag back into its R.layout id. Null or unrecognised tags give 0, the same "not
   * handled" value the binder lookups use.
   */
  @Override
  public int getLayoutId(String tag) {
    // Guards the lookup so a view without a tag yields 0 instead of querying the map with a null
    // key.
    if (tag == null) {
      return 0;
    }
    // The first use of `InnerLayoutIdLookup` triggers its static initialiser, so the 55-entry map
    // is built on the first call to this method and not when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the stored `Integer` only when a match exists, because unboxing a missing null value
    // would throw. For example, "layout-normal/fragment_dialog_user_profile_0" returns
    // `R.layout.fragment_dialog_user_profile`, while "layout/unknown_0" returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name. `SparseArray.get` returns null for an id outside 0
   * to 4, and that null is passed straight back to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Refers to `InnerBrLookup` for the first time here, which triggers building the five-entry
    // table on the first call.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers the data binding framework should also consult. This mapper owns only
   * the layouts in its own tables and returns null or 0 for everything else.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sizes the list for exactly the one dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Creates a new base-adapters mapper on each call. Nothing here caches it, so every call
    // returns a fresh list holding a fresh instance.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for binding variables in a nested class, so it is initialised only
   * when `convertBrIdToString` first reads it.
   */
  private static class InnerBrLookup {
    /**
     * Its initial capacity of 5 matches the five ids 0 to 4 put below, so the array does not need
     * to grow while it is being filled.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Id 0 is filled with the name "_all" rather than one of the variable names.
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
      sKeys.put(2, "roomViewModel");
      // "viewModel" and "viewmodel" differ only in letter case, so they are kept as two separate
      // ids, 3 and 4. A layout using one spelling is not found under the other.
      sKeys.put(3, "viewModel");
      sKeys.put(4, "viewmodel");
    }
  }

  /**
   * Holds the tag-to-layout table in its own nested class so that the string map, the largest
   * table here, is built only on first use by `getLayoutId`.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 55 counts tags, not layouts: 50 layouts with one tag each plus five tags for
     * the dialog profile layout. The map therefore holds more keys than there are distinct
     * R.layout values.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(55);

    static {
      // Keys follow the pattern "<resource folder>/<layout name>_0", exactly as `getDataBinder`
      // compares them. A layout added here also needs a matching case there, or a tag that
      // resolves here would be rejected at bind time.
      sKeys.put("layout/activity_list_item_0", R.layout.activity_list_item);
      sKeys.put("layout/ad_info_item_0", R.layout.ad_info_item);
      sKeys.put("layout/battle_card_item_0", R.layout.battle_card_item);
      sKeys.put("layout/bottom_add_battle_moderator_0", R.layout.bottom_add_battle_moderator);
      sKeys.put("layout/bottom_add_battle_participant_0", R.layout.bottom_add_battle_participant);
      sKeys.put("layout/calendar_event_item_0", R.layout.calendar_event_item);
      sKeys.put("layout/club_item_0", R.layout.club_item);
      sKeys.put("layout/contact_item_0", R.layout.contact_item);
      sKeys.put("layout/fragment_add_co_speakers_0", R.layout.fragment_add_co_speakers);
      sKeys.put("layout/fragment_application_activity_0", R.layout.fragment_application_activity);
      sKeys.put("layout/fragment_battle_create_second_step_0", R.layout.fragment_battle_create_second_step);
      sKeys.put("layout/fragment_battle_info_0", R.layout.fragment_battle_info);
      sKeys.put("layout/fragment_calendar_events_0", R.layout.fragment_calendar_events);
      sKeys.put("layout/fragment_complainig_0", R.layout.fragment_complainig);
      sKeys.put("layout/fragment_contact_list_0", R.layout.fragment_contact_list);
      sKeys.put("layout/fragment_create_new_event_0", R.layout.fragment_create_new_event);
      sKeys.put("layout/fragment_creating_private_room_0", R.layout.fragment_creating_private_room);
      sKeys.put("layout/fragment_dialog_sound_settings_0", R.layout.fragment_dialog_sound_settings);
      // Maps all five dialog profile tags to the same R.layout id. `getLayoutId` therefore loses
      // the variant, and `getDataBinder` later recovers it from the tag itself.
      sKeys.put("layout-h600dp/fragment_dialog_user_profile_0", R.layout.fragment_dialog_user_profile);
      sKeys.put("layout-h1000dp/fragment_dialog_user_profile_0", R.layout.fragment_dialog_user_profile);
      sKeys.put("layout-h800dp/fragment_dialog_user_profile_0", R.layout.fragment_dialog_user_profile);
      sKeys.put("layout-normal/fragment_dialog_user_profile_0", R.layout.fragment_dialog_user_profile);
      // Registers the default-folder tag for the dialog profile layout alongside the four
      // qualified ones above, so a tag from any of the five folders resolves.
      sKeys.put("layout/fragment_dialog_user_profile_0", R.layout.fragment_dialog_user_profile);
      sKeys.put("layout/fragment_event_more_details_0", R.layout.fragment_event_more_details);
      sKeys.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
      sKeys.put("layout/fragment_first_interests_0", R.layout.fragment_first_interests);
      sKeys.put("layout/fragment_followers_following_0", R.layout.fragment_followers_following);
      sKeys.put("layout/fragment_following_list_0", R.layout.fragment_following_list);
      sKeys.put("layout/fragment_full_user_pic_0", R.layout.fragment_full_user_pic);
      sKeys.put("layout/fragment_hands_up_0", R.layout.fragment_hands_up);
      sKeys.put("layout/fragment_information_0", R.layout.fragment_information);
      sKeys.put("layout/fragment_interests_0", R.layout.fragment_interests);
      sKeys.put("layout/fragment_invitation_0", R.layout.fragment_invitation);
      sKeys.put("layout/fragment_name_editing_0", R.layout.fragment_name_editing);
      sKeys.put("layout/fragment_nickname_0", R.layout.fragment_nickname);
      sKeys.put("layout/fragment_pager_0", R.layout.fragment_pager);
      sKeys.put("layout/fragment_room_info_0", R.layout.fragment_room_info);
      sKeys.put("layout/fragment_rooms_list_0", R.layout.fragment_rooms_list);
      sKeys.put("layout/fragment_searching_contact_list_0", R.layout.fragment_searching_contact_list);
      sKeys.put("layout/fragment_searching_room_list_0", R.layout.fragment_searching_room_list);
      sKeys.put("layout/fragment_signup_0", R.layout.fragment_signup);
      sKeys.put("layout/fragment_user_bio_0", R.layout.fragment_user_bio);
      sKeys.put("layout/fragment_user_chooser_0", R.layout.fragment_user_chooser);
      sKeys.put("layout/fragment_user_profile_0", R.layout.fragment_user_profile);
      sKeys.put("layout/interest_list_item_0", R.layout.interest_list_item);
      sKeys.put("layout/item_sound_device_0", R.layout.item_sound_device);
      sKeys.put("layout/listener_info_item_0", R.layout.listener_info_item);
      sKeys.put("layout/moderator_info_item_0", R.layout.moderator_info_item);
      sKeys.put("layout/moderator_view_0", R.layout.moderator_view);
      sKeys.put("layout/room_card_item_0", R.layout.room_card_item);
      sKeys.put("layout/room_info_parent_rv_0", R.layout.room_info_parent_rv);
      sKeys.put("layout/room_list_calendar_item_0", R.layout.room_list_calendar_item);
      sKeys.put("layout/searching_contact_item_0", R.layout.searching_contact_item);
      sKeys.put("layout/speaker_info_item_0", R.layout.speaker_info_item);
      // The last entry brings the map to 55 keys. A duplicate key added later would overwrite the
      // earlier value instead of adding a new entry, and the capacity figure above would then
      // overstate the contents.
      sKeys.put("layout/user_info_item_0", R.layout.user_info_item);
    }
  }
}
