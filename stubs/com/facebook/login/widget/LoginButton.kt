// Stands in for the Facebook SDK's LoginButton (com.facebook.android:facebook-login, see
// stubs/com/facebook/FacebookLogin.kt): a click asks for the login screen (ACTION_LOGIN) for a
// result through the set fragment; the result reaches the registered callback through the
// fragment's CallbackManager.onActivityResult.
package com.facebook.login.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import com.facebook.CallbackManager
import com.facebook.CallbackManagerImpl
import com.facebook.FacebookCallback
import com.facebook.loginResultOf
import com.facebook.login.LoginResult

class LoginButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs) {
    private var permissions: List<String> = emptyList()
    private var fragment: Fragment? = null

    init {
        setOnClickListener {
            val login = Intent(ACTION_LOGIN).putExtra(EXTRA_PERMISSIONS, permissions.toTypedArray())
            @Suppress("DEPRECATION")
            fragment?.startActivityForResult(login, REQUEST_LOGIN) ?: (context as? Activity)?.startActivityForResult(login, REQUEST_LOGIN)
        }
    }

    fun setPermissions(vararg permissions: String) {
        this.permissions = permissions.toList()
    }

    fun setFragment(fragment: Fragment) {
        this.fragment = fragment
    }

    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<LoginResult>) {
        (callbackManager as CallbackManagerImpl).registerCallback(REQUEST_LOGIN) { resultCode, data ->
            val token = loginResultOf(resultCode, data)
            // A result without a token, whether failed or cancelled, goes to onCancel, so onError
            // is never called here, while the SDK reports login failures through onError.
            if (token != null) callback.onSuccess(LoginResult(token)) else callback.onCancel()
        }
    }

    companion object {
        const val ACTION_LOGIN = "com.facebook.LOGIN"
        const val EXTRA_PERMISSIONS = "permissions"
        /** The request code the SDK's login uses (its CallbackManager offset 0xface). */
        const val REQUEST_LOGIN = 0xface
    }
}
