/*
 * Keeps its own list of pages, replaced whole by updatePages, and binds each page's picture, title
 * and text resource ids to a tutorial_page view.
 */
package tutorial

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.all.languages.voice.text.document.free.translation.R

/** The ViewPager2 adapter of the onboarding pages. */
class TutorialAdapter : RecyclerView.Adapter<TutorialAdapter.PageHolder>() {

    private val pages = ArrayList<TutorialPage>()

    fun updatePages(newPages: List<TutorialPage>) {
        // The list is refilled in place and every page is redrawn, since notifyDataSetChanged
        // reports no specific changes.
        pages.clear()
        pages.addAll(newPages)
        notifyDataSetChanged()
    }

    class PageHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The three views are looked up once per holder, not on every bind.
         */
        val image: ImageView = view.findViewById(R.id.tutorialImage)
        val title: TextView = view.findViewById(R.id.tutorialTitle)
        val text: TextView = view.findViewById(R.id.tutorialText)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PageHolder(LayoutInflater.from(parent.context).inflate(R.layout.tutorial_page, parent, false))

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val page = pages[position]
        holder.image.setImageResource(page.image)
        // setText with an Int loads that string resource.
        holder.title.setText(page.title)
        holder.text.setText(page.text)
    }

    override fun getItemCount() = pages.size
}
