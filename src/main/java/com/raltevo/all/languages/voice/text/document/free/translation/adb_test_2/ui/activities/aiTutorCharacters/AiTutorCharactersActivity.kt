/*
 * Shows a two-column grid of characters fed by the view model's flow and opens a chat screen for
 * the one tapped. Each tap logs an analytics event and asks the interstitial controller to run its
 * ad flow, and the chat starts only from that controller's close callback. Each list the flow
 * emits replaces the adapter's contents.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.aiTutorCharacters

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import ads.splash.AdCallback
import app.melvetra.MelveTraModel
import app.binding.ResultListBinding
import app.character.CharacterViewModel
import app.nativead.AnalyticsHelper
import app.nativead.NativeAdManager
import nativead.ViewExtensions.setSafeClickListener
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.aiChatActivity.ui.MelveTraChatActivity
import app.adapter.AiCharactersAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AiTutorCharactersActivity : AiTutorBaseActivity() {
    @Inject
    lateinit var mAiCharactersAdapter: AiCharactersAdapter
    @Inject
    lateinit var binding: ResultListBinding
    /**
     * Created lazily by viewModels() and scoped to this activity, so it is kept across
     * configuration changes.
     */
    val viewModel: CharacterViewModel by viewModels()


    private fun setupRecyclerView() {
        val manager = GridLayoutManager(this, 2)
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = mAiCharactersAdapter
        // Attached after the adapter is set, and every tap is routed to onCharacterClick.
        mAiCharactersAdapter.setOnItemClickListener { item ->
            onCharacterClick(item)
        }
    }

    private fun onCharacterClick(item: MelveTraModel) {
        // The title is joined in with no separator, so a title of "Chef" logs
        // "Ai_characterChef_click".
        AnalyticsHelper.logEvent("Ai_character${item.title}_click")
        // The flag only decides whether an ad may show, and the chat is opened in both cases once
        // the callback fires.
        showAdThen(NativeAdManager.interTutorCharacterLaunchEnabled) {
            openCharacterChat(item)
        }
    }

    private fun openCharacterChat(item: MelveTraModel) {
        val intent = Intent(mContext, MelveTraChatActivity::class.java)
        intent.putExtra("title", item.title)
        intent.putExtra("description", item.description)
        intent.putExtra("profile", item.profileImage)
        // The chat screen receives these values only as extras under these key strings, with the
        // character's id sent under "positionUser".
        intent.putExtra("fromCharacter", true)
        intent.putExtra("positionUser",item.id)
        startActivity(intent)
    }


    // Shows an interstitial when enabled and runs the action once the ad flow finishes.
    private fun showAdThen(showAd: Boolean, action: () -> Unit) {
        interAppController.showInterstitial(
            activity = mContext,
            fromScreen = "language_select",
            show = showAd,
            interstitialControllerListener = object : AdCallback {
                // The chat opens only from this callback, and it opens whatever withAd is.
                override fun onAdClosed(withAd: Boolean) {
                    action()
                }
            },
            key = NativeAdManager.interTutorCounterKey,
            resultInterval = NativeAdManager.nativeCacheLimit
        )
    }


    /**
     * Whenever the base class calls this hook, the screen simply closes.
     */
    override fun setupContent() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is injected rather than inflated here, so its root becomes the content view
        // before any of its views are set up.
        setContentView(binding.root)

       lifecycleScope.launch {
            // collectLatest cancels any unfinished handling of the previous list when a new one
            // arrives, and the collector stops when lifecycleScope is cancelled on destroy.
            viewModel.currentItemsFlow.collectLatest {
                mAiCharactersAdapter.submitList(it)
            }
        }

        setupRecyclerView()

        binding.ivBack.setSafeClickListener {
            finish()
        }

    }
}
