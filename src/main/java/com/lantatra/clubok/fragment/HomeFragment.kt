/*
 * Acts as a pass-through start screen: when its view is created, it immediately asks
 * BaseFragment's navigate to follow the action to the rooms list. Its own arguments go along with
 * that action.
 */
package com.lantatra.clubok.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.lantatra.clubok.R
import com.lantatra.clubok.viewmodel.BaseViewModel
import com.lantatra.clubok.viewmodel.HomeViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeFragment : BaseFragment(R.layout.fragment_home) {

    /**
     * Unlike the other fragments here, this view model is scoped to the fragment itself, not to
     * the activity.
     */
    private val mViewModel: HomeViewModel by viewModel(owner = { ViewModelOwner.from(this, this) })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        // With no arguments, an empty bundle is sent instead of null.
        val bundle = arguments ?: bundleOf()

        // Runs during onCreateView, before the view is returned, so this screen's layout is only a
        // placeholder on the way to the rooms list.
        navigate(R.id.action_homeFragment_to_roomsListFragment, bundle)

        return view
    }

    override val model: BaseViewModel get() = mViewModel
}
