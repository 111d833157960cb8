/*
 * Maps data-binding attributes onto views, with one @BindingAdapter function for each attribute or
 * attribute set. List attributes pass their data to the RecyclerView's existing adapter. Avatar
 * attributes load Firebase Storage images through Glide, showing AvatarGenerator initials until
 * the image arrives. The remaining functions set text, colors, icons and visibility for room
 * controls, battles, ads and dates. Several attribute names repeat across overloads that differ
 * only by view type, such as RoomControlView and CollapsedRoomView. Many functions return early on
 * null and leave whatever an earlier binding set; the speaking pulse keeps its animator in a view
 * tag between calls.
 */
package com.lantatra.clubok.views

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.format.DateUtils
import android.text.style.StyleSpan
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lantatra.clubok.R
import com.lantatra.clubok.adapter.ApplicationActivityAdapter
import com.lantatra.clubok.adapter.CalendarEventListAdapter
import com.lantatra.clubok.adapter.ContactListAdapter
import com.lantatra.clubok.adapter.InterestButtonAdapter
import com.lantatra.clubok.adapter.InterestNestedAdapter
import com.lantatra.clubok.adapter.ModeratorListAdapter
import com.lantatra.clubok.adapter.ParentModel
import com.lantatra.clubok.adapter.ParentNestedAdapter
import com.lantatra.clubok.adapter.RoomParticipantInfoAdapter
import com.lantatra.clubok.adapter.RoomsListAdapter
import com.lantatra.clubok.adapter.SoundDevicesAdapter
import com.lantatra.clubok.adapter.UserInfoAdapter
import com.lantatra.clubok.adapter.ViewType
import com.lantatra.clubok.constants.RoomType
import com.lantatra.clubok.constants.UserRole
import com.lantatra.clubok.helper.AvatarGenerator
import com.lantatra.clubok.helper.CustomDateTimeUtils
import com.lantatra.clubok.model.ActivityModel
import com.lantatra.clubok.model.AdModel
import com.lantatra.clubok.model.AdType
import com.lantatra.clubok.model.Interest
import com.lantatra.clubok.model.Interests
import com.lantatra.clubok.model.Room
import com.lantatra.clubok.model.RoomMultiModel
import com.lantatra.clubok.model.RoomUser
import com.lantatra.clubok.model.User
import com.lantatra.clubok.utility.gone
import com.lantatra.clubok.utility.invisible
import com.lantatra.clubok.utility.visible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.github.abdularis.civ.CircleImageView
import com.google.firebase.Timestamp
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.StorageReference
import com.melbevex.sdk.hardware.AudioDevice
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.joda.time.DateTime

@BindingAdapter("listData")
fun bindRecyclerView(recyclerView: RecyclerView, data: List<RoomMultiModel>?) {
    // The cast throws ClassCastException when the RecyclerView has no adapter or one of another
    // type, so a RoomsListAdapter must be attached before the first binding pass.
    val adapter = recyclerView.adapter as RoomsListAdapter
    // A null list is passed straight through. The callback runs once submitList has taken the
    // list, then forces a full notifyDataSetChanged, so every visible row is redrawn and not only
    // the rows the update touched.
    adapter.submitList(data) {
        adapter.notifyDataSetChanged()
    }
}

@BindingAdapter("interests")
fun bindInterestRecyclerView(recyclerView: RecyclerView, data: List<Interests>?) {
    val adapter = recyclerView.adapter as InterestNestedAdapter
    adapter.submitList(data) {
        adapter.notifyDataSetChanged()
    }
}

@BindingAdapter("interestsList")
fun bindInterestListRecyclerView(recyclerView: RecyclerView, data: List<Interest>?) {
    val adapter = recyclerView.adapter as InterestButtonAdapter
    adapter.submitList(data) {
        adapter.notifyDataSetChanged()
    }
}

@BindingAdapter("devicesList")
fun bindDevicesListRecyclerView(recyclerView: RecyclerView, data: List<AudioDevice>?) {
    val adapter = recyclerView.adapter as SoundDevicesAdapter
    adapter.submitList(data) {
        adapter.notifyDataSetChanged()
    }
}

@BindingAdapter("clubTitle")
fun bindClubTitleTextView(
    view: TextView, data: String?
) {
    // The view is visible only when data maps through RoomType.getType to CLOSED. A null string
    // skips getType, compares as null and hides the view.
    view.visibility =
        if (data?.let { RoomType.getType(it) } == RoomType.CLOSED) View.VISIBLE else View.GONE
    // The text is always the conference marker; data only decides whether it is shown.
    view.text = view.context.getString(R.string.conference_marker)
}

@BindingAdapter("participantsNumber")
fun bindParticipantsNumberView(
    view: View,
    data: String?,
) {
    // A null value hides the view here and again below, because the amount then falls back to 0.
    if (data == null) view.visibility = View.GONE
    var participantsAmount = data?.toInt() ?: 0
    // Counts up to 5 hide the badge. Above that the shown number is the count minus 6: "8" gives 8
    // - 6 = 2 and shows "+2", while "6" gives 0 and hides.
    if (participantsAmount > 5) {
        participantsAmount -= 6
        try {
            if (participantsAmount > 0) {
                (view as? TextView)?.text = "+$participantsAmount"
                view.visibility = View.VISIBLE
            } else view.visibility = View.GONE
        } catch (e: Exception) {
            view.visibility = View.GONE
        }
    } else view.visibility = View.GONE
}

@BindingAdapter("moderatorsNumber", "speakersNumber")
fun bindSpeakersNumberView(
    view: TextView,
    moderators: Int,
    speakers: Int,
) {
    // Shows the sum of both counts, for example 2 moderators and 3 speakers give "5".
    view.text = (moderators + speakers).toString()
}

@BindingAdapter("lineVisibility")
fun bindSpeakersNumberView(
    view: View,
    isVisible: Boolean,
) {
    view.visibility = if (isVisible) View.VISIBLE else View.GONE
}

@BindingAdapter("usersIcons")
fun bindIconsView(
    view: RoomIconsView,
    users: List<RoomUser>?,
) {
    // A null list leaves the icons from the previous binding in place.
    if (users != null) {
        view.createIcons(users)
    }
}


@BindingAdapter("speakerIcon", "user")
fun bindSpeakerIconsView(
    view: CircleImageView,
    icon: StorageReference?,
    user: User?,
) {
    // Only a null first name becomes "G", and an empty one stays empty. A null or empty last name
    // becomes "G", which is why the !! below never meets null.
    val firstName = user?.firstName ?: "G"
    val lastName = if (user?.lastName.isNullOrEmpty()) "G" else user?.lastName
    // Glide shows initials from AvatarGenerator until the storage image loads, and keeps them when
    // icon is null. Results are disk cached with DiskCacheStrategy.ALL.
    Glide.with(view.context)
        .load(icon)
        .circleCrop()
        .placeholder(AvatarGenerator.avatarImage(view.context, firstName, lastName!!))
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(view)
}


@BindingAdapter("userAvatar", "user")
fun bindUserAvatar(
    view: RoomAppBar,
    icon: StorageReference?,
    user: User?,
) {
    val firstName = user?.firstName ?: "G"
    val lastName = if (user?.lastName.isNullOrEmpty()) "G" else user?.lastName
    // If the app bar has no avatar button, nothing is loaded.
    val avatarButton = view.avatarButton
    avatarButton?.let {
        Glide.with(view.context)
            .load(icon)
            .circleCrop()
            .placeholder(
                if (Firebase.auth.currentUser != null && !Firebase.auth.currentUser!!.isAnonymous) AvatarGenerator.avatarImage(
                    view.context, firstName, lastName!!
                ) else ContextCompat.getDrawable(view.context, R.drawable.ic_anonymous)
            )
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(it)
    }
}

@BindingAdapter("participantIcon", "user")
fun bindParticipantIconsView(
    view: ImageView,
    icon: StorageReference?,
    user: User?,
) {
    // The name fallbacks and Glide chain match speakerIcon, but the target can be any ImageView.
    val firstName = user?.firstName ?: "G"
    val lastName = if (user?.lastName.isNullOrEmpty()) "G" else user?.lastName
    Glide.with(view.context)
        .load(icon)
        .circleCrop()
        .placeholder(AvatarGenerator.avatarImage(view.context, firstName, lastName!!))
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(view)
}

@BindingAdapter("moderatorIcon")
fun bindModeratorIconsView(
    view: ImageView,
    icon: StorageReference?,
) {
    // The add-moderator button drawable shows until the image loads, and stays when icon is null.
    Glide.with(view.context)
        .load(icon)
        .circleCrop()
        .placeholder(
            ContextCompat.getDrawable(
                view.context,
                R.drawable.ic_add_moderator_button
            )
        )
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(view)
}

@BindingAdapter("muted")
fun bindSpeakersStatusView(
    view: ImageView,
    status: Boolean,
) {
    // Muted shows the mic-off icon. Not muted clears the image entirely instead of showing an "on"
    // icon.
    if (status)
        view.setImageResource(R.drawable.ic_microphone_off)
    else
        view.setImageDrawable(null)
}

@BindingAdapter("moderatorRole")
fun bindSpeakersModeratorsView(
    view: ImageView,
    role: String?,
) {
    when {
        // A null role, or a role string that matches none of the three, leaves visibility as it
        // was.
        role != null -> {
            when (role) {
                UserRole.MODERATOR.role -> view.visible()
                UserRole.SPEAKER.role -> view.gone()
                UserRole.LISTENER.role -> view.gone()
            }
        }
    }

}

@BindingAdapter("speakingStatus")
fun bindSpeakingStatusImageView(
    view: View,
    status: Boolean,
) {
    // The pulse a former binding started stops first, back at full size, so pulses never pile up.
    (view.getTag(R.id.speakingAnimator) as? ValueAnimator)?.cancel()
    view.scaleX = 1f
    view.scaleY = 1f
    when (status) {
        true -> {
            view.visible()
            val propertyScaleX = PropertyValuesHolder.ofFloat("scaleX", 0.9f)
            val propertyScaleY = PropertyValuesHolder.ofFloat("scaleY", 0.9f)
            // Scale pulses between full size and 0.9, reversing every 500 ms until the next binding.
            ObjectAnimator.ofPropertyValuesHolder(view, propertyScaleX, propertyScaleY).apply {
                duration = 500L
                interpolator = LinearInterpolator()
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
            }.also {
                // Stored in the view tag so the next call on this same view can find this animator
                // and cancel it.
                view.setTag(R.id.speakingAnimator, it)
                it.start()
            }
        }
        false -> {
            // No animator starts here, so the one cancelled above stays stopped.
            view.gone()
        }
    }
}

@BindingAdapter("speakingStatusText")
fun bindSpeakingStatusImageView(
    textView: TextView,
    status: Boolean,
) {
    val colorTrue = ContextCompat.getColor(textView.context, R.color.speakerStrokeColor)
    val colorFalse = ContextCompat.getColor(textView.context, R.color.textColor)
    // Speaking text takes the speaker stroke color; otherwise it takes the normal text color.
    val color = if (status) colorTrue else colorFalse
    textView.setTextColor(color)
}

@BindingAdapter("adapterType", "data")
fun bindParticipantsRecyclerView(
    recyclerView: RecyclerView,
    adapterType: ViewType?,
    data: List<RoomUser>?,
) {
    val adapter = recyclerView.adapter as RoomParticipantInfoAdapter
    // A null type falls back to SPEAKER_TYPE. The type is set before submitList, so the new list
    // is bound with it.
    adapterType?.let { type ->
        adapter.type = type
    } ?: run { adapter.type = ViewType.SPEAKER_TYPE }
    // Unlike most list bindings here, no callback forces a full rebind afterwards.
    adapter.submitList(data)
}

@BindingAdapter("nestedRv")
fun bindNestedRecyclerView(recyclerView: RecyclerView, data: List<ParentModel>?) {
    val adapter: ParentNestedAdapter = recyclerView.adapter as ParentNestedAdapter
    adapter.submitList(data) {
        adapter.notifyDataSetChanged()
    }
}

@BindingAdapter("users")
fun bindUsersRecyclerView(
    recyclerView: RecyclerView, data: List<User>?
) {
    val adapter = recyclerView.adapter as UserInfoAdapter
    adapter.submitList(data) {
        adapter.notifyDataSetChanged()
    }
}

@BindingAdapter("contacts")
fun bindContactsRecyclerView(recyclerView: RecyclerView, data: List<User>?) {
    val adapter = recyclerView.adapter as ContactListAdapter
    adapter.submitList(data) {
        adapter.notifyDataSetChanged()
    }
}

@BindingAdapter("firstName", "lastName")
fun bindUserNameView(
    view: TextView,
    firstName: String?,
    lastName: String?
) {
    // Null parts become empty strings. Both null gives a single space, and one null leaves a
    // leading or trailing space.
    view.text = "${firstName ?: ""} ${lastName ?: ""}"
}

@BindingAdapter("activity")
fun bindUserActivityView(view: TextView, activity: ActivityModel) {
    // The trailing space separates the name from the activity text appended after it.
    val userName = "${activity.user?.firstName ?: ""} ${activity.user?.lastName ?: ""} "
    // Only the "subscription" type adds the follows-you text; any other type shows just the bold
    // name.
    val activityType = if (activity.type == "subscription") view.resources.getString(R.string.follows_you) else ""
    val str = SpannableStringBuilder()
    val boldStyle = StyleSpan(Typeface.BOLD)
    // Arguments are evaluated left to right, so the start is the length before the name is
    // appended and the end is the length after it. For "Ann Lee " that bolds 0 to 8. The exclusive
    // end keeps the activity text appended next in regular style.
    str.setSpan(boldStyle, str.length, str.apply { append(userName) }.length, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE)
    str.append(activityType)
    view.text = str
}

@BindingAdapter("activityTime")
fun bindUserActivityTimeView(view: TextView, date: Timestamp?) {
    date?.let {
        // Builds relative text from the timestamp to now with minute resolution. A null timestamp
        // leaves the text unchanged.
        val str = CustomDateTimeUtils().getRelativeTimeSpanString(date.toDate().time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS, 20, view.context)
        val s = net.danlew.android.joda.DateUtils.getRelativeTimeSpanString(view.context, DateTime(date.toDate()), 16)
        view.text = str
    }
}

@BindingAdapter("onlineStatus")
fun bindUserNameView(
    view: TextView,
    user: User?,
) {
    when {
        // Only an explicit true counts as online; a null user or a null flag goes to the last-seen
        // branch.
        user?.isConnected == true -> {
            view.setText(R.string.online)
        }
        else -> {
            // Without a user or lastOnline the previous text stays. Otherwise lastOnline is
            // converted to Long and measured against System.currentTimeMillis.
            user?.lastOnline?.toLong()?.let {
                view.text = CustomDateTimeUtils().getRelativeTimeSpanString(it, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS, 20, view.context)
            }
        }
    }
}

@BindingAdapter("nickName")
fun bindUserNickNameView(
    view: TextView,
    nickName: String?
) {
    // A null nickname shows a bare "@".
    view.text = "@${nickName ?: ""}"
}

@BindingAdapter("online")
fun bindUserNameView(view: View, isConnected: Boolean) {
    val onlineDrawable =
        ResourcesCompat.getDrawable(view.context.resources, R.drawable.online_drawable, null)
    val offlineDrawable =
        ResourcesCompat.getDrawable(view.context.resources, R.drawable.offline_drawable, null)
    // Both drawables are resolved on every call; only the background changes.
    view.background = if (isConnected) onlineDrawable else offlineDrawable
}


@BindingAdapter("roomType")
fun bindRoomTypeView(view: ImageView, roomType: RoomType?) {
    // Any type other than CLOSED, including null, hides the image.
    if (roomType == RoomType.CLOSED) view.visible() else view.gone()
}

@BindingAdapter("roomButtonsRoleVisibility")
fun bindRoomTypeView(
    roomControlView: RoomControlView,
    role: UserRole?,
) {
    // Listeners get the hand-up button; every other role, null included, gets the microphone.
    // Using invisible rather than gone keeps each button's layout space, so the bar does not
    // shift.
    if (role == UserRole.LISTENER) {
        roomControlView.microphoneButton?.invisible()
        roomControlView.handUpButton?.visible()
    } else {
        roomControlView.handUpButton?.invisible()
        roomControlView.microphoneButton?.visible()
    }
}

@BindingAdapter("roomButtonsRoleVisibility")
fun bindRoomTypeView(
    roomControlView: CollapsedRoomView,
    role: UserRole?,
) {
    // A hidden collapsed view ignores role changes. Its buttons keep their last state until a
    // binding arrives while the view is visible.
    if (roomControlView.visibility == View.VISIBLE) {
        if (role == UserRole.LISTENER) {
            roomControlView.microphoneButton.invisible()
            roomControlView.handUpButton.visible()
        } else {
            roomControlView.handUpButton.invisible()
            roomControlView.microphoneButton.visible()
        }
    }
}


@BindingAdapter("viewVisibility")
fun bindViewVisibility(
    view: CollapsedRoomView,
    visible: Boolean,
) {
    if (visible) view.visible() else view.gone()
}

@BindingAdapter("viewVisibility")
fun bindViewVisibility(
    view: View,
    visible: Boolean,
) {
    if (visible) view.visible() else view.gone()
}

@BindingAdapter("textViewVisibility", "userRoleVisibility")
fun bindViewVisibility(
    view: View,
    textViewVisibility: String?,
    userRoleVisibility: String?,
) {
    // Hidden when the text is empty or only whitespace, or when any role string is set. A null
    // text with a null role shows the view.
    if (textViewVisibility?.isEmpty() == true || textViewVisibility?.isBlank() == true || textViewVisibility == " " || userRoleVisibility != null) view.gone() else view.visible()
}

@BindingAdapter("microphoneState")
fun bindRoomTypeView(
    roomControlView: RoomControlView,
    muted: Boolean,
) {
    // Expanded controls swap the image; the collapsed overload below sets a background selector
    // instead.
    roomControlView.microphoneButton?.setImageResource(if (muted) R.drawable.ic_microphone_button_off else R.drawable.ic_microphone_button)
}

@BindingAdapter("microphoneState")
fun bindRoomTypeView(
    roomControlView: CollapsedRoomView,
    muted: Boolean,
) {
    roomControlView.microphoneButton.setBackgroundResource(if (muted) R.drawable.micro_button_selector_off else R.drawable.microphone_button_selector)
}

@BindingAdapter("eventsData")
fun bindCalendarEventsRecyclerView(recyclerView: RecyclerView, data: List<Room>?) {
    val adapter = recyclerView.adapter as CalendarEventListAdapter
    adapter.submitList(data) {
        adapter.notifyDataSetChanged()
    }
}

@BindingAdapter("reminder")
fun bindCalendarCheckBox(checkBox: CheckBox, reminder: Boolean?) {
    // A null reminder unchecks the box.
    checkBox.isChecked = reminder ?: false
}

@BindingAdapter("dateTime")
fun bindDateTime(textView: TextView, timestamp: Timestamp?) {
    timestamp?.let {
        // Uses a Joda DateTime in the default zone. The hour is unpadded and the minutes have two
        // digits, for example 9:05 or 21:30.
        val dateTime = DateTime(it.toDate().time)
        textView.text = "${dateTime.hourOfDay}:${"%02d".format(dateTime.minuteOfHour)}"
    }
}

@BindingAdapter("dateSeparate")
fun bindDateSeparate(textView: TextView, timestamp: Timestamp?) {
    timestamp?.let {
        val dateTime = DateTime(it.toDate().time)
        // Shows time, day of month, month name and weekday name, for example "9:05 ● 3 March ●
        // Monday". Month and weekday names come from Joda's locale text.
        textView.text =
            "${dateTime.hourOfDay}:${"%02d".format(dateTime.minuteOfHour)} \u25CF ${dateTime.dayOfMonth} ${dateTime.monthOfYear().asText} \u25CF ${dateTime.dayOfWeek().asText}"
    }

}

@BindingAdapter("activity")
fun bindActivityRecyclerView(
    recyclerView: RecyclerView, data: List<ActivityModel>?
) {
    val adapter = recyclerView.adapter as ApplicationActivityAdapter
    adapter.submitList(data) {
        adapter.notifyDataSetChanged()
    }
}

@BindingAdapter("blueLikes", "redLikes")
fun bindBattleView(
    view: BattleVotesView,
    blueLikes: Int,
    redLikes: Int,
) {
    // The view gets both counts as numbers for its percentage split and as strings for the labels.
    view.setPercentBattleView(blueLikes, redLikes)
    view.setParticipantVotesAmount(blueLikes.toString(), redLikes.toString())
}

@BindingAdapter("battleParticipantView", "likes", "allUsers")
fun bindBattleView(
    view: BattleParticipantView,
    fighter: User?,
    likes: Int,
    allUsers: List<RoomUser>?,
) {
    // Alpha is reset first because the muted branch lowers it, and a later binding may show
    // another fighter.
    view.participantImageView.imageAlpha = 255
    // Without an avatar reference nothing is loaded, so the previous image stays.
    fighter?.userAvatarRef?.let {
        Glide.with(view.context)
            .load(it)
            .circleCrop()
            .placeholder(
                AvatarGenerator.avatarImage(view.context, fighter.firstName ?: "G", fighter.lastName ?: "G")
            ).diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(view.participantImageView)
    }
    view.battleLikeTextView.text = likes.toString()
    // Presence in the room is matched by firebaseUid. A null user list sends the fighter to the
    // offline branch.
    val currentUsersUUID = allUsers?.map { it.userInfo?.firebaseUid }
    val currentUser = allUsers?.firstOrNull { it.userInfo?.firebaseUid == fighter?.firebaseUid }
    if (currentUsersUUID != null && currentUsersUUID.contains(fighter?.firebaseUid)) {
        // DST draws only the destination, so the offline color leaves the image as it is. This
        // replaces an earlier SRC_ATOP tint.
        view.participantImageView.setColorFilter(
            ContextCompat.getColor(view.context, R.color.battle_color_offline),
            PorterDuff.Mode.DST
        )
        // A present but muted fighter is dimmed to 90 of 255 and shows the muted icon.
        if (currentUser?.muted == true) {
            view.participantImageView.imageAlpha = 90
            view.battleParticipantMicro.visible()
            view.battleParticipantMicro.setImageResource(R.drawable.ic_battle_micro_muted)
        } else {
            view.participantImageView.imageAlpha = 255
            view.battleParticipantMicro.gone()
        }
    } else {
        // An absent fighter gets the offline color painted over the image's opaque pixels by
        // SRC_ATOP, plus the offline icon.
        view.participantImageView.setColorFilter(
            ContextCompat.getColor(view.context, R.color.battle_color_offline),
            PorterDuff.Mode.SRC_ATOP
        )
        view.battleParticipantMicro.visible()
        view.battleParticipantMicro.setImageResource(R.drawable.ic_battle_fighter_offline)
    }
}


@BindingAdapter("moderators")
fun bindModeratorsRecyclerView(
    recyclerView: RecyclerView,
    data: List<User>?,
) {
    val adapter = recyclerView.adapter as ModeratorListAdapter
    // No callback follows, so only what submitList itself updates is redrawn.
    adapter.submitList(data)
}

@BindingAdapter("moderatorsInfo")
fun bindModeratorsInfoView(view: ImageView, isConnected: Boolean) {
    // Uses the same switch as the battle view: offline users are tinted with SRC_ATOP, and
    // connected ones are drawn unchanged with DST.
    if (!isConnected) {
        view.setColorFilter(ContextCompat.getColor(view.context, R.color.battle_color_offline), PorterDuff.Mode.SRC_ATOP)
    } else {
        view.setColorFilter(ContextCompat.getColor(view.context, R.color.battle_color_offline), PorterDuff.Mode.DST)
    }
}

@BindingAdapter("battleTime")
fun bindBattleTimeView(view: TextView, data: Timestamp?) {
    if (data != null) {
        val calendar = Date(data.toDate().time)
        val timePrefix = view.context.resources.getString(R.string.final_battle_text_time)
        // HH:mm is 24-hour in the default locale and time zone, giving the prefix, a space and
        // then for example "21:07". A null timestamp leaves the text as it was.
        val simpleDateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        val time = simpleDateFormat.format(calendar.time)
        view.text = "$timePrefix $time"
    }
}

@BindingAdapter("battleCardTime")
fun bindBattleCardTimeView(view: TextView, data: Timestamp?) {
    if (data != null) {
        val calendar = Date(data.toDate().time)
        val timePrefix = view.context.resources.getString(R.string.final_battle_card_time)
        // Formats like battleTime but with the card prefix.
        val simpleDateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        val time = simpleDateFormat.format(calendar.time)
        view.text = "$timePrefix $time"
    }
}

@BindingAdapter("startBattleTime")
fun bindStartBattleTimeView(view: TextView, data: Timestamp?) {
    if (data != null) {
        val calendar = Date(data.toDate().time)
        val timePrefix = view.context.resources.getString(R.string.start_title)
        // Formats like battleTime but with the start prefix.
        val simpleDateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        val time = simpleDateFormat.format(calendar.time)
        view.text = "$timePrefix $time"
    }
}

@BindingAdapter("users")
fun bindSpeakersTextView(view: TextView, data: List<RoomUser>?) {
    data?.let {
        // Only speakers and moderators count, kept in list order, and at most the first three.
        val speakersList =
            data.filter { it.role == UserRole.SPEAKER.role || it.role == UserRole.MODERATOR.role }
                .take(3)
        val firstSpeaker = if (speakersList.size >= 1) {
            with(speakersList[0].userInfo) { "${this?.firstName} ${this?.lastName}" }
        } else ""
        val secondSpeaker = if (speakersList.size >= 2) {
            with(speakersList[1].userInfo) { "${this?.firstName} ${this?.lastName}" }
        } else ""
        val thirdSpeaker = if (speakersList.size >= 3) {
            with(speakersList[2].userInfo) { "${this?.firstName} ${this?.lastName}" }
        } else ""
        // Each name goes on its own line and empty slots add no newline, so two speakers give "A
        // B\nC D".
        view.text =
            "$firstSpeaker${if (secondSpeaker.isNotBlank()) "\n" else ""}$secondSpeaker${if (thirdSpeaker.isBlank()) "" else "\n"}$thirdSpeaker"
    }
}

@BindingAdapter("numberListeners")
fun bindNumberListenersTextView(view: TextView, data: List<RoomUser>?) {
    // Counts only users whose role string equals the listener role.
    view.text = data?.filter { it.role == UserRole.LISTENER.role }?.size.toString()
}


@BindingAdapter("userTitle")
fun bindNumberUserTitleTextView(view: TextView, data: User?) {
    data?.let {
        // Anonymous users show the guest text and everyone else shows firstName; a null user
        // leaves the text unchanged.
        view.text =
            if (it.isAnonymous == true) view.context.resources.getString(R.string.guest) else it.firstName
    }
}

@BindingAdapter("hasAd")
fun hasAd(view: ImageView, data: Room?) {
    // A null room leaves both the image and its visibility unchanged.
    if (data == null) return
    // Loading needs branded set to true and a room_list_url key in brandedAds; otherwise the image
    // is hidden.
    if (data.branded == true && data.brandedAds != null && data.brandedAds?.containsKey("room_list_url") == true) {
        Glide.with(view)
            .load(data.brandedAds?.get("room_list_url"))
            .transform(CenterCrop(), TopRoundedCornerTransformation())
            .into(view)
        view.visible()
    } else view.gone()
}

@BindingAdapter("hasInternalAd")
fun hasInternalAd(view: ImageView, data: AdModel?) {
    // Only BRANDED or CPS ads that have a room_banner_url load. In every other case nothing
    // changes, visibility included.
    if (data != null && (data.adType == AdType.BRANDED || data.adType == AdType.CPS) && data.adMap.containsKey(
            "room_banner_url")) {
        val list = ArrayList<BitmapTransformation>()
        list.add(CenterCrop())
        // CPS banners also get rounded top corners; BRANDED ones only get the center crop.
        if (data.adType == AdType.CPS) {
            list.add(TopRoundedCornerTransformation())
        }
        Glide.with(view)
            .load(data.adMap.get("room_banner_url"))
            .transform(*list.toTypedArray())
            .into(view)
    }
}

@BindingAdapter("hasFullAd")
fun hasFullAd(view: ImageView, data: Room?) {
    if (data == null) return
    // Every branded room loads the same fixed image, not one taken from brandedAds.
    if (data.branded == true) {
        Glide.with(view)
            .load("https://cdn.example/v1/adv/inside-room-brand.png")
            .transform(CenterCrop(), TopRoundedCornerTransformation())
            .into(view)
        view.visible()
    } else view.gone()
}

@BindingAdapter("soundSettings")
fun bindSoundSettingsIcon(view: RoomControlView, data: Boolean?) {
    // Null leaves the icon as it is. True shows the speaker selector and false shows the
    // headphones selector.
    data?.let {
        when (it) {
            true -> view.soundSettingsButton?.setImageResource(R.drawable.speaker_selector)
            false -> view.soundSettingsButton?.setImageResource(R.drawable.headphones_selector)
        }
    }
}

@BindingAdapter("soundSettings")
fun bindSoundSettingsIcon(view: CollapsedRoomView, data: Boolean?) {
    data?.let {
        when (it) {
            true -> view.soundSettingsButton.setImageResource(R.drawable.speaker_selector)
            false -> view.soundSettingsButton.setImageResource(R.drawable.headphones_selector)
        }
    }
}

@BindingAdapter("soundSettingsVisibility")
fun bindSoundSettingsVisibility(view: RoomControlView, data: Boolean?) {
    // True hides the button and false shows it; null leaves it unchanged.
    data?.let { it ->
        when (it) {
            true -> view.soundSettingsButton?.gone()
            false -> view.soundSettingsButton?.visible()
        }
    }
}

@BindingAdapter("coins")
fun bindCoins(view: TextView, coins: Long?) {
    // A null value keeps the previously shown count.
    coins?.let { long ->
        view.text = long.toString()
    }
}
