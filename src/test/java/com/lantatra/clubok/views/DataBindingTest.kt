/*
 * Robolectric test that inflates fragment_name_editing through data binding, hands it a
 * UserProfileViewModel, and checks that the name fields show the user the view model loads. Two
 * users are written to Firestore under the anonymously signed-in uid and other-<uid>. Loading
 * first one and then the other shows that the fields follow changes to the user and do not keep
 * the first values.
 */
package com.lantatra.clubok.views

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.lantatra.clubok.R
import com.lantatra.clubok.databinding.FragmentNameEditingBinding
import com.lantatra.clubok.helper.UserHelper
import com.lantatra.clubok.manager.Preferences
import com.lantatra.clubok.model.User
import com.lantatra.clubok.repository.FirebaseRepositoryImpl
import com.lantatra.clubok.repository.SignUpRepositoryImpl
import com.lantatra.clubok.viewmodel.UserProfileViewModel
import com.lantatra.clubok.viewmodel.await
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataBindingTest {

    @Test
    fun aBindingShowsTheViewModelsUserAndFollowsAChange() {
        // The task is already complete when FirebaseAuth as given here returns it, so .result can
        // be read directly.
        val me = FirebaseAuth.getInstance().signInAnonymously().result.user!!.uid
        val db = FirebaseFirestore.getInstance()
        db.collection("users").document(me).set(User(firebaseUid = me, firstName = "Ann", lastName = "Lee", userName = "ann"))
        db.collection("users").document("other-$me").set(User(firebaseUid = "other-$me", firstName = "Bob", lastName = "Ray", userName = "bob"))
        UserHelper.currentUser = User(firebaseUid = me)
        // setup() takes the activity through to resumed, so as a lifecycle owner it is active and
        // LiveData changes reach the binding.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val model = UserProfileViewModel(FirebaseRepositoryImpl(), SignUpRepositoryImpl(Preferences(activity)))

        val binding = DataBindingUtil.inflate<FragmentNameEditingBinding>(
            LayoutInflater.from(activity), R.layout.fragment_name_editing, null, false)
        // Without a lifecycle owner the binding does not observe the view model's LiveData, and
        // the fields would never change.
        binding.lifecycleOwner = activity
        binding.viewModel = model

        model.getUserById(me)
        // The test waits for the loaded name before it runs the bindings, so the fields are not
        // read before the load arrives.
        model.user.await { it?.firstName == "Ann" }
        // Applies the pending change now rather than on the next frame, so the text can be checked
        // at once.
        binding.executePendingBindings()
        assertEquals("Ann", binding.editTextName.text.toString())
        assertEquals("Lee", binding.editTextLastName.text.toString())
        assertEquals("ann", binding.editTextNickName.text.toString())

        model.getUserById("other-$me")
        model.user.await { it?.firstName == "Bob" }
        // The second load replaces the user, so the name and nickname fields must now hold Bob's
        // values.
        binding.executePendingBindings()
        assertEquals("Bob", binding.editTextName.text.toString())
        assertEquals("bob", binding.editTextNickName.text.toString())
    }
}
