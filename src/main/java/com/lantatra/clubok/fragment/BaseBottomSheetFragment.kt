/*
 * Base for bottom-sheet dialogs, giving them navigation helpers that always hide the keyboard
 * first. It also has a guard that sends signed-out or anonymous users to registration. It applies
 * a shared window animation and makes the sheet's container transparent.
 */
package com.lantatra.clubok.fragment

import android.app.Dialog
import android.os.Bundle
import android.widget.FrameLayout
import androidx.navigation.fragment.findNavController
import com.lantatra.clubok.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    fun goBack() {
        activity?.let { UIUtil.hideKeyboard(it) }
        findNavController().popBackStack()
    }

    open fun isUserCreated(): Boolean {
        // A null user and an anonymous user both make the comparison true, so either case opens
        // registration and returns false.
        return if (Firebase.auth.currentUser?.isAnonymous != false) {
            navigate(R.id.registrationFragment)
            false
        } else true
    }

    fun navigate(action: Int) {
        activity?.let { UIUtil.hideKeyboard(it) }
        findNavController().navigate(action)
    }

    fun navigate(action: Int, bundle: Bundle) {
        activity?.let { UIUtil.hideKeyboard(it) }
        findNavController().navigate(action, bundle)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The dialog's window exists only by this point, so the animation style is applied here.
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The container lookup waits until the dialog is shown.
        dialog.setOnShowListener {

            // Make the bottom sheet background transparent
            val bottomSheet =
                dialog.findViewById(com.lantatra.clubok.R.id.design_bottom_sheet) as FrameLayout
            bottomSheet.setBackgroundResource(android.R.color.transparent)
        }
        return dialog
    }
}
