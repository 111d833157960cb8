/*
 * Gives every screen fragment shared error and loading handling, navigation, permission requests
 * and dialogs. In onCreate it subscribes to the subclass's view model, sending each error to
 * onError and each loading-flag change to onLoadStarted or onLoadFinished, which do nothing here
 * until a subclass overrides them. Navigation helpers hide the soft keyboard first. Screens pass
 * data through back stack entries' SavedStateHandle: the sender writes into the previous entry
 * before popping, and the receiver observes the same key on its own current entry.
 */
package com.lantatra.clubok.fragment

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import com.lantatra.clubok.R
import com.lantatra.clubok.activity.callback.StateCallback
import com.lantatra.clubok.constants.ErrorCode
import com.lantatra.clubok.manager.Preferences
import com.lantatra.clubok.viewmodel.BaseViewModel
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.shasin.notificationbanner.Banner

import org.koin.android.ext.android.inject

import pub.devrel.easypermissions.EasyPermissions

abstract class BaseFragment(layoutId: Int) : Fragment(layoutId), StateCallback {
    /**
     * Uses the runtime class, so log lines carry the concrete subclass name.
     */
    private val TAG = javaClass.name
    /**
     * Read in onCreate, so a subclass must be able to supply it by then.
     */
    abstract val model: BaseViewModel
    private val preferences: Preferences by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment itself is the lifecycle owner here, so these observers stay registered
        // across view recreation until the fragment is destroyed.
        model.errorObserver.observe(this, Observer {
            onError(it)
        })

        model.isLoading().observe(this, Observer {
            if (it)
                onLoadStarted()
            else
                onLoadFinished()
        })
    }

    override fun onLoadFinished() {

    }

    override fun onLoadStarted() {

    }

    /**
     * Every error is logged, but only CLIENT_OFFLINE shows a dialog; all other codes are silent to
     * the user.
     */
    override fun onError(error: ErrorCode) {
        Log.e(TAG, error.name)
        when(error) {
            ErrorCode.CLIENT_OFFLINE -> showDialog("Error", "Something went wrong")
            else -> {}
        }
    }

    /**
     * Returns true only for a signed-in, non-anonymous user; a missing or anonymous user is sent
     * to the registration screen as a side effect, and false is returned.
     */
    fun isUserCreated(): Boolean {
         val user = Firebase.auth.currentUser
         user?.let {
             if (!it.isAnonymous)
                 return true
         }
        navigate(R.id.registrationFragment)
        return false
    }

    protected fun navigate(action: Int) {
        activity?.let { hideKeyboard(it) }
        findNavController().navigate(action)
    }

    protected fun navigate(action: Int, bundle: Bundle) {
        activity?.let { hideKeyboard(it) }
        findNavController().navigate(action, bundle)
    }

    /**
     * getBackStackEntry throws when the destination is not on the back stack, so the catch falls
     * back to a single pop; otherwise the pop is inclusive and removes that destination as well.
     */
    protected fun goBackAndSkipDestination(destinationId: Int) {
        try {
            findNavController().getBackStackEntry(destinationId)
            findNavController().popBackStack(destinationId, true)
        } catch (e: Exception) {
            goBack()
        }
    }

    /**
     * The value is written before popping, so the previous screen can read it under the "userId"
     * key with getBackStackData.
     */
    protected fun goBackWithData(userId: String) {
        findNavController().previousBackStackEntry?.savedStateHandle?.set("userId", userId)
        goBack()
    }

    /**
     * Does not pop; the caller still has to go back for the previous screen to receive the value
     * under the same key.
     */
    fun <T> setNavigationResult(result: T, key: String = "result") {
        findNavController().previousBackStackEntry?.savedStateHandle?.set(key, result)
    }

    /**
     * Returns null when there is no current back stack entry.
     */
    fun <T: Any?> getNavigationResult(key: String = "result"): MutableLiveData<T>? {
        return findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData(key)
    }

    protected fun goBack() {
        activity?.let { hideKeyboard(it) }
        findNavController().popBackStack()
    }

    protected fun <T> getBackStackData(key: String, result: ((T) -> Unit)) {
        // viewLifecycleOwner exists only while the view does, so this must be called between view
        // creation and destruction; the observer then stops with the view.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<T>(key)?.observe(viewLifecycleOwner, Observer {
            result.invoke(it)
        })
    }

    /**
     * cancelText and acceptText are string resource ids, not text; each button runs its callback
     * before dismissing the banner.
     */
    protected fun showActionWindow(text: String, view: View, onClick: () -> Unit, onCancel: () -> Unit, cancelText: Int, acceptText: Int) {
        val banner = Banner.make(view, requireActivity(), Banner.TOP, R.layout.popup_notification, false)

        val tvNotificationTitle = banner.bannerView.findViewById<View>(R.id.tvNotificationTitle) as TextView
        val butAccept = banner.bannerView.findViewById<View>(R.id.butAccept) as Button
        val butDismiss = banner.bannerView.findViewById<View>(R.id.butDismiss) as Button
        tvNotificationTitle.text = text
        butAccept.setText(acceptText)
        butDismiss.setText(cancelText)
        butAccept.setOnClickListener {
            onClick()
            banner.dismissBanner()
        }
        butDismiss.setOnClickListener {
            onCancel()
            banner.dismissBanner()
        }
        banner.show()
    }

    protected fun hasPermissions(permissions: Array<String>): Boolean {
        // The spread passes each array element as a separate vararg.
        return EasyPermissions.hasPermissions(requireContext(), *permissions)
    }

    protected fun requestUserPermissions(permissions: Array<String>, requestCode: Int) {
        // 1995: audio permission request, 1997: camera permission request
        when (requestCode) {
            // Request codes other than these two are ignored, and no request is made.
            1995 -> EasyPermissions.requestPermissions(this,
                    getString(R.string.request_audio_permission), requestCode,
                    *permissions)
            1997 -> EasyPermissions.requestPermissions(this,
                    getString(R.string.camera_permission_text), requestCode,
                    *permissions)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the results to EasyPermissions with this fragment as the receiver so it can
        // dispatch granted or denied callbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    protected fun hideKeyboard(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        var view = activity.currentFocus
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = View(activity)
        }
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showModeratorDialog(onClick: () -> Unit, onClickLeaveForAll: () -> Unit) {
        // When the fragment is not attached, activity is null and no dialog is shown; the same
        // holds for the other dialog helpers.
        val builder = activity?.let { AlertDialog.Builder(it) }
        builder?.apply {
            setMessage(R.string.moderator_leaves)
            setPositiveButton(R.string.leave_room) { _, _ -> onClick()  }
            // The neutral button only closes the dialog without calling either callback.
            setNeutralButton(R.string.no_button)  { _, _ -> }
            setNegativeButton(R.string.stop_room_all_button)  { _, _ -> onClickLeaveForAll() }
        }
        builder?.create()?.show()
    }

    /**
     * Same layout as showModeratorDialog, with the conference wording on the leave and stop
     * buttons.
     */
    fun showModeratorDialogForConference(onClick: () -> Unit, onClickLeaveForAll: () -> Unit) {
        val builder = activity?.let { AlertDialog.Builder(it) }
        builder?.apply {
            setMessage(R.string.moderator_leaves)
            setPositiveButton(R.string.leave_conference) { _, _ -> onClick()  }
            setNeutralButton(R.string.no_button)  { _, _ -> }
            setNegativeButton(R.string.stop_conference_all_button)  { _, _ -> onClickLeaveForAll() }
        }
        builder?.create()?.show()
    }

    fun showDialogRoomEnded() {
        val string = resources.getString(R.string.room_ended)
        // Passes an empty title, so only the message text is meaningful.
        showDialog("", string)
    }

    fun showDialog(title: String, message: String) {
        val builder = activity?.let { AlertDialog.Builder(it) }
        builder?.apply {
            setTitle(title)
            setMessage(message)
            // The OK button only dismisses; no callback is offered.
            setPositiveButton(R.string.ok_text) { _, _ -> }
        }
        builder?.create()?.show()
    }

    enum class ConnectionType {
        CONNECTION_LOST,
        POOR_CONNECTION
    }
}
