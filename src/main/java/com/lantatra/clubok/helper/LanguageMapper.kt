package com.lantatra.clubok.helper

import java.util.Locale

/**
 * @param mapLang - gets the server's vocabulary of languages and returns the application record
 * Example: en -> English
 *
 *
 * @param mapLocale - gets the application's vocabulary of languages and returns the server's record
 * Example: English -> en

 */
object LanguageMapper {

    /**
     * These strings are both what mapLang returns and the keys mapLocale accepts, so renaming one
     * changes both.
     */
    const val ENGLISH = "English"
    const val RUSSIAN = "Русский"
    const val UKRAINIAN = "Український"
    const val CHINESE = "中文"
    const val HINDI = "हिंदी"
    const val ARAB = "العربية"
    const val THAI = "ไทย"

    /**
     * Any unlisted name falls back to English.
     */
    fun mapLocale(language: String): Locale {
        return when (language) {
            ENGLISH -> Locale("en")
            RUSSIAN -> Locale("ru")
            UKRAINIAN -> Locale("uk")
            CHINESE -> Locale("zh")
            HINDI -> Locale("hi")
            ARAB -> Locale("ar")
            THAI -> Locale("th")
            else -> Locale("en")
        }
    }

    /**
     * Unknown codes map to ENGLISH, so a code survives mapLang then mapLocale only if it is one of
     * the seven listed.
     */
    fun mapLang(languageString: String): String {
        return when (languageString) {
            "en" -> ENGLISH
            "ru" -> RUSSIAN
            "uk" -> UKRAINIAN
            "zh" -> CHINESE
            "hi" -> HINDI
            "ar" -> ARAB
            "th" -> THAI
            else -> ENGLISH
        }
    }
}
