/*
 * Shows one person's portrait and quotes. onViewCreated reads the name argument and looks the
 * person up in the current state of the activity-scoped PersonViewModel. It then fills the header
 * and a vertical list from that person. The state is read only once, so later changes to the
 * person list don't redraw this screen. When no person matches, the name still shows, the portrait
 * keeps the layout's own image and the list is empty.
 */
package app.persondetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.renvenix.PersonViewModel
import com.raltevo.all.languages.voice.text.document.free.translation.R
import model.Quote

/**
 * The quotes of one famous person, named by the argument PERSON_NAME (QuoteListFragment puts it),
 * taken from the list that the activity's PersonViewModel holds. Back returns to the grid.
 */
class PersonDetailFragment : BaseFragment() {

    /**
     * activityViewModels shares one instance with the activity and its other fragments, which is
     * where the person list comes from.
     */
    private val viewModel: PersonViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.person_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws when the fragment has no arguments at all; a missing key only
        // yields null here.
        val name = requireArguments().getString("PERSON_NAME")
        // Matches the exact name; when two people share a name, the first in the list wins.
        val person = viewModel.state.value.famousPersons.firstOrNull { it.name == name }
        view.findViewById<TextView>(R.id.person_name).text = name
        person?.let { view.findViewById<ImageView>(R.id.person_portrait).setImageResource(it.imageRes) }
        view.findViewById<View>(R.id.person_back).setOnClickListener { parentFragmentManager.popBackStack() }
        view.findViewById<RecyclerView>(R.id.quote_list).apply {
            layoutManager = LinearLayoutManager(mActivity)
            // A missing person gives an empty list rather than null, so the adapter always has a
            // list.
            adapter = QuoteAdapter(person?.quotes.orEmpty())
        }
    }

    /**
     * The list is fixed for the adapter's lifetime, so it never needs notify calls.
     */
    private class QuoteAdapter(private val quotes: List<Quote>) : RecyclerView.Adapter<QuoteAdapter.Holder>() {
        class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

        /**
         * The item layout's root must be a TextView, or this cast throws.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_quote, parent, false) as TextView)

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.text.text = quotes[position].text
            /**
             * Each quote carries its own background drawable, set again on every bind because
             * holders are reused.
             */
            holder.text.setBackgroundResource(quotes[position].bgRes)
        }

        override fun getItemCount() = quotes.size
    }
}
