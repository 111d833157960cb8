/*
 * Offers three price rows of 100, 250 and 500 rubles and keeps one of them selected when a row is
 * clicked. A click clears all three rows and checks the clicked one. That check makes the row's
 * own listener report the price outward and uncheck the other two. Unchecking never reports, so
 * these calls do not loop.
 */
package com.lantatra.clubok.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lantatra.clubok.databinding.PayedVariantViewBinding

class PayedVariantView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attr, defStyleAttr) {

    private var rubles100: InvitationChoosingView? = null
    private var rubles250: InvitationChoosingView? = null
    private var rubles500: InvitationChoosingView? = null

    private var listener: PayedVariantViewListener? = null
    fun setListener(listener: PayedVariantViewListener?) { this.listener = listener }

    /**
     * The three listener objects are built before init assigns the row fields, but they read those
     * fields only when called, which happens after init. The isChecked argument is ignored, since
     * a row reports only when it becomes checked.
     */
    private val rubles100CheckBoxListener = object : InvitationChoosingView.InvitationChoosingViewListener {
        override fun checkBoxChecked(isChecked: Boolean) {
            listener?.rubles100ButtonClicked()
            rubles250?.unCheck(rubles250!!)
            rubles500?.unCheck(rubles500!!)
        }
    }

    private val rubles250CheckBoxListener = object : InvitationChoosingView.InvitationChoosingViewListener {
        override fun checkBoxChecked(isChecked: Boolean) {
            listener?.rubles250ButtonClicked()
            rubles100?.unCheck(rubles100!!)
            rubles500?.unCheck(rubles500!!)
        }
    }

    private val rubles500CheckBoxListener = object : InvitationChoosingView.InvitationChoosingViewListener {
        override fun checkBoxChecked(isChecked: Boolean) {
            listener?.rubles500ButtonClicked()
            rubles100?.unCheck(rubles100!!)
            rubles250?.unCheck(rubles250!!)
        }
    }

    private val binding: PayedVariantViewBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = PayedVariantViewBinding.inflate(inflater, this)

        rubles100 = binding.rubles100
        rubles250 = binding.rubles250
        rubles500 = binding.rubles500

        binding.rubles100.listener = rubles100CheckBoxListener
        binding.rubles250.listener = rubles250CheckBoxListener
        binding.rubles500.listener = rubles500CheckBoxListener

        binding.rubles100.setOnClickListener {
            onClick(it)
        }

        binding.rubles250.setOnClickListener {
            onClick(it)
        }

        binding.rubles500.setOnClickListener {
            onClick(it)
        }
    }

    private fun onClick(v: View) {
        (v as InvitationChoosingView).apply {
            // Clearing all three first resets the look of the rows that were not clicked. The
            // clicked row is then checked again, so clicking the row that is already selected
            // reports its price a second time.
            binding.rubles100.unCheck(binding.rubles100)
            binding.rubles250.unCheck(binding.rubles250)
            binding.rubles500.unCheck(binding.rubles500)
            // Checking the child reports its price once, through that child's listener.
            check(v)
        }

    }

    /**
     * One method runs for each selection, named by the price of the selected row.
     */
    interface PayedVariantViewListener {
        fun rubles100ButtonClicked()

        fun rubles250ButtonClicked()

        fun rubles500ButtonClicked()
    }

}
