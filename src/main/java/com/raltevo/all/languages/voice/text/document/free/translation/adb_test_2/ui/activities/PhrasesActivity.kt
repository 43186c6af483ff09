/*
 * Shows phrase categories in a three-column grid, with a small native ad in the header container.
 * Choosing a category first goes through an interstitial. When that ad closes, the details screen
 * for the category opens, provided the network is available. The adapter reports selections back
 * through onPhraseSelected. onCreate wires the layout manager, adapter, ad and back button before
 * refreshing the list.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.splash.AdCallback
import app.ads2.showNativeAd
import app.binding.EmptyStateBinding
import app.chat.ui.PhraseListAdapter
import app.nativead.AnalyticsHelper
import app.nativead.AppSettings
import app.nativead.NativeAdManager
import com.raltevo.all.languages.voice.text.document.free.translation.R

class PhrasesActivity : PhrasesActivityBase(), PhraseListAdapter.PhraseClickListener {

    lateinit var binding: EmptyStateBinding
    private var phrasesAdapter: PhraseListAdapter? = null
    private val spanSizeLookup = GridSpanSizeLookup()

    /**
     * Every item takes one column, so rows fill three at a time; seven categories give rows of 3,
     * 3 and 1.
     */
    class GridSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        AnalyticsHelper.logEvent("Phrases_act_launch")

        val gridLayoutManager = GridLayoutManager(mContext, 3)
        binding.listView.layoutManager = gridLayoutManager
        gridLayoutManager.spanSizeLookup = spanSizeLookup
        // The trailing lambda ignores its argument. Selections arrive through the listener passed
        // as this.
        phrasesAdapter = PhraseListAdapter(
            mContext,
            AppSettings.getPhraseCategories(mContext),
            this,
            myPref
        ) { _ ->
        }
        showNativeAd(
            this,
            NativeAdManager.phrasesNativeKey,
            NativeAdManager.nativeSmallAtBottomPhrasesEnabled,
            binding.headerContainer,
            NativeAdManager.learnPhrasesNativeType,
            "PhrasesFragment"
        )
        binding.listView.adapter = phrasesAdapter
        binding.cardSecond.setOnClickListener { view ->
            handleBackClick(
                this@PhrasesActivity,
                view
            )
        }
        refreshPhrases()
    }

    private fun handleBackClick(activity: PhrasesActivity, view: View) {
        AnalyticsHelper.logEvent("Phrases_act_back_btn")
        activity.finish()
    }

    private fun refreshPhrases() {
        // prepareScreen runs before the adapter is notified, so the redraw happens after it.
        prepareScreen()
        phrasesAdapter?.notifyDataSetChanged()
    }

    /**
     * The details screen is opened only from onAdClosed, using the position captured at selection
     * time.
     */
    override fun onPhraseSelected(position: Int) {
        interAppController.showInterstitial(
            mContext,
            "phrases_item",
            NativeAdManager.interPhrasesInsideBackEnabled,
            object : AdCallback {
                override fun onAdClosed(fromFullScreenAd: Boolean) {
                    startPhraseDetails(position)
                }
            },
            NativeAdManager.interPhrasesItemKey,
            NativeAdManager.interPhrasesItemCounter
        )
    }

    fun startPhraseDetails(position: Int) {
        // Network availability is checked after the ad closes. When offline, a toast is shown and
        // nothing opens.
        if (!internetController.isNetworkAvailable()) {
            NativeAdManager.showMessageToast(mContext, getString(R.string.failed_to_perform))
            return
        }
        // The grid position is sent as the "category" extra.
        if (position != RecyclerView.NO_POSITION) {
            // The grid position is passed unchanged, so the first category sends 0.
            startActivity(
                Intent(mContext, PhrasesDetailsActivity::class.java)
                    .putExtra("category", position)
            )
        }
    }

    /**
     * Logs the same event as the back button before finishing.
     */
    override fun setupContent() {
        AnalyticsHelper.logEvent("Phrases_act_back_btn")
        finish()
    }
}
