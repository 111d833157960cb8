package com.lantatra.clubok.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lantatra.clubok.R
import com.lantatra.clubok.utility.gone
import com.lantatra.clubok.utility.visible

class LanguageSettingsAdapter(
    private val dataSet: ArrayList<String>,
    val onClickListener: OnClickListener
) :
    RecyclerView.Adapter<LanguageSettingsAdapter.LanguageSettingsViewHolder>() {

    /**
     * The check image currently shown, so that only one language is marked at a time.
     */
    private var previous: ImageView? = null
    var selectedLang : String? = null

    class OnClickListener(val clickListener: (languageItem: String) -> Unit) {
        fun onClick(languageItem: String) = clickListener(languageItem)
    }

    class LanguageSettingsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val language: TextView = view.findViewById(R.id.language)
        val image: ImageView = view.findViewById(R.id.image)

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LanguageSettingsViewHolder {
        // Create a new view, which defines the UI of the list item
        val view = LayoutInflater.from(parent.context).inflate(R.layout.language_item, parent, false)

        return LanguageSettingsViewHolder(view)
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(viewHolder: LanguageSettingsViewHolder, position: Int) {
        // Get element from your dataset at this position and replace the
        // contents of the view with that element
        val lang = dataSet[position]
        viewHolder.language.text = lang
        // A tap reports the language first and then moves the check mark to this row.
        viewHolder.itemView.setOnClickListener {
            onClickListener.onClick(lang)
            select(viewHolder.image)
        }

        // Rebinding the selected language simulates a tap, so the listener also fires during
        // binding, not only on user taps.
        if(selectedLang == viewHolder.language.text){
            viewHolder.itemView.callOnClick()
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount() = dataSet.size

    /**
     * Hides the earlier check image, shows this one and remembers it for the next selection.
     */
    private fun select(image: ImageView) {
        previous?.gone()
        image.visible()
        previous = image
    }
}
