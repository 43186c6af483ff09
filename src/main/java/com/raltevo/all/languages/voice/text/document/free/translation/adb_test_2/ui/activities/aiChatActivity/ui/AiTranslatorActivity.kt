/*
 * Runs the AI translator chat screen: it builds the list layout, connects its buttons to input
 * actions, voice listening, the upgrade dialog or a language picker, and shows the view model's
 * chat list. Sending and listening depend on the purchase flag and the shared coin count, which
 * the click handlers and a coin collector both read. The speech callbacks switch the text field
 * between a recording state and a typing state. stopAndClear ends listening and playback and
 * empties the adapter on every new list and on pause. updateCoinsUi runs again on resume, so a
 * purchase made elsewhere shows up when the user returns.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.aiChatActivity.ui

import adapters.AiChatAdapter
import app.nativead.AnalyticsHelper
import app.nativead.AppSettings
import app.nativead.ClipboardHelper
import app.nativead.KeyboardHelper
import app.nativead.NativeAdManager
import app.ads2.showNativeAd
import app.binding.ListScreenBinding
import app.storage.CoinCounter
import chat.models.CharacterModel
import player.PlayerController
import translation.SpeechCallbacks
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.R
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.PremiumActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Implements SpeechCallbacks, so recording events change this screen's text field and send row.
 */
class AiTranslatorActivity : AiChatScreenActivity(), SpeechCallbacks {

    // --------------------------------------------------------
    // VIEW BINDING
    // --------------------------------------------------------
    lateinit var binding: ListScreenBinding

    // --------------------------------------------------------
    // DEPENDENCIES
    // --------------------------------------------------------
    lateinit var aiChatAdapter: AiChatAdapter
    lateinit var clipboardHelper: ClipboardHelper
    lateinit var mMediaController: PlayerController
    lateinit var mInputController: KeyboardHelper

    // --------------------------------------------------------
    // CHAT DATA
    // --------------------------------------------------------
    var characterModel: CharacterModel? = null
    /**
     * Read from the intent extra "chatId" and left at 0 when the extra is missing.
     */
    var chatId: Long = 0
    var fromOnBoarding = false

    // --------------------------------------------------------
    // LANGUAGE PICKER
    // --------------------------------------------------------
    val languageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // Only an OK result refreshes the flag and label, so a cancelled picker leaves the
                // header as it was. The launcher is created as a property so it is registered
                // before the activity starts, as the result API requires.
                updateLanguageHeader()
            }
        }


    // --------------------------------------------------------
    // onCreate
    // --------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Every handler below reads views through binding, so it must be inflated and set before
        // any of them run.
        binding = ListScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AnalyticsHelper.logEvent("Ai_chat_launch")
        aiChatAdapter.attach(this)

        fromOnBoarding = intent.getBooleanExtra("isFromOnBoardingScreen", false)
        showNativeAd(this@AiTranslatorActivity,
            NativeAdManager.aiTranslatorNativeKey,
            NativeAdManager.nativeAiTranslatorScreenEnabled,
            binding.adFrame,
        NativeAdManager.aiChatNativeType,"AiTranslatorAct"
        )

        // Runs before observeCoins, so a purchased user gets enabled input and hidden coin widgets
        // from the start.
        updateCoinsUi(binding)
        updateLanguageHeader()

        // A negative x scale mirrors iconFive for right-to-left layouts, and the else branch puts
        // back the normal scale.
        if (AppSettings.isRtl(mContext)) {
            binding.iconFive.scaleX = -1f
        } else {
            binding.iconFive.scaleX = 1f
        }

        // --------------------------------------------------------
        // MIC BUTTON
        // --------------------------------------------------------
        binding.iconFour.setOnClickListener {
            AnalyticsHelper.logEvent("Ai_chat_mike_btn")
            mInputController.hideKeyboard(binding.edtText)

            // Purchased users always start listening. Others are sent to the upgrade dialog only
            // when the count is exactly 0, so any other value starts listening.
            if (myPref.getAppPurchased()){
                requestListening()
                return@setOnClickListener
            }else{
                if (CoinCounter.coins.value == 0) {
                    showUpgradeDialog()
                    return@setOnClickListener
                }else{
                    requestListening()

                }
            }
        }

        // GIFT BUTTON
        binding.ivGift.setOnClickListener {
            AnalyticsHelper.logEvent("Ai_chat_gift_btn")
            // Opens the premium screen only when no coins are left. With coins, the tap only logs
            // the event.
            if (CoinCounter.coins.value == 0) {
                startActivity(Intent(mContext, PremiumActivity::class.java))
            }
        }

        // TOP BUTTONS: put the suggestion text in front of the typed text
        binding.cardTen.setOnClickListener {
            AnalyticsHelper.logEvent("Ai_chat_translate_btn")

            // Each top card puts its own label text in front of the typed text. For example, a
            // label of "Translate" (9 characters) and typed "hello" give "Translate hello" with
            // the caret at index 9, right after the label.
            val text = binding.totalText.text.toString()
            binding.edtText.setText(
                text + " " + binding.edtText.text?.toString().orEmpty()
            )
            binding.edtText.setSelection(text.length)
        }

        binding.cardSix.setOnClickListener {
            AnalyticsHelper.logEvent("Ai_chat_tips_btn")

            val text = binding.captionText.text.toString()
            binding.edtText.setText(
                text + " " + binding.edtText.text?.toString().orEmpty()
            )
            binding.edtText.setSelection( text.length)
        }

        binding.cardThree.setOnClickListener {
            AnalyticsHelper.logEvent("Ai_chat_content_btn")

            val text = binding.dateText.text.toString()
            binding.edtText.setText(
                text + " " + binding.edtText.text?.toString().orEmpty()
            )
            binding.edtText.setSelection( text.length)
        }

        binding.cardNine.setOnClickListener {
            AnalyticsHelper.logEvent("Ai_chat_summarize_btn")

            val text = binding.priceText.text.toString()
            binding.edtText.setText(
                text + " " + binding.edtText.text?.toString().orEmpty()
            )
            binding.edtText.setSelection( text.length)
        }

        // GET MORE button
        binding.actionButton.setOnClickListener {
            AnalyticsHelper.logEvent("Ai_chat_get_btn")
            showUpgradeDialog()
        }
        binding.cvUnlockNow.setOnClickListener {
            showUpgradeDialog()
            AnalyticsHelper.logEvent("Ai_chat_unlock_btn")

        }

        // LANGUAGE PICK
        binding.cardEleven.setOnClickListener {
            AnalyticsHelper.logEvent("Ai_chat_language_btn")
            // The extra tells the picker it was opened from this screen. Its result comes back
            // through languageLauncher.
            languageLauncher.launch(
                Intent(mContext, AiChatLanguageActivity::class.java)
                    .putExtra("isFromAiTranslator", true)
            )
        }

        // --------------------------------------------------------
        // Load chat character + chatId
        // --------------------------------------------------------
        val characterId = intent.getLongExtra("characterId", -1)
        chatId = intent.getLongExtra("chatId", 0L)
        // the timestamp is not stored, chatId stays 0
        if (chatId == 0L) System.currentTimeMillis()

        // A fixed placeholder character is built on every create. The intent's characterId, -1
        // when missing, is passed with it to the view model and later to deleteChat.
        characterModel =
            CharacterModel(-1, -1, -1, "chatBot", "", "", AppSettings.Category.SimpleChat)

        chatViewModel.setCharacter(characterModel!!, characterId)

        // DELETE CHAT
        binding.cvDelete.setOnClickListener {
            AnalyticsHelper.logEvent("Ai_chat_delete_btn")

            deleteChat(characterId)
        }

        // BACK BUTTON
        binding.iconOne.setOnClickListener {
            AnalyticsHelper.logEvent("Ai_chat_back_btn")

            onBackPressedAction()
        }

        // CHAT LIST
        binding.rvChat.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, true)
        // The manager above uses reverse layout, so position 0 is drawn at the bottom, and
        // sendMessage scrolls to 0 to show that end.
        binding.rvChat.adapter = aiChatAdapter

        observeCoins()

        // --------------------------------------------------------
        // Coroutine: Observe chat updates
        // --------------------------------------------------------
        lifecycleScope.launch {
            // Collection runs only while the activity is resumed and restarts on resume.
            // collectLatest cancels an unfinished block when a newer list arrives. Each list first
            // stops listening and playback and clears the adapter, then loads the new items.
            chatViewModel.chatList
                .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .collectLatest { list ->

                    stopAndClear()

                    aiChatAdapter.setItems(list)
                    // An empty list hides the delete card and the recycler and shows the
                    // placeholder layout. A non-empty list does the reverse.
                    if (list.isEmpty()) {
                        AppSettings.hide(binding.cvDelete)
                        AppSettings.show(binding.clDummy)
                        AppSettings.hide(binding.rvChat)

                    } else {
                        AppSettings.show(binding.cvDelete)
                        AppSettings.show(binding.rvChat)
                        AppSettings.hide(binding.clDummy)

                    }
                }
        }

        // SEND BUTTON
        binding.cvSend.setOnClickListener {
            AnalyticsHelper.logEvent("Ai_chat_send_btn")

            mInputController.hideKeyboard(binding.edtText)
            // Sending needs a purchase or a count above 0. For example, 3 coins sends, while 0
            // opens the upgrade dialog.
            if (myPref.getAppPurchased()){
                sendMessage(binding)
                return@setOnClickListener
            }else{
                if (CoinCounter.coins.value > 0) {
                    sendMessage(binding)
                    return@setOnClickListener
                }else{
                    showUpgradeDialog()

                }
            }
        }

        // replaces the GET MORE listener set above
        binding.actionButton.setOnClickListener {
            showUpgradeDialog()
        }

    }

    /**
     * Logs the same event as the back button, then closes the screen.
     */
    override fun setupContent() {
        AnalyticsHelper.logEvent("Ai_chat_back_btn")
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops playback once the activity is gone, so audio does not outlive the screen.
        mMediaController.stopMediaPlayer()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen ends any listening session and playback and empties the adapter. The
        // chat collector refills it after the flow restarts on resume.
        stopAndClear()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the gift and coin widgets, for example after returning from the premium
        // screen.
        updateCoinsUi(binding)
    }

    private fun stopAndClear()
    {
        // onListeningStopped is called directly, so the text field is enabled again even if no
        // speech callback arrives.
        onListeningStopped()
        mMediaController.stopMediaPlayer()
        aiChatAdapter.clearItems()
    }

    fun sendMessage(binding: ListScreenBinding) {
        // With no network, a toast is shown and nothing is sent. The typed text stays in the
        // field.
        if (!internetController.isNetworkAvailable()) {
            NativeAdManager.showMessageToast(
                mContext,
                getString(R.string.no_internet_available_check_your_connection)
            )

            return
        }

        // The callback clears the input and then waits 300 ms before scrolling to item 0. Because the
        // wait runs on lifecycleScope, it is cancelled if the activity is destroyed first.
        chatViewModel.sendMessage(binding.edtText.text.toString(), true) {
            binding.edtText.setText("")

            lifecycleScope.launch {
                delay(300)
                binding.rvChat.scrollToPosition(0)
            }
        }

    }

    // ===========================================================
    // SPEECH CALLBACKS
    // ===========================================================
    override fun onRecordingStarted() {
        // While recording, the text field can't be edited and the record card takes the send
        // button's place.
        binding.edtText.isClickable = false
        binding.edtText.isEnabled = false
        AppSettings.show(binding.cvRecord)
        AppSettings.hide(binding.cvSend)
    }

    override fun onSpeechResult(result: String) {
        // Restores the typing state first, then replaces whatever was typed with the recognized
        // text.
        onListeningStopped()
        binding.edtText.setText(result)
    }

    override fun onListeningStopped() {
        binding.edtText.isClickable = true
        binding.edtText.isEnabled = true
        AppSettings.hide(binding.cvRecord)
        // Unlike onRecordingStarted, this also shows cvEdt, so both paths leave the input row
        // visible.
        AppSettings.show(binding.cvEdt)
        AppSettings.show(binding.cvSend)
    }

    // ===========================================================
    // UTILITY / HELPERS
    // ===========================================================

    private fun updateLanguageHeader() {
        // Reads the saved AI language and maps it to a flag icon and a label for the header.
        val language = myPref.getAiLanguageSelect()
        val (icon, label) = AppSettings.getLanguageFlag(language)
        binding.thumbnailImage.setImageResource(icon)
        binding.titleText.setText(label)
    }

    fun updateCoinsUi(binding: ListScreenBinding) {
        // Purchased users lose the gift and coin widgets, and onCoinsAvailable re-enables input.
        // Unpurchased users see both widgets, and input is left as it is.
        if (myPref.getAppPurchased()) {
            AppSettings.hide(binding.ivGift)
            AppSettings.hide(binding.cvCoins)
            onCoinsAvailable()
        } else {
            AppSettings.show(binding.ivGift)
            AppSettings.show(binding.cvCoins)
        }
    }

    override fun onCoinsAvailable() {
        // Re-enables typing, sending and the mic, and hides the unlock card that hideUnlockPanel
        // shows.
        binding.edtText.isEnabled = true

        binding.cvSend.isEnabled = true
        binding.iconFour.isEnabled = true
        AppSettings.hide(binding.cvUnlockNow)
    }

    fun hideUnlockPanel(binding: ListScreenBinding) {
        // Disables and clears the text field, shows the unlock card and hides the empty
        // placeholder. It runs when an unpurchased user's count reaches 0.
        binding.edtText.isEnabled = false

        AppSettings.show(binding.cvUnlockNow)
        binding.edtText.setText("")
        AppSettings.hide(binding.clDummy)
    }

    private fun observeCoins() {
        // Starts only for users who were not purchased at creation. Each emission checks the flag
        // again, so a purchase made later stops updating the label. The collector lives on
        // lifecycleScope and ends when the activity is destroyed.
        if (!myPref.getAppPurchased()) {
            lifecycleScope.launch {
                CoinCounter.coins.collectLatest { count ->
                    if (!myPref.getAppPurchased()) {

                        if (CoinCounter.coins.value == 0) {
                            hideUnlockPanel(binding)
                        }
                        // Shows the emitted count on the coin label, for example "5".
                        binding.labelText.text = count.toString()
                    }
                }
            }
        }
    }
}
