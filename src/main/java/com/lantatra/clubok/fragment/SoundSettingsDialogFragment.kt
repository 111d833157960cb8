/*
 * Shows a bottom sheet that lists audio devices and lets a tap choose one. It works through a view
 * model shared with the hosting activity. onCreateView binds that view model and builds the
 * adapter, whose click listener passes the tapped device to selectAudioDevice. It then asks for
 * the device list and observes two streams. The saved setting marks the selected row, and the
 * device list fills the adapter.
 */
package com.lantatra.clubok.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lantatra.clubok.adapter.SoundDevicesAdapter
import com.lantatra.clubok.databinding.FragmentDialogSoundSettingsBinding
import com.lantatra.clubok.viewmodel.RoomInfoViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SoundSettingsDialogFragment : BaseBottomSheetFragment() {

    /**
     * Scoped to the activity, so other fragments of the same activity get this same instance and
     * its state.
     */
    private val viewModel: RoomInfoViewModel by sharedViewModel(owner = { ViewModelOwner.from(requireActivity(), requireActivity()) })
    private lateinit var binding: FragmentDialogSoundSettingsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDialogSoundSettingsBinding.inflate(inflater)

        binding.viewModel = viewModel
        // Lets data-binding expressions in the layout observe LiveData and stop when this
        // fragment's lifecycle ends.
        binding.lifecycleOwner = this

        val adapter = SoundDevicesAdapter(SoundDevicesAdapter.OnClickListener {
            viewModel.selectAudioDevice(it)
        })
        binding.rvDevices.adapter = adapter
        binding.rvDevices.setHasFixedSize(true)

        // The result is not returned here; rows appear only when the audioDevices observer below
        // fires.
        viewModel.getAudioDevicesList()

        viewModel.savedSoundSetting.observe(viewLifecycleOwner) {
            adapter.selectedDevice = it
            // Changing selectedDevice alone leaves the list contents unchanged, so every row is
            // rebound to redraw the selection.
            adapter.notifyDataSetChanged()
        }

        viewModel.audioDevices.observe(viewLifecycleOwner) {
            adapter.submitList(it)
            adapter.notifyDataSetChanged()
        }

        return binding.root
    }
}
