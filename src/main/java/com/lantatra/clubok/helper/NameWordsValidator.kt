package com.lantatra.clubok.helper

import android.content.Context
import com.lantatra.clubok.R
import java.util.Locale

class NameWordsValidator(private val context: Context) {

    /**
     * @param validatedString - any input string
     * check if the lowercased validatedString isn't in the exact match black list
     * and @return boolean
     */
    fun notContainsInExactMatch(validatedString: String): Boolean {
        // Input is lowercased with Locale.ROOT and compared whole, so list entries must be
        // lowercase to match.
        return !context.resources.getStringArray(R.array.exact_match_list)
            .contains(validatedString.lowercase(Locale.ROOT))
    }

    /**
     * @param validatedString - any input string
     * check if the validatedString contains any word of the partial match black list
     * in any location (contains and ignore case)
     * and @return `boolean`
     */
    fun notContainsInPartlyMatch(validatedString: String): Boolean {
        // Any entry found as a substring rejects the input, ignoring case.
        context.resources.getStringArray(R.array.partial_match_list).forEach {
            if (validatedString.contains(it, ignoreCase = true)) {
                return false
            }
        }
        return true
    }

    /**
     * @param validatedString - any input string
     * check if the lowercased validatedString isn't in the server black list
     * and @return `boolean`
     */
    fun notContainsInServerMatch(validatedString: String): Boolean {
        return !context.resources.getStringArray(R.array.server_list)
            .contains(validatedString.lowercase(Locale.ROOT))
    }

    /**
     * @param name - usually first or last name of user
     * check that name is not empty and contains no digits; null is valid
     * and return `boolean`
     */
    fun isNameValid(name: String?): Boolean {
        return if (name == null) {
            return true
        } else {
            // The class joins non-digits and non-word characters, so it admits anything but a
            // digit: "Anna-Maria" passes, "Anna2" fails.
            Regex("^[\\D\\W\\-]+$").matches(name)
        }
    }

    /**
     * @param name - nickname of user
     * check that name has at least 3 letters, digits, underscores or hyphens and no spaces; null is valid
     * and return `boolean`
     */
    fun isNickNameValid(name: String?): Boolean {
        return if (name == null) {
            return true
        } else {
            // Needs at least three characters. The class admits whitespace, so the contains check
            // is what rejects spaces: "a_b" passes, "ab" and "a b" fail.
            Regex("^[a-zA-Z\\d\\s_\\-]{3,}$").matches(name) && !name.contains(" ")
        }
    }

    fun isSocialUserNameValid(name: String): Boolean {
        // The * lets an empty name pass.
        return Regex("^[a-zA-Z\\d_.()\\-]*\$").matches(name)
    }
}
