/*
 * Runs a chat screen in which the user talks to an AI character or a plain chatbot. onCreate reads
 * the launch extras, picks a CharacterModel and hands it to chatViewModel, then renders the view
 * model's chatList in a bottom-anchored RecyclerView. Sending text and starting voice input are
 * allowed for purchased users, and for other users only while the shared coins flow is above zero.
 * When the app is not purchased, observeCoins keeps the coin label current and locks the input
 * once the count reaches zero. The VoiceInputListener callbacks switch the edit box, the record
 * indicator and the send button between listening and idle states.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.aiChatActivity.ui

import adapters.AiChatAdapter
import app.ads2.showNativeAd
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.R
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.PremiumActivity
import dagger.hilt.android.AndroidEntryPoint
import app.binding.AboutBinding
import app.nativead.AnalyticsHelper
import app.nativead.AppSettings
import app.nativead.AppSettings.Companion.hide
import app.nativead.AppSettings.Companion.show
import app.nativead.ClipboardHelper
import app.nativead.KeyboardHelper
import app.nativead.NativeAdManager
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import chat.models.CharacterModel
import player.PlayerController
import app.storage.CoinCounter.coins
import translation.VoiceInputListener

@AndroidEntryPoint
class MelveTraChatActivity : AiChatBaseActivity(), VoiceInputListener {

    @Inject
    lateinit var binding: AboutBinding
    @Inject
    lateinit var clipboardHelper: ClipboardHelper
    @Inject
    lateinit var aiChatAdapter: AiChatAdapter

    /**
     * Built in onCreate from characterTitle and passed once to chatViewModel.setCharacter.
     */
    private var characterModel: CharacterModel? = null
    private var chatId = 0L
    private var isFromOnBoarding = false
    @Inject
    lateinit var mMediaController: PlayerController
    @Inject
    lateinit var mInputController: KeyboardHelper

    private var characterTitle: String? = ""
    private var description: String? = ""
    /**
     * fromCharacter is cleared on the first send, while characterMode stays set for the activity's
     * life. The list rendering reads fromCharacter, but the back button and the sendMessage flag
     * read characterMode.
     */
    private var fromCharacter: Boolean = false
    private var characterMode: Boolean = false
    var profile = 0
    /**
     * Defaults to 1 when the extra is absent. It is used as a Long both for setCharacter and for
     * deleteChat, so both act on the same chat.
     */
    private var positionUser = 1
    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * activity reaches STARTED. A cancelled picker leaves the header as it was.
     */
    private val languageLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                updateLanguageHeader()
            }
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Hilt injects the @Inject fields inside super.onCreate, so binding can only be used after
        // this call.
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        aiChatAdapter.setCallback(this)
        isFromOnBoarding = intent.getBooleanExtra("isFromOnBoardingScreen", false)
        AnalyticsHelper.logEvent("Ai_character_chat_launch")
        showNativeAd(
            this@MelveTraChatActivity,
            NativeAdManager.melveTraChatNativeKey,
            NativeAdManager.nativeAiCharacterChatScreenEnabled,
            binding.adFrame,
            NativeAdManager.melveTraChatNativeType,
            "MelveTraChatAct"
        )
        updateGiftVisibility(binding)
        updateLanguageHeader()
        // Missing keys fall back to their defaults: positionUser 1, profile 0 and fromCharacter
        // false. title and description become null when absent.
        intent?.extras?.let {
            positionUser = it.getInt("positionUser", 1)
            characterTitle = it.getString("title")
            description = it.getString("description")
            profile = it.getInt("profile", 0)
            fromCharacter = it.getBoolean("fromCharacter", false)
        }
        if (fromCharacter) {
            characterMode = true
            // profile is treated as a drawable resource id and is applied only in character mode.
            binding.ivProfile.setImageResource(profile)
            binding.tvDescription.text = description
            binding.tvTitle.text = getString(R.string.ai_character)
        }
        // Mirrors the profile image horizontally for right-to-left layouts.
        if (AppSettings.isRtl(mActivity)) {
            binding.ivProfile.scaleX = -1f
        } else {
            binding.ivProfile.scaleX = 1f
        }
        binding.btnMike.setOnClickListener {
            AnalyticsHelper.logEvent("Ai_character_chat_mike_btn")
            mInputController.hideKeyboard(binding.edtText)
            // Purchased users skip the coin check. Otherwise a count of exactly 0 opens the unlock
            // options instead of recording.
            if (myPref.getAppPurchased()) {
                startRecording()
            } else {
                if (coins.value.toInt() == 0) {
                    showUnlockOptions()
                    return@setOnClickListener
                }
                startRecording()
            }
        }
        binding.btnGet.setOnClickListener {
            AnalyticsHelper.logEvent("Ai_character_chat_get_btn")
            showUnlockOptions()
        }
        binding.cvUnlockNow.setOnClickListener {
            AnalyticsHelper.logEvent("Ai_character_chat_unlock_btn")
            showUnlockOptions()
        }
        binding.ivGift.setOnClickListener {
            AnalyticsHelper.logEvent("Ai_character_chat_gift_btn")
            // Opens PremiumActivity only when coins are zero. With any other count the click only
            // logs the event.
            if (coins.value.toInt() == 0) {
                Intent(mActivity, PremiumActivity::class.java).also { startActivity(it) }
            }
        }
        binding.btnLanguage.setOnClickListener {
            AnalyticsHelper.logEvent("Ai_character_chat_language_btn")
            // Launched through languageLauncher so that a RESULT_OK return refreshes the flag and
            // the language label.
            Intent(mActivity, AiChatLanguageActivity::class.java)
                .putExtra("isFromAiTranslator", true)
                .also { languageLauncher.launch(it) }
        }
        chatId = intent.getLongExtra("chatId", 0L)
        if (chatId == 0L) System.currentTimeMillis()
        // A non-empty title names the model after the character. A null or empty title falls back
        // to "chatBot". Both cases use -1 ids and the SimpleChat category.
        characterModel = if (characterTitle?.isNotEmpty() == true) {
            CharacterModel(-1, -1, -1, characterTitle.toString(), "", "", AppSettings.Category.SimpleChat)
        } else {
            CharacterModel(-1, -1, -1, "chatBot", "", "", AppSettings.Category.SimpleChat)
        }
        characterModel?.let {
            chatViewModel.setCharacter(it, positionUser.toLong())
        } ?: run {
            NativeAdManager.showMessageToast(mActivity, getString(R.string.unexpectedError))
        }
        binding.cvDelete.setOnClickListener {
            AnalyticsHelper.logEvent("Ai_character_chat_delete_btn")
            deleteChat(positionUser.toLong())
        }
        binding.btnBack.setOnClickListener {
            AnalyticsHelper.logEvent("Ai_character_chat_back_btn")
            if (characterMode) {
                finish()
            } else {
                onBackPressedAction()
            }
        }
        // With reverseLayout set to true, position 0 is drawn at the bottom. That bottom end is
        // where sendUserMessage scrolls after a send.
        binding.rvChat.layoutManager =
            LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, true)
        binding.rvChat.adapter = aiChatAdapter
        observeCoins()
        // Collection stops when the activity leaves RESUMED and restarts on resume. collectLatest
        // cancels the handling of an older list when a newer one arrives. Each emission first
        // calls stopChat, which resets the input and stops playback, before the adapter gets the
        // list.
        lifecycleScope.launch {
            chatViewModel.chatList.flowWithLifecycle(
                this@MelveTraChatActivity.lifecycle,
                Lifecycle.State.RESUMED
            ).collectLatest { chats ->
                stopChat()
                aiChatAdapter.setChats(chats)
                // Character chats show the placeholder instead of the message list
                if (chats.isEmpty()) {
                    if (fromCharacter || characterMode) {
                        binding.cvDelete.hide()
                        binding.clDummy.show()
                        binding.rvChat.hide()
                        binding.rvChat.hide()
                    }
                } else if (fromCharacter) {
                    binding.cvDelete.hide()
                    binding.rvChat.hide()
                    binding.clDummy.show()
                } else {
                    binding.cvDelete.show()
                    binding.rvChat.show()
                    binding.clDummy.hide()
                }
            }
        }
        binding.cvSend.setOnClickListener {
            AnalyticsHelper.logEvent("Ai_character_chat_send_btn")
            mInputController.hideKeyboard(binding.edtText)
            if (myPref.getAppPurchased()) {
                sendUserMessage(binding)
            } else {
                // Unlike the mic button, this check uses <= 0, so a negative count also blocks
                // sending.
                if (coins.value.toInt() <= 0) {
                    showUnlockOptions()
                    return@setOnClickListener
                }
                sendUserMessage(binding)
            }
        }
        binding.btnGet.setOnClickListener {
            AnalyticsHelper.logEvent("Ai_character_chat_get_btn")
            showUnlockOptions()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mMediaController.stopMediaPlayer()
    }

    override fun onBackClicked() {
        AnalyticsHelper.logEvent("Ai_character_chat_back_btn")
        finish()
    }

    override fun onPause() {
        super.onPause()
        // Stops audio and returns the input to idle whenever the screen is paused.
        stopChat()
    }

    override fun onResume() {
        super.onResume()
        updateGiftVisibility(binding)
    }

    /**
     * Purchased users get the gift and coin views hidden and the input re-enabled. For other users
     * this only shows those views; locking is handled by observeCoins.
     */
    private fun updateGiftVisibility(binding: AboutBinding) {
        if (myPref.getAppPurchased()) {
            binding.ivGift.hide()
            binding.cvCoins.hide()
            onInputUnlocked()
        } else {
            binding.ivGift.show()
            binding.cvCoins.show()
        }
    }

    private fun updateLanguageHeader() {
        // The pair's first value is applied as the flag image and its second as the language
        // label.
        val languageFlag = AppSettings.getLanguageFlag(myPref.getAiLanguageSelect())
        binding.ivFlag.setImageResource(languageFlag.first)
        binding.tvLanguage.setText(languageFlag.second)
    }


    private fun sendUserMessage(binding: AboutBinding) {
        // Without a network, a toast is shown and the typed text is kept.
        if (!internetController.isNetworkAvailable()) {
            NativeAdManager.showMessageToast(mActivity, getString(R.string.no_internet))
            return
        }
        // Clearing this flag makes the next non-empty chatList emission show the message list
        // instead of the placeholder.
        if (fromCharacter) fromCharacter = false
        // The second argument is true only outside character mode. The callback clears the input,
        // then waits 300 ms before scrolling to position 0 so the adapter can receive the new list
        // first.
        chatViewModel.sendMessage(binding.edtText.text.toString(), !characterMode) {
            binding.edtText.setText("")
            lifecycleScope.launch {
                delay(300)
                binding.rvChat.scrollToPosition(0)
            }
        }
    }

    private fun stopChat() {
        onIdle()
        mMediaController.stopMediaPlayer()
        aiChatAdapter.refresh()
    }

    private fun observeCoins() {
        // The collector starts only if the app was unpurchased at onCreate. Each emission checks
        // the purchase state again, so a purchase made mid-session stops further lock and label
        // updates.
        if (!myPref.getAppPurchased())
            lifecycleScope.launch {
                coins
                    .collectLatest { coinCount ->
                        if (!myPref.getAppPurchased()) {
                            // At exactly zero coins the input is locked. The label is updated on
                            // every emission either way, e.g. 3 → "3".
                            if (coins.value.toInt() == 0) {
                                showLockedState(binding)
                            }

                            binding.tvCoins.text = coinCount.toString()
                        }
                    }
            }
    }

    /**
     * Only the edit box is disabled here. The send and mic buttons stay enabled, and their click
     * handlers perform the coin check.
     */
    private fun showLockedState(binding: AboutBinding) {
        binding.edtText.isEnabled = false
        binding.cvUnlockNow.show()
        binding.edtText.setText("")
        binding.clDummy.hide()
    }

    /**
     * Undoes showLockedState and also re-enables send and mic. updateGiftVisibility calls it for
     * purchased users on create and on every resume.
     */
    override fun onInputUnlocked() {
        binding.edtText.isEnabled = true
        binding.cvSend.isEnabled = true
        binding.btnMike.isEnabled = true
        binding.cvUnlockNow.hide()
    }

    /**
     * Replaces the send button with the record indicator while speech input is active.
     */
    override fun onListening() {
        binding.edtText.isClickable = false
        binding.edtText.isEnabled = false
        binding.cvRecord.show()
        binding.cvSend.hide()
    }

    /**
     * Besides voice input, stopChat also calls this on every chatList emission and on pause.
     */
    override fun onIdle() {
        binding.edtText.isClickable = true
        binding.edtText.isEnabled = true
        binding.cvRecord.hide()
        binding.cvEdt.show()
        binding.cvSend.show()
    }

    /**
     * The recognised text is only placed in the edit box; the user still has to press send.
     */
    override fun onSpeechResult(result: String) {
        binding.edtText.isClickable = true
        binding.edtText.isEnabled = true
        binding.edtText.setText(result)
        binding.cvRecord.hide()
        binding.cvEdt.show()
        binding.cvSend.show()
    }

}
