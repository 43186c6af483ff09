/*
 * Shows AI characters in a two-column grid, split into five tabs, with a native ad and analytics
 * events. Selecting a tab sends its position to the view model. The view model's item and index
 * flows are collected to refill the adapter and keep the selected tab in step. Tapping a character
 * logs an event and requests an interstitial. The chat screen opens with that character's details
 * only from the ad's close callback.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.aiCharacters.ui

import ads.splash.AdCallback
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.AiCharactersAdapter
import app.melvetra.MelveTraModel
import app.binding.BottomBarBinding
import app.character.CharacterViewModel
import app.nativead.AnalyticsHelper
import app.nativead.NativeAdManager
import app.ads2.showNativeAd
import com.google.android.material.tabs.TabLayout
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.R
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.aiChatActivity.ui.MelveTraChatActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AiCharactersActivity : AiCharactersBaseActivity() {

    lateinit var binding: BottomBarBinding

    lateinit var mAiCharactersAdapter: AiCharactersAdapter
    val viewModel: CharacterViewModel by viewModels()


    // Click handlers
    private fun onBackButtonClick() {
        AnalyticsHelper.logEvent("Ai_character_back_btn")
        finish()
    }
    private fun onCharacterClick(item: MelveTraModel) {
        // The title is placed straight into the event name, so a title "Chef" logs
        // "Ai_characterChef_click".
        AnalyticsHelper.logEvent("Ai_character${item.title}_click")

        showAdThen(NativeAdManager.interAiCharacterEnabled) {
            openChatActivity(item)
        }
    }

    /**
     * These extra keys carry the character to the chat screen, with the item's id sent under
     * "positionUser".
     */
    private fun openChatActivity(item: MelveTraModel) {
        // Open the chat screen for the selected character
        startActivity(
            Intent(mContext, MelveTraChatActivity::class.java)
                .putExtra("title", item.title)
                .putExtra("description", item.description)
                .putExtra("profile", item.profileImage)
                .putExtra("fromCharacter", true)
                .putExtra("positionUser", item.id)
        )
    }

    /**
     * Show an interstitial ad and then run [onClosed].
     */
    private fun showAdThen(enabled: Boolean, onClosed: () -> Unit) {
        // The counter key and interval values from NativeAdManager are passed along with the
        // enabled flag for the controller to use.
        interAppController.showInterstitial(
            activity = mContext,
            fromScreen = "Ai_character_screen",
            show = enabled,
            interstitialControllerListener = object : AdCallback {
                // Navigation runs only once the interstitial is closed, and withAd is
                // recorded first.
                override fun onAdClosed(withAd: Boolean) {
                    // withAd is stored before onClosed runs, so the flag is already set when the
                    // chat screen starts.
                    NativeAdManager.appOpenShown = withAd
                    onClosed()
                }
            },
            key = NativeAdManager.interMelveTraCounterKey,
            resultInterval = NativeAdManager.interAiCharacterCounter
        )
    }

    override fun setupContent() {
        AnalyticsHelper.logEvent("Ai_character_back_btn")
        finish()
    }

    fun observeViewModel() {
        lifecycleScope.launch {
            // collectLatest drops work for an older list when a newer one arrives, and each list
            // goes to the adapter through submitList.
            viewModel.currentItemsFlow.collectLatest { items ->
                mAiCharactersAdapter.submitList(items)
            }
        }

        lifecycleScope.launch {
            viewModel.selectedIndexFlow.collectLatest { index ->
                if (binding.tabLayout.selectedTabPosition != index) {
                    binding.tabLayout.selectTab(binding.tabLayout.getTabAt(index))
                }
            }
        }
    }

    fun setupRecyclerView() {
        // The grid has two columns.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.adapter = mAiCharactersAdapter
        // Clicks go through onCharacterClick, so the analytics event and ad step run before
        // navigation.
        mAiCharactersAdapter.setOnItemClickListener { item -> onCharacterClick(item) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
            setContentView(binding.root)
        AnalyticsHelper.logEvent("Ai_character_launch")
        showNativeAd(this,
            NativeAdManager.melveTraNativeKey,
            NativeAdManager.nativeAiCharacterScreenEnabled,
            binding.adFrame,
            NativeAdManager.melveTraNativeType,
            "MelveTraAct"
        )
        // The adapter is attached and the tabs are added before the flows are collected, so the
        // first list and index updates have a grid and tabs to act on.
        setupRecyclerView()
        setupTabs()
        observeViewModel()
        binding.backButton.setOnClickListener{
            onBackButtonClick()
        }
    }

    fun setupTabs() {
        // List order sets the tab positions 0 to 4 that become view model indices, so sports is
        // index 2.
        val tabTitles = listOf(
            getString(R.string.friends),
            getString(R.string.hardware),
            getString(R.string.sports),
            getString(R.string.fictional),
            getString(R.string.entertainment)
        )

        tabTitles.forEach {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(it))
        }

        binding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab is ignored.
                tab?.let { viewModel.selectIndex(it.position) }
            }

            // Unselect and reselect do nothing, so tapping the current tab sends no new index.
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }
}
