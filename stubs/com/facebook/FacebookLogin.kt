// Stands in for the Facebook SDK's login classes (com.facebook.android:facebook-core/-login). The
// served SDK starts only when initialised with an app id, and then fetches its settings from
// Facebook's servers, which can't be reached here. Login is a result handed back to the login
// screen's request (LoginButton.REQUEST_LOGIN) with the account's access token and user id as
// extras; CallbackManager turns it into the registered callback's LoginResult.
package com.facebook

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import org.json.JSONObject

open class FacebookException(message: String?) : RuntimeException(message)

interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT?)
    fun onCancel()
    fun onError(error: FacebookException?)
}

class AccessToken(val token: String, val userId: String) {
    companion object {
        const val EXTRA_TOKEN = "access_token"
        const val EXTRA_USER_ID = "user_id"
    }
}

interface CallbackManager {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    object Factory {
        @JvmStatic
        fun create(): CallbackManager = CallbackManagerImpl()
    }
}

/** Keeps one handler per request code; a result for another request is not its own. */
class CallbackManagerImpl : CallbackManager {
    private val handlers = HashMap<Int, (Int, Intent?) -> Unit>()

    fun registerCallback(requestCode: Int, handler: (Int, Intent?) -> Unit) {
        handlers[requestCode] = handler
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val handler = handlers[requestCode] ?: return false
        handler(resultCode, data)
        return true
    }
}

fun interface GraphJSONObjectCallback {
    fun onCompleted(data: JSONObject, response: GraphResponse)
}

class GraphResponse(val jsonObject: JSONObject)

/** The profile request: answered from what the access token holds (the user id). */
class GraphRequest private constructor(private val token: AccessToken, private val callback: GraphJSONObjectCallback) {
    var parameters: Bundle = Bundle()

    /**
     * Ignores parameters, such as the requested fields, and answers with only the token's user id,
     * while the SDK asks the Graph API for the fields named there.
     */
    fun executeAsync() {
        val data = JSONObject().put("id", token.userId)
        Handler(Looper.getMainLooper()).post { callback.onCompleted(data, GraphResponse(data)) }
    }

    companion object {
        @JvmStatic
        fun newMeRequest(token: AccessToken, callback: GraphJSONObjectCallback) = GraphRequest(token, callback)
    }
}

internal fun loginResultOf(resultCode: Int, data: Intent?): AccessToken? {
    val token = data?.getStringExtra(AccessToken.EXTRA_TOKEN)
    if (resultCode != Activity.RESULT_OK || token == null) return null
    return AccessToken(token, data.getStringExtra(AccessToken.EXTRA_USER_ID) ?: "")
}
