/*
 * Shows a two-column grid of person cards fed by the activity-scoped PersonViewModel. Each tap
 * shows an interstitial through showInterstitialThen and, once the ad is closed, opens
 * PersonDetailFragment with the person's name. A click on the card view finishes the activity. The
 * binding exists only between onCreateView and onDestroyView.
 */
package app.renvenix

import app.base.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ads.splash.AdCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.RecyclerCardBinding
import app.nativead.AnalyticsHelper
import app.nativead.NativeAdManager
import app.persondetail.PersonDetailFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.raltevo.all.languages.voice.text.document.free.translation.R

class QuoteListFragment : BaseFragment() {

    private var _binding: RecyclerCardBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    val binding get() = _binding!!
    val mAdapter = PersonAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = RecyclerCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * activityViewModels shares one PersonViewModel with the hosting activity, so a recreated
     * fragment reuses the list already loaded.
     */
    private val viewModel: PersonViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsHelper.logEvent("Famous_quotes_launch")
        binding.cardView.setOnClickListener {
            exitScreen()
        }

        mAdapter.setOnItemClickListener { model ->
            showInterstitialThen {
                val bundle = Bundle().apply {
                    putString("PERSON_NAME", model.name)
                }
                // The name is passed under the key PERSON_NAME, and addToBackStack(null) lets the
                // back button return to this list.
                val fragment = PersonDetailFragment().apply { arguments = bundle }
                parentFragmentManager.beginTransaction()
                    .replace(R.id.fragmentContainer, fragment)
                    .addToBackStack(null)
                    .commit()
            }
        }
        // Tied to the view lifecycle so collection stops with the binding, and collectLatest
        // passes each emitted list to submitList, which diffs it against the shown one.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collectLatest { state ->
                mAdapter.submitList(state.famousPersons)
            }
        }
        binding.recyclerView.layoutManager = GridLayoutManager(mActivity, 2)
        binding.recyclerView.adapter = mAdapter
    }

    private fun exitScreen() {
        AnalyticsHelper.logEvent("Famous_quotes_back_btn")
        // Finishes the whole activity, not just this fragment.
        mActivity.finish()
    }

    // Shows an interstitial ad and runs the action once the ad is closed
    private fun showInterstitialThen(action: () -> Unit) {
        interAppController.showInterstitial(
            mActivity,
            "language_select",
            NativeAdManager.interOnTranslateLanguageSelectedEnabled,
            object : AdCallback {
                // The action runs whatever value the withAd flag carries.
                override fun onAdClosed(withAd: Boolean) {
                    action()
                }
            },
            NativeAdManager.interCommonCounterKey,
            NativeAdManager.interCommonCounter,
        )
    }
}
