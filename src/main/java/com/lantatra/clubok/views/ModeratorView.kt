/*
 * Shows a moderator's avatar with first and last name, and fills the name views only once both
 * names are known. The three bound views are also exposed as public properties.
 */
package com.lantatra.clubok.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.lantatra.clubok.R
import com.lantatra.clubok.databinding.ModeratorViewBinding

class ModeratorView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attr, defStyleAttr) {

    private val binding: ModeratorViewBinding

    /**
     * These properties hold the bound views; reassigning one does not change what is shown,
     * because setText writes through the binding.
     */
    var moderatorAvatar: ImageView
        var firstNameText: TextView
        var lastNameText: TextView

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ModeratorViewBinding.inflate(inflater, this, true)

        moderatorAvatar = binding.moderatorIcon
        firstNameText = binding.firstNameModerator
        lastNameText = binding.lastNameModerator
    }

    fun setText(firstName: String, lastName: String) {
        // When either name is empty nothing changes, so the views keep their inflated size,
        // background and any earlier text; setText("A", "") leaves the row as it was.
        if (firstName.isNotEmpty() && lastName.isNotEmpty()) {
            // Each name view keeps its own params: width fills the parent and height
            // wraps the text.
            binding.firstNameModerator.layoutParams = binding.firstNameModerator.layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            binding.lastNameModerator.layoutParams = binding.lastNameModerator.layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // The background is cleared only here, together with the text, so a row without a full
            // name keeps its inflated background.
            binding.firstNameModerator.setBackgroundColor(ContextCompat.getColor(context, R.color.fui_transparent))
            binding.lastNameModerator.setBackgroundColor(ContextCompat.getColor(context, R.color.fui_transparent))
            binding.firstNameModerator.text = firstName
            binding.lastNameModerator.text = lastName
        }
    }
}
