/*
 * Collects a new user's sign-up data into one RegistrationUser and turns it into an account, and
 * also handles social sign-in through Firebase. setName and setNickName fill the shared user
 * object. createAccountWithImage uploads imageFile and hands the upload's string result to
 * createAccount as the avatar path. createAccount then adds the phone and uid, stores the user and
 * removes the anonymous user. Interests load at construction and are marked against the current
 * user's saved selections. setImageFile must run before createAccountWithImage, because imageFile
 * is lateinit.
 */
package com.lantatra.clubok.viewmodel

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lantatra.clubok.constants.ErrorCode
import com.lantatra.clubok.constants.SocialLoginType
import com.lantatra.clubok.helper.UserHelper
import com.lantatra.clubok.manager.Preferences
import com.lantatra.clubok.model.Error
import com.lantatra.clubok.model.Interest
import com.lantatra.clubok.model.Interests
import com.lantatra.clubok.model.RegistrationUser
import com.lantatra.clubok.model.Success
import com.lantatra.clubok.repository.FirebaseRepository
import com.lantatra.clubok.repository.SignUpRepository
import com.lantatra.clubok.utility.SingleLiveEvent
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import org.koin.java.KoinJavaComponent

class SignUpViewModel(
	private val repository: SignUpRepository,
	private val firebaseRepository: FirebaseRepository
) : BaseViewModel() {

	val userCreatedObserver = SingleLiveEvent<Unit>()
	val socialUserNotExistedObserver = MutableLiveData<SocialLoginType>()
	val socialUserExistedObserver = SingleLiveEvent<SocialLoginType>()
	val displayName = SingleLiveEvent<String>()
	/**
	 * Assigning this property also publishes the new list through _selectedInterests; postValue
	 * lets the setter run from any thread.
	 */
	var selectedInterests: List<Interest> = mutableListOf()
		set(value) {
			field = value
			_selectedInterests.postValue(value)
		}
	/**
	 * Refilled by getSelectedInterest, so it always holds the IDs from the most recent fetch.
	 */
	var selectedInterestsIds = mutableListOf<String>()
	private lateinit var imageFile: File
	private lateinit var uId: String
	/**
	 * Fields accumulate across setName, setNickName and createAccount before the whole object is
	 * sent to repository.addUser.
	 */
	private var user = RegistrationUser()
	private val allInterests = mutableListOf<Interests>()

	private val _interests = MutableLiveData<List<Interests>>()
	val interests: LiveData<List<Interests>>
		get() = _interests

	private val _selectedInterests = MutableLiveData<List<Interest>>()

	init {
		loadInterests()
	}

	internal val preferences: Preferences by KoinJavaComponent.inject(Preferences::class.java)

	fun setName(name: String, lastName: String) {
		user.firstName = name
		user.lastName = lastName
		// The timezone is captured from preferences when the name is entered, not when the account
		// is created.
		user.timezone = preferences.timezone
	}

	fun setNickName(nickName: String) {
		safeApiCall(
			call = {
				repository.isNicknameFree(nickName)
			},
			onSuccess = {
				if(it) {
					// The nickname is stored only when the repository reports it free; a taken
					// name leaves any earlier userName in place.
					user.userName = nickName
					nickNameValidatedObserver.postValue(true)
				} else nickNameValidatedObserver.postValue(false)
			},
		)
	}

	fun setImageFile(image: File) {
		imageFile = image
	}

	fun createAccountWithImage(): Job {
		return viewModelScope.launch(Dispatchers.IO) {
			isLoading().postValue(true)
			// Reading imageFile before setImageFile throws UninitializedPropertyAccessException
			// inside this coroutine.
			getSuccessResult(repository.uploadImage(imageFile), onSuccess = ::createAccount)
		}
	}

	fun loginSocial(
		token: String,
		loginType: SocialLoginType
	): Job = viewModelScope.launch(Dispatchers.IO) {
		val firebaseCredential = when (loginType) {
			SocialLoginType.FACEBOOK -> FacebookAuthProvider.getCredential(token)
			// Google's credential takes the token as the ID token, with no access token.
			SocialLoginType.GOOGLE -> GoogleAuthProvider.getCredential(token, null)
			SocialLoginType.APPLE -> FacebookAuthProvider.getCredential(token)
		}

		// A failed sign-in is logged and ends the coroutine, so no observer fires and the UI gets
		// no signal.
		val loginResponse = try {
			Firebase.auth.signInWithCredential(firebaseCredential).await()
		} catch (e: Exception) {
			Log.e("SignUpViewModel", "Social sign-in failed", e)
			return@launch
		}
		// The display name is posted only when Firebase returns a user that has one.
		loginResponse.user?.displayName?.let { displayName.postValue(it) }

		loginResponse.user?.uid?.let {
			checkUserExisted(
				uid = it,
				loginType = loginType
			)
		}
	}


	fun checkUserExisted(
		uid: String,
		loginType: SocialLoginType
	) = viewModelScope.launch(Dispatchers.IO) {
		val result = repository.getUser(uid)
		// Success makes the fetched user current; only NOT_FOUND counts as a new social user, and
		// any other error posts nothing.
		if (result is Success) {
			UserHelper.currentUser = result.data
			socialUserExistedObserver.postValue(loginType)
		} else {
			if (result is Error && result.error == ErrorCode.NOT_FOUND) {
				socialUserNotExistedObserver.postValue(loginType)
			}
		}
	}

	fun logoutAnonymous(anonymousId: String) {
		deleteAnonymousUser(anonymousId)
	}

	private fun deleteAnonymousUser(anonymousId: String) {
		safeApiCall(
			call = {
				repository.deleteAnonymousUser(anonymousId)
			},
			onSuccess = {
				Log.d("SignUpViewModel", "AnonymousUser deleted")
			},
		)
	}

	private fun getFbInfo(token: AccessToken) {
		val request = GraphRequest.newMeRequest(token) { data, response ->
			val id: String = data.optString("id")
			val name: String = data.optString("name")
			val first: String = data.optString("first_name")
			val last: String = data.optString("last_name")
			val avatar: String = token.userId
			setName(first, last)
		}
		val parameters = Bundle()
		parameters.putString("fields", "id,name,link,first_name,last_name")
		request.parameters = parameters
		request.executeAsync()
	}

	fun createAccount(imagePath: String = "") = viewModelScope.launch(Dispatchers.IO) {
		isLoading().postValue(true)
		// An empty string stands in when the Firebase user has no phone number.
		user.phoneNumber = getPhone() ?: ""
		user.avatarUrl = imagePath
		uId = Firebase.auth.uid.toString()
		user.firebaseUid = uId
		// On success the stored user becomes current, the creation event fires, and the anonymous
		// account is deleted.
		getSuccessResult(
			result = repository.addUser(
				uId = uId,
				user = user,
				anonId = preferences.anonymousId.toString(),
			),
			onSuccess = { user ->
				UserHelper.currentUser = user
				userCreatedObserver.postValue(Unit)
				preferences.roomId
				logoutAnonymous(preferences.anonymousId)
			}
		)
	}

	private fun getPhone(): String? {
		return Firebase.auth.currentUser?.phoneNumber
	}

	/**
	 * The cached list is fully replaced on each load; selections are fetched only once a current
	 * user exists.
	 */
	private fun loadInterests() {
		safeApiCall(
			call = {
				firebaseRepository.getInterests()
			},
			onSuccess = {
				allInterests.clear()
				allInterests.addAll(it)
				if(UserHelper.userInitialized()) {
					getSelectedInterest()
				}
			},
		)
	}

	/**
	 * After the selection is saved, the marks are refreshed only when a current user exists.
	 */
	fun selectInterest(interest: Interest) {
		safeApiCall(
			call = {
				firebaseRepository.selectInterests(interest.interestId)
			},
			onSuccess = {
				if(UserHelper.userInitialized()) {
					getSelectedInterest()
				}
			},
		)
	}

	private fun getSelectedInterest() {
		// The non-null assertion throws if the current user has no firebaseUid.
		safeApiCall(
			call = {
				firebaseRepository.getSelectInterests(
					UserHelper.currentUser.firebaseUid!!
				)
			},
			onSuccess = {
				selectedInterestsIds.clear()
				selectedInterestsIds.addAll(it)
				allInterests.map { list ->
					list.subinterests?.map { interest ->
						for (id in selectedInterestsIds) {
							// For example, with fetched IDs "a" and "c" and subinterests a, b and
							// c, a and c get selected = true. b is left as it was, because flags
							// are never cleared to false.
							if (id == interest.interestId) {
								interest.selected = true
							}
						}
					}
				}
				user.interests = it.toMutableList()
				_selectedInterests.postValue(selectedInterests)
				_interests.postValue(allInterests)
			},
		)
	}

	// region Nick Name
	val nickNameValidatedObserver: SingleLiveEvent<Boolean> = SingleLiveEvent()
	// endregion
}
