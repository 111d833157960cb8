/*
 * Inflates the splash layout and writes a hard-coded string into its tvVersion text view, with no
 * other logic.
 */
package com.lantatra.clubok.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lantatra.clubok.R

class SplashFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val binding = layoutInflater.inflate(R.layout.fragment_splash, container, false)
        binding.findViewById<TextView>(R.id.tvVersion).text = "1.1.6"

        return binding
    }
}
