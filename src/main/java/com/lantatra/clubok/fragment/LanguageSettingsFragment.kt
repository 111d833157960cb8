/*
 * Lists three language labels, marks the stored language as selected, and switches the app
 * language when a different one is clicked. Such a click sends a "Change language" analytics
 * event, then updates the context locale through LanguageMapper and ContextUtils, and then saves
 * the choice in Preferences.
 */
package com.lantatra.clubok.fragment

import android.os.Bundle
import android.view.View
import com.lantatra.clubok.R
import com.lantatra.clubok.adapter.LanguageSettingsAdapter
import com.lantatra.clubok.databinding.FragmentLanguageSettingsBinding
import com.lantatra.clubok.helper.AmplitudeClient
import com.lantatra.clubok.helper.LanguageMapper
import com.lantatra.clubok.manager.Preferences
import com.lantatra.clubok.viewmodel.BaseViewModel
import com.lantatra.clubok.viewmodel.UserProfileViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.Locale

class LanguageSettingsFragment :
    BaseFragment(R.layout.fragment_language_settings) {

    private val viewModel: UserProfileViewModel by sharedViewModel(owner = { ViewModelOwner.from(requireActivity(), requireActivity()) })
    private lateinit var binding: FragmentLanguageSettingsBinding
    private val preferences: Preferences by inject()
    private val amplitudeClient: AmplitudeClient by inject()
    /**
     * Holds the language read from Preferences in onViewCreated. It stays empty until then, and
     * clicks are compared against it.
     */
    private var currentLocale = ""

    override val model: BaseViewModel
        get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentLanguageSettingsBinding.bind(view)
        binding.backButton.setOnClickListener {
            goBack()
        }

        currentLocale = preferences.getLanguage()
        val list = arrayListOf(
            resources.getString(R.string.languages_ru),
            resources.getString(R.string.languages_en),
            resources.getString(R.string.languages_hi),
        )
        // selectedLang is set inside apply, before the adapter is attached, so the stored language
        // is already marked when the list first binds its rows.
        binding.languageList.adapter = LanguageSettingsAdapter(
            list,
            languageClickListener
        ).apply { selectedLang = currentLocale }
        binding.languageList.hasFixedSize()
    }

    private fun setLanguage(locale: Locale) {
        ContextUtils.updateLocale(requireContext(), locale)
    }

    private val languageClickListener = LanguageSettingsAdapter.OnClickListener {
        // Clicking the language that is already stored does nothing: it sends no event, changes no
        // locale and writes nothing.
        if (it != currentLocale) {
            sendEventChangeLanguage(it)
            // The context locale changes before the new language is written to Preferences.
            setLanguage(LanguageMapper.mapLocale(it))
            preferences.writeLanguage(it)
        }
    }

    private fun sendEventChangeLanguage(lang: String) {
        val event = mapOf(Pair("selected_language", lang))
        amplitudeClient.sendEvent(event, "Change language")
    }
}
