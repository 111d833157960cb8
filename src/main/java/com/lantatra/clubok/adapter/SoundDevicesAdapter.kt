/*
 * Lists audio devices in a RecyclerView and marks the one held in selectedDevice. Each bind wires
 * a row click to OnClickListener and passes the row's device together with selectedDevice to
 * SoundDeviceHolder.bind. The selection is read only while binding, so a new value shows on rows
 * only as they are bound again.
 */
package com.lantatra.clubok.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lantatra.clubok.databinding.ItemSoundDeviceBinding
import com.melbevex.sdk.hardware.AudioDevice

class SoundDevicesAdapter(
    val onClickListener: OnClickListener,
) : ListAdapter<AudioDevice, SoundDevicesAdapter.SoundDeviceHolder>(DiffCallback) {

    companion object DiffCallback : DiffUtil.ItemCallback<AudioDevice>(){

        /**
         * Both checks use identity, so resubmitting the same device objects reports no change and
         * rebinds nothing.
         */
        override fun areItemsTheSame(oldItem: AudioDevice, newItem: AudioDevice) =
            oldItem === newItem

        override fun areContentsTheSame(oldItem: AudioDevice, newItem: AudioDevice) =
            oldItem === newItem
    }

   /**
    * Defaults to AudioDevice.SPEAKER until the caller assigns another device.
    */
   var selectedDevice:AudioDevice = AudioDevice.SPEAKER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SoundDeviceHolder {
        // Inflated with no parent; RecyclerView supplies the layout params when it attaches the
        // row.
        return SoundDeviceHolder(
            ItemSoundDeviceBinding.inflate(
                LayoutInflater.from(parent.context)
            ))
    }


    override fun onBindViewHolder(holder: SoundDeviceHolder, position: Int) {

        val item = getItem(position)
        holder.itemView.setOnClickListener {
            onClickListener.onClick(item)
        }
        holder.bind(item,selectedDevice)
    }


    class OnClickListener(val clickListener: (category: AudioDevice)->Unit) {
        fun onClick (audioDevice: AudioDevice ) = clickListener(audioDevice)
    }

    class SoundDeviceHolder(private var binding:ItemSoundDeviceBinding) :RecyclerView.ViewHolder(binding.root) {

        fun bind(audioDevice: AudioDevice,selectedAudioDevice:AudioDevice){
            binding.model = audioDevice
            binding.headphonesSettings.text = audioDevice.name
            // A row counts as selected when its device name equals the selected device's name.
            binding.headphonesSettings.setSelected(selectedAudioDevice.name == audioDevice.name)
            binding.executePendingBindings()
        }


        private fun TextView.setSelected(isSelected : Boolean){
            this.typeface = Typeface.create(this.typeface, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
        }
    }
}
