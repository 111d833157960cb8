/*
 * A collapsed room strip that shows up to two participant avatars, a "+N" count of the remaining
 * users, and the room's action buttons. Assigning a non-null room, usersList or roomId triggers
 * reloadRoomData, which reads only usersList to decide which avatars and which counter to show.
 * Avatars load through Glide with either a generated-initials placeholder or an anonymous
 * placeholder. visible(), gone() and setVisibility each switch a fixed set of child views, and
 * those sets differ: gone() hides moreButton and soundSettingsButton, but visible() never shows
 * them again.
 */
package com.lantatra.clubok.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.lantatra.clubok.R
import com.lantatra.clubok.databinding.FragmentCollapsedRoomViewBinding
import com.lantatra.clubok.helper.AvatarGenerator
import com.lantatra.clubok.model.Room
import com.lantatra.clubok.model.RoomUser
import com.lantatra.clubok.model.User
import com.lantatra.clubok.utility.gone
import com.lantatra.clubok.utility.visible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class CollapsedRoomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflates the layout with this view as the parent, so the layout's children become children
     * of this ConstraintLayout.
     */
    private val binding: FragmentCollapsedRoomViewBinding =
        FragmentCollapsedRoomViewBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this
        )

    /**
     * These expose the bound child views so callers can attach listeners; reassigning one of these
     * properties only changes the reference, not the view on screen.
     */
    var microphoneButton: ImageButton = binding.microphoneButton
    var handUpButton: ImageButton = binding.handUpButton
    var firstParticipantImageView: ImageView? = binding.firstParticipantIcon
    var secondParticipantImageView: ImageView? = binding.secondParticipantIcon
    var numberParticipant: TextView? = binding.numberParticipants
    var leaveButton: ImageView = binding.leaveButton
    var shareButton: ImageView = binding.shareButton
    var inviteButton: ImageView = binding.inviteButton
    var soundSettingsButton: ImageView = binding.soundSettingsButton

    /**
     * Sound settings start hidden, and no method here makes them visible.
     */
    init {
        binding.soundSettingsButton.gone()
    }

    /**
     * Null assignments are ignored, so a value cannot be cleared once set. Each non-null
     * assignment reloads the avatars, even though reloadRoomData never reads room.
     */
    var room: Room? = null
        set(value) {
            value?.let {
                field = value
                reloadRoomData()
            }
        }

    /**
     * This is the only input reloadRoomData reads; a null assignment keeps the previous list.
     */
    var usersList: List<RoomUser>? = null
        set(value) {
            value?.let {
                field = value
                reloadRoomData()
            }
        }

    /**
     * A non-null roomId triggers a reload, but reloadRoomData does not read it.
     */
    var roomId: String? = null
        set(value) {
            value?.let {
                field = value
                reloadRoomData()
            }
        }

    /**
     * Counter example: with five users whose first two have userInfo, the count is 5 - 1 - 1 = 3
     * and the view shows "+3". With two such users the count is 0 and the counter is hidden.
     */
    private fun reloadRoomData() {

        var participantsInfoNumber: Int? = null

        if (usersList?.isEmpty() == true) {
            // This calls the member gone(), not the extension, so it hides the child controls but
            // leaves this view's own visibility unchanged; the method then goes on and hides both
            // avatars.
            gone()
        }

        // first image
        val firstParticipantInfo = usersList?.getOrNull(0)?.userInfo
        if (firstParticipantInfo == null) {
            firstParticipantImageView?.visibility = View.GONE
        } else {
            // Counting starts only when the first user has info. Otherwise the count stays null
            // and the counter is hidden, even if more users follow.
            participantsInfoNumber = usersList?.size?.minus(1)
            firstParticipantImageView?.visibility = View.VISIBLE
            firstParticipantImageView?.let { loadListenerImage(it, firstParticipantInfo) }
        }

        // second image
        val secondParticipantInfo = usersList?.getOrNull(1)?.userInfo
        if (secondParticipantInfo == null) {
            secondParticipantImageView?.visibility = View.GONE
        } else {
            // A null count stays null, so a second avatar on its own never produces a counter.
            participantsInfoNumber = participantsInfoNumber?.minus(1)
            secondParticipantImageView?.visibility = View.VISIBLE
            secondParticipantImageView?.let { loadListenerImage(it, secondParticipantInfo) }
        }

        // A zero or negative count hides both the number and its container.
        if (participantsInfoNumber == null || participantsInfoNumber < 0 || participantsInfoNumber == 0) {
            numberParticipant?.gone()
            binding.participantInfo.gone()
        } else {
            numberParticipant?.visible()
            binding.participantInfo.visible()
            numberParticipant?.text = "+$participantsInfoNumber"
        }
    }

    /**
     * Initials fall back to "G". lastName falls back when null or empty, but firstName falls back
     * only when null.
     */
    private fun loadListenerImage(imageView: ImageView, userInfo: User) {
        val firstName = userInfo.firstName ?: "G"
        val lastName = if (userInfo.lastName.isNullOrEmpty()) "G" else userInfo.lastName!!

        // Anonymous users get a fixed placeholder drawable and everyone else gets a generated
        // initials avatar. The image is cropped to a circle, and DiskCacheStrategy.ALL caches it
        // on disk.
        Glide.with(context)
            .load(userInfo.userAvatarRef)
            .circleCrop()
            .placeholder(
                if (userInfo.isAnonymous == true) ContextCompat.getDrawable(context, R.drawable.ic_photo_placeholder)
                else AvatarGenerator.avatarImage(context, firstName, lastName)
            )
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(imageView)
    }

    fun visible() {
        binding.participants.visible()
        binding.shareButton.visible()
        binding.microphoneButton.visible()
        binding.inviteButton.visible()
        binding.handUpButton.visible()
        binding.background.visible()
        binding.frameLayout.visible()
        binding.leaveButton.visible()
    }

    /**
     * This also hides moreButton and soundSettingsButton, which visible() does not restore.
     */
    fun gone() {
        binding.leaveButton.gone()
        binding.participants.gone()
        binding.inviteButton.gone()
        binding.shareButton.gone()
        binding.microphoneButton.gone()
        binding.moreButton.gone()
        binding.handUpButton.gone()
        binding.background.gone()
        binding.frameLayout.gone()
        binding.soundSettingsButton.gone()
    }

    /**
     * Clearing pressed leaves only the selected state showing after a tap.
     */
    fun handUpSetSelected(selected: Boolean) {
        binding.handUpButton.isSelected = selected
        binding.handUpButton.isPressed = false

    }

    /**
     * Forwards the same visibility to the listed children. moreButton and soundSettingsButton are
     * not listed, so they keep their own state.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        binding.participants.setVisibility(visibility)
        binding.leaveButton.setVisibility(visibility)
        binding.shareButton.setVisibility(visibility)
        binding.microphoneButton.setVisibility(visibility)
        binding.inviteButton.setVisibility(visibility)
        binding.handUpButton.setVisibility(visibility)
        binding.background.setVisibility(visibility)
        binding.frameLayout.setVisibility(visibility)
    }
}
