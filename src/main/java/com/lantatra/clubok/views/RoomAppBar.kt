/*
 * A toolbar for room screens that inflates its own layout, reads one string attribute from XML to
 * pick a starting mode, and shows or hides its icons to match. The init block has to fill the
 * public view fields before it calls changeViewType, because that method works only through those
 * fields. Callers can switch modes later at run time and attach their own click handlers to the
 * exposed views.
 */
package com.lantatra.clubok.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.lantatra.clubok.R
import com.lantatra.clubok.databinding.RoomsBarBinding
import com.lantatra.clubok.utility.gone
import com.lantatra.clubok.utility.invisible
import com.lantatra.clubok.utility.visible

class RoomAppBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Mode keys that changeViewType accepts, and the values expected in the first attribute of the
     * RoomAppBar styleable.
     */
    companion object {
        const val DEFAULT_TYPE = "default"
        const val NAVIGATE_TYPE = "navigate"
        const val SEARCHING_TYPE = "searching"
    }

    // region views
    private val binding: RoomsBarBinding
    /**
     * Holds only the mode read from XML; later calls to changeViewType do not update it.
     */
    private var viewType: String? = null

    /**
     * Public handles onto the inflated views, so the owning screen can set listeners or change
     * them; each one is assigned from the binding in init.
     */
    var logoImage: ImageView? = null
    var backButton: ImageView? = null
    var searchingButton: ImageView? = null
    var alarmBellButton: ImageView? = null
    var calendarButton: ImageView? = null
    var avatarButton: ImageView? = null
    var informationButton: ImageView? = null
    var roomTitle: TextView? = null
    // endregion

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = RoomsBarBinding.inflate(inflater, this)

        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.RoomAppBar,
            defStyleAttr,
            0
        )
        // Index 0 is the first attribute of the RoomAppBar styleable; if the XML omits it,
        // getString returns null and no mode is applied.
        viewType = array.getString(0)
        if (!isInEditMode) array.recycle()

        logoImage = binding.logoImageView
        backButton = binding.backButton
        searchingButton = binding.searching
        alarmBellButton = binding.alarmBell
        calendarButton = binding.calendar
        avatarButton = binding.avatarImage
        informationButton = binding.information
        roomTitle = binding.roomTitle

        // Runs after the view fields are assigned; before that, every safe call in changeViewType
        // would see null and do nothing.
        changeViewType(viewType)
    }

    /**
     * Invisible views keep their layout space and gone views give it up, so each mode picks one or
     * the other per view. calendarButton shows in the lobby's own (default) mode.
     */
    fun changeViewType(type: String?) {
        // A null or unknown type matches no branch, so visibility stays as the layout or the last
        // mode left it. No branch changes avatarButton.
        when (type) {
            DEFAULT_TYPE -> {
                logoImage?.visible()
                searchingButton?.visible()
                alarmBellButton?.visible()
                calendarButton?.visible()

                backButton?.invisible()
                roomTitle?.invisible()
                informationButton?.gone()
            }

            NAVIGATE_TYPE -> {
                backButton?.visible()
                roomTitle?.visible()
                informationButton?.visible()

                logoImage?.invisible()
                searchingButton?.invisible()
                alarmBellButton?.invisible()
                calendarButton?.invisible()
            }

            // Same as navigate except that the title stays hidden and the information icon gives
            // up its layout space.
            SEARCHING_TYPE -> {
                backButton?.visible()

                roomTitle?.invisible()
                informationButton?.gone()

                logoImage?.invisible()
                searchingButton?.invisible()
                alarmBellButton?.invisible()
                calendarButton?.invisible()
            }
        }
    }
}
