/*
 * Runs social sign-up and sign-in with Facebook, Google and Apple, each flow handing a token or
 * Firebase uid to the shared SignUpViewModel through loginSocial or checkUserExisted. The view
 * model's observers then pick the next screen: a known user goes to home or to a saved room, and a
 * new user goes to sign-up carrying firstName and lastName. Those two fields are filled earlier,
 * from the displayName observer or the Google account. Google results arrive in onActivityResult,
 * which also forwards every result to the Facebook callbackManager, and the "logout" argument
 * switches labels to sign-in wording and blocks sign-up navigation.
 */
package com.lantatra.clubok.fragment

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.os.bundleOf
import com.lantatra.clubok.R
import com.lantatra.clubok.constants.SocialLoginType
import com.lantatra.clubok.databinding.FragmentRegistrationBinding
import com.lantatra.clubok.helper.AmplitudeClient
import com.lantatra.clubok.manager.Preferences
import com.lantatra.clubok.utility.gone
import com.lantatra.clubok.utility.visible
import com.lantatra.clubok.viewmodel.BaseViewModel
import com.lantatra.clubok.viewmodel.SignUpViewModel
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.OAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class RegistrationFragment : BaseFragment(R.layout.fragment_registration) {

    private lateinit var binding: FragmentRegistrationBinding
    /**
     * Koin's sharedViewModel scopes this to the host activity, so other fragments using the same
     * call see the same SignUpViewModel instance.
     */
    private val viewModel: SignUpViewModel by sharedViewModel()
    /**
     * Facebook login results reach the callback registered below only because onActivityResult
     * passes them to this manager.
     */
    private val callbackManager = CallbackManager.Factory.create()

    private val amplitudeClient: AmplitudeClient by inject()
    private val preferences: Preferences by inject()

    private lateinit var googleSignInClient: GoogleSignInClient
    /**
     * Read from the "logout" argument; when true, labels read as sign-in and a not-yet-registered
     * social user is not sent to sign-up.
     */
    private var logOut: Boolean = false

    override val model: BaseViewModel
        get() = viewModel

    private val appleProvider =
        OAuthProvider.newBuilder("apple.com")

    /**
     * Filled either by the displayName observer or by a Google account result, whichever runs
     * last, and sent as arguments to signUpFragment.
     */
    private var firstName: String = ""
    private var lastName: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentRegistrationBinding.bind(view)
        // A missing arguments bundle or key both yield false.
        logOut = arguments?.getBoolean("logout", false) ?: false
        if (logOut) {
            binding.appleButtonText.text = resources.getString(R.string.apple_id_signin)
            binding.facebookButtonText.text = resources.getString(R.string.facebook_id_signin)
            binding.twitterButtonText.text = resources.getString(R.string.twitter_id_signin)
            binding.googleButtonText.text = resources.getString(R.string.google_id_signin)
        }
        binding.fbLoginButton.setPermissions("email", "public_profile")
        binding.fbLoginButton.setFragment(this)
        binding.appleButton.setOnClickListener {
            signInWithApple()
        }
        binding.backButton.gone()
        // The back button stays hidden unless Firebase already has a signed-in user.
        if (Firebase.auth.currentUser != null) {
            binding.backButton.visible()
            binding.backButton.setOnClickListener {
                goBack()
            }
        }
        binding.fbLoginButton.registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult?) {
                    result?.let { fbResult ->
                        if (fbResult.accessToken != null && fbResult.accessToken.token != null) {
                            // Reached only when both the access token and its string are non-null;
                            // other successes are dropped silently.
                            viewModel.loginSocial(result.accessToken.token, SocialLoginType.FACEBOOK)
                        }
                    }
                }

                override fun onCancel() {
                }

                override fun onError(error: FacebookException?) {

                    error?.printStackTrace()
                }
            }
            )
        binding.facebookButton.setOnClickListener {
            // The custom button only forwards its click to the SDK login button, so the
            // permissions and callback set above govern the flow.
            binding.fbLoginButton.performClick()
        }
        binding.twitterButton.setOnClickListener {
        }
        binding.googleButton.setOnClickListener {
            signInWithGoogle()
        }

        binding.rulesApp.movementMethod = LinkMovementMethod.getInstance()

        binding.signInButton.setOnClickListener {
            navigate(R.id.authFragment)
        }
        binding.butSignInNumber.setOnClickListener {
            navigate(R.id.authFragment)
        }
        // Emits the login type of an existing user. roomId is read before navigating and reset to
        // "" afterwards so a later login goes home instead of reopening the room; anonymousId is
        // captured first and then passed to logoutAnonymous.
        viewModel.socialUserExistedObserver.observe(viewLifecycleOwner) {
            sendEvent(it, "login")

            val roomId = preferences.roomId
            val anonymousId = preferences.anonymousId
            if (roomId.isNullOrEmpty()) {
                navigate(
                    R.id.homeFragment
                )
            } else {
                navigate(
                    R.id.action_registrationFragment_to_roomInfoFragment,
                    bundleOf("room" to roomId, "roomType" to "closed")
                )
                preferences.roomId = ""
            }
            viewModel.logoutAnonymous(anonymousId)
        }
        viewModel.displayName.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                // Splitting on single spaces keeps only the first two parts: "Ann Lee Smith" gives
                // "Ann" and "Lee", and "Cher" gives "Cher" and "". An empty name leaves the
                // previous values in place.
                val listName = it.split(" ")
                if (listName.size > 1) {
                    firstName = listName[0]
                    lastName = listName[1]
                } else {
                    firstName = it
                    lastName = ""
                }
            }
        }
        viewModel.socialUserNotExistedObserver.observe(viewLifecycleOwner) {
            // With logOut true this emission is ignored, so nothing navigates for an unregistered
            // user.
            if (!logOut) {
                sendEvent(it, "signup")
                navigate(
                    R.id.signUpFragment,
                    bundleOf("firstName" to firstName, "lastName" to lastName)
                )
            }
        }
    }

    private fun signInWithApple() {
        appleProvider.scopes = listOf("email", "name")

        // Firebase keeps a pending result when an earlier provider sign-in is still in flight;
        // reusing it avoids starting a second Apple flow.
        val pendingResultTask = Firebase.auth.pendingAuthResult

        if (pendingResultTask != null) {
            pendingResultTask
                .addOnSuccessListener { authResult ->
                    authResult.user?.uid?.let {
                        viewModel.checkUserExisted(it, SocialLoginType.APPLE)
                    }
                }
                .addOnFailureListener {
                }
        } else {
            // On success the Firebase uid, not a token, goes to checkUserExisted, which drives the
            // same existed and not-existed observers as the other providers.
            Firebase.auth.startActivityForSignInWithProvider(requireActivity(), appleProvider.build())
                .addOnSuccessListener { authResult ->
                    authResult.user?.uid?.let {
                        viewModel.checkUserExisted(it, SocialLoginType.APPLE)
                    }
                }
                .addOnFailureListener {
                    it.printStackTrace()
                }
        }
    }

    private fun signInWithGoogle() {
        // Requesting the ID token with the web client id is what lets account.idToken be non-null
        // for loginSocial below.
        val gso =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build()
        googleSignInClient = GoogleSignIn.getClient(requireContext(), gso)
        val signInIntent = googleSignInClient.signInIntent
        // The chosen account returns through onActivityResult under RC_SIGN_IN.
        startActivityForResult(signInIntent, RC_SIGN_IN)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException for a failed or cancelled sign-in, so the names
                // below are only overwritten after a successful account lookup.
                val account = task.getResult(ApiException::class.java)!!
                account.idToken?.let { viewModel.loginSocial(it, SocialLoginType.GOOGLE) }
                firstName = account.givenName ?: ""
                lastName = account.familyName ?: ""
            } catch (e: ApiException) {
                e.printStackTrace()
            }
        }
        // Called for every request code, Google's included, so the Facebook callback never misses
        // its result.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    private fun sendEvent(loginType: SocialLoginType, type: String) {
        // As an expression this when must cover every SocialLoginType, so a new enum value will
        // not compile until it gets a branch here. Example: GOOGLE with "login" sends
        // {login_type=google, type=login}.
        val attribute = when (loginType) {
            SocialLoginType.APPLE -> mapOf("login_type" to "apple", "type" to type)
            SocialLoginType.FACEBOOK -> mapOf("login_type" to "fb", "type" to type)
            SocialLoginType.GOOGLE -> mapOf("login_type" to "google", "type" to type)
        }
        amplitudeClient.sendEvent(attribute, "Login/Sign up")
    }

    companion object {
        /**
         * Tags the Google sign-in intent so onActivityResult can tell its result apart from
         * others.
         */
        const val RC_SIGN_IN = 10021
    }
}
