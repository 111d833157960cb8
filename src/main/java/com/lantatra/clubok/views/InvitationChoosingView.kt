/*
 * Shows a titled check box row that switches between a checked state on a blue background and an
 * unchecked state on a gray one. A private flag mirrors the row's state, and a single private
 * toggle flips it and updates the visuals. The public check and unCheck set that flag first, so
 * the toggle lands on the wanted side. Only the checked transition is reported to the listener.
 */
package com.lantatra.clubok.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.lantatra.clubok.R
import com.lantatra.clubok.databinding.InvitationChoosingViewBinding

class InvitationChoosingView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attr, defStyleAttr) {

    private var viewIsChecked = false

    private var title: String? = null
    /**
     * Init overwrites this with the type attribute, which reads as null when absent; adjustUI then
     * matches neither branch and the check box keeps the drawable its layout gives it.
     */
    private var type: String? = FOLLOWER_TYPE
    private var checkBox: CheckBox? = null
    private val backgroundGray = ResourcesCompat.getDrawable(resources, R.drawable.gray_background_rounded, null)
    private val backgroundBlue = ResourcesCompat.getDrawable(resources, R.drawable.blue_background_rounded, null)

    var listener: InvitationChoosingViewListener? = null

    private val binding: InvitationChoosingViewBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = InvitationChoosingViewBinding.inflate(inflater, this)

        context.obtainStyledAttributes(attr, R.styleable.InvitationChoosingView, defStyleAttr, 0)
            .apply {
                title = getString(R.styleable.InvitationChoosingView_title)
                type = getString(R.styleable.InvitationChoosingView_type)
                if (!isInEditMode) recycle()
            }

        checkBox = binding.checkBox

        adjustUI()

        binding.title.text = title
        // Only changes that disagree with the flag reach the toggle, such as a tap on the box
        // itself. The checking branch sets the flag before changing the box, so its own change
        // event is ignored.
        binding.checkBox.setOnCheckedChangeListener { compoundButton, b ->
            if (b != viewIsChecked) check(
                compoundButton
            )
        }
    }

    private fun adjustUI() {
        when (type) {
            FOLLOWER_TYPE -> {
                binding.checkBox
                    .setButtonDrawable(
                        ContextCompat.getDrawable(context, R.drawable.checkbox_battle_creating_selector)
                    )
            }
            PAYED_TYPE -> {
                binding.checkBox
                    .setButtonDrawable(
                        ContextCompat.getDrawable(context, R.drawable.check_box_selector_payed_room)
                    )
            }
        }

    }

    // Clearing the flag first makes the toggle below end in the checked state.
    fun check(v: InvitationChoosingView) {
        if (checkBox != null) {
            // Because the flag is forced false, checking a row that is already checked still
            // reports once to the listener.
            viewIsChecked = false
            // The flag set here belongs to this view, while the toggle reads v's flag and views,
            // so the two match when v is this view, as in every call in PayedVariantView.
            v.check(checkBox!!)
        }
    }

    // Setting the flag first makes the toggle below end in the unchecked state.
    fun unCheck(v: InvitationChoosingView) {
        if (checkBox != null) {
            // The unchecking branch never calls the listener, so a listener can uncheck sibling
            // rows without setting off further reports.
            viewIsChecked = true
            v.check(checkBox!!)
        }
    }

    private fun check(v: View) {
        if (viewIsChecked) {
            (v as CheckBox).isChecked = false
            binding.title.isSelected = false
            binding.title.isPressed = false
            binding.layout.background = backgroundGray
            viewIsChecked = false
        } else {
            viewIsChecked = true
            (v as CheckBox).isChecked = true
            binding.title.isSelected = true
            binding.title.isPressed = false
            binding.layout.background = backgroundBlue

            listener?.checkBoxChecked(true)
        }
    }

    companion object {
        private const val FOLLOWER_TYPE = "followers"
        private const val PAYED_TYPE = "payed"

    }

    interface InvitationChoosingViewListener {
        fun checkBoxChecked(isChecked: Boolean)
    }
}
