/*
 * Supplies a spinner with three country codes, each shown as a flag that reports a click to an
 * optional SpinnerCodeClickListener. Flags come from the data map, and getView inflates a fresh
 * row through ViewHolder.from on every call, binding the code, its flag and the current listener.
 */
package com.lantatra.clubok.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.lantatra.clubok.R
import com.lantatra.clubok.constants.CountryCode
import com.lantatra.clubok.databinding.ItemSpinnerCountryBinding

class SpinnerCodeAdapter : BaseAdapter() {

    interface SpinnerCodeClickListener {

        fun onItemClick(country: CountryCode)

    }

    /**
     * mapOf keeps insertion order, so position 0 is RUSSIA, 1 UKRAINE and 2 POLAND.
     */
    private val data = mapOf(
            CountryCode.RUSSIA to R.drawable.ic_ru_flag,
            CountryCode.UKRAINE to R.drawable.ic_ua_flag,
            CountryCode.POLAND to R.drawable.ic_pl_flag
    )

    private var listener: SpinnerCodeClickListener? = null

    /**
     * Set this before rows are built: each row keeps the listener that was current when it was
     * bound.
     */
    fun setListener(listener: SpinnerCodeClickListener) {
        this.listener = listener
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(position: Int): CountryCode {
        // Rebuilds the key list on each call; a position outside 0 to 2 throws
        // IndexOutOfBoundsException.
        return data.keys.toList()[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // convertView is ignored, and parent must be non-null or the !! throws.
        val binding: ViewHolder = ViewHolder.from(parent!!)

        val country = getItem(position)
        val img = data[country]
        binding.bind(country, img, listener)

        return binding.getView()
    }

    private class ViewHolder(private val binding: ItemSpinnerCountryBinding) {
        fun bind(
                country: CountryCode,
                img: Int?,
                listener: SpinnerCodeClickListener?
        ) {
            // Without a flag the row gets neither image nor click handler; keys taken from data
            // always have one.
            if (img != null) {
                binding.imgCountry.setImageResource(img)
                binding.imgCountry.setOnClickListener { listener?.onItemClick(country) }
            }
        }

        fun getView(): View {
            return binding.root
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val inflater = LayoutInflater.from(parent.context)

                val binding: ItemSpinnerCountryBinding = ItemSpinnerCountryBinding.inflate(inflater, parent, false)

                return ViewHolder(binding)
            }
        }
    }
}
