/*
 * Renders a horizontal row of circular user avatars, at most six, each stacked in a frame with a
 * microphone badge that is shown for speakers and moderators. Callers pass the list to
 * createIcons, which stores it and rebuilds every child view from scratch. The icon size comes
 * from a dimension resource unless the iconSize XML attribute overrides it.
 */
package com.lantatra.clubok.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.lantatra.clubok.R
import com.lantatra.clubok.constants.UserRole
import com.lantatra.clubok.helper.AvatarGenerator
import com.lantatra.clubok.model.RoomUser
import com.lantatra.clubok.utility.gone
import com.lantatra.clubok.utility.visible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class RoomIconsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Last list passed to createIcons; reloadIcons reads it to rebuild the children.
     */
    private var users: List<RoomUser> = listOf()
    /**
     * Attribute set and style kept from construction so the child frames and images are created
     * with the same attributes as this view.
     */
    private val localAttrs = attrs
    private val localDefStyleAttr = defStyleAttr
    /**
     * Defaults come from dimension resources. iconSize may be replaced in init, while iconMargin
     * is in whole pixels and shared by the avatar and badge margins.
     */
    private var iconSize: Float = context.resources.getDimension(R.dimen.icon_size)
    private var iconMargin: Int = context.resources.getDimension(R.dimen.icon_margin).toInt()

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.RoomIconsView, defStyleAttr, 0)
        // Falls back to the resource default read above when the attribute is absent.
        iconSize = typedArray.getDimension(R.styleable.RoomIconsView_iconSize, iconSize)

        if (!isInEditMode) {
            typedArray.recycle()
        }

        this.background =
            ContextCompat.getDrawable(context, R.drawable.transparent_background)
    }


    /**
     * Replaces the stored list and redraws; an empty list leaves the view with no children.
     */
    fun createIcons(users: List<RoomUser>) {
        this.users = users
        reloadIcons()
    }

    private fun reloadIcons() {

        // Clears the previous icons first so that repeated calls don't append a second row.
        this.removeAllViews()

        users.forEachIndexed { index, user ->

            // Show at most six user icons
            if (index < 6) {
                val frame =
                    FrameLayout(context, localAttrs, localDefStyleAttr)

                val micImage = ImageView(context, localAttrs)
                val micParam = LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
                )
                micParam.marginEnd = iconMargin
                micParam.marginStart = iconMargin
                // The badge is pushed down by three margins so it sits below the top of the avatar
                // inside the frame; with a 4px margin it starts 12px down.
                micParam.topMargin = iconMargin * 3

                micImage.layoutParams = micParam

                micImage.setImageResource(R.drawable.ic_voice_id)
                // Microphone is only shown for speakers and moderators
                if (user.role == UserRole.SPEAKER.role || user.role == UserRole.MODERATOR.role) {
                    micImage.visible()
                } else {
                    micImage.gone()
                }

                val image = ImageView(context, localAttrs)
                // The avatar is a square of iconSize pixels, truncated from the float dimension,
                // e.g. 40.7 becomes 40.
                val layoutParams = LayoutParams(iconSize.toInt(), iconSize.toInt())
                layoutParams.marginEnd = iconMargin
                image.layoutParams = layoutParams
                image.background =
                    ContextCompat.getDrawable(context, R.drawable.transparent_background)

                val parent = image.parent
                if (parent != null) {
                    val parentLayout = parent as ViewGroup
                    parentLayout.removeView(image)
                }

                // The first name falls back to "G" only when it is null, while the last name also
                // falls back when empty, so an empty first name is passed through as is.
                val userName = user.userInfo?.firstName ?: "G"
                val lastName = if (user.userInfo?.lastName.isNullOrEmpty())  "G" else user.userInfo?.lastName!!

                // Glide loads the avatar reference cropped to a circle, shows an avatar generated
                // from the two names while loading, and caches both the original and transformed
                // images on disk.
                Glide.with(image).load(user.userInfo?.userAvatarRef).circleCrop()
                    .placeholder(AvatarGenerator.avatarImage(context, userName, lastName ))
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(image)

                // The avatar is added before the badge, so the badge draws on top of it in the
                // FrameLayout.
                frame.addView(image)
                // The badge is added with its own margin params, which the FrameLayout uses to
                // position it.
                frame.addView(micImage, micParam)

                this.addView(frame)
            }
        }

    }
}
