/*
 * Serves as the common base of three chat screens: it injects them, runs dictation and routes the
 * outcome to whichever listener interface the screen implements, and opens the upsell or deletes a
 * chat on request. Back handling is a chain in which setupContent calls onBackClicked, that calls
 * onNavigateBack, and that finishes, so a subclass can override at whichever step it needs.
 * Dictation always ends in either a result or a stop callback.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.aiChatActivity.ui

import ai.chat.AiChatViewModel
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.base.BaseActivity
import app.di2.AppClassBase
import app.injection.AiChatActivityInjector
import com.raltevo.all.languages.voice.text.document.free.translation.R
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.PremiumActivity
import translation.SpeechCallbacks
import translation.VoiceInputListener

/**
 * Base of the AI chat screens (Hilt's generated base, by hand): the component fills the screen's
 * fields before anything reads them; the chat ViewModel; dictation; the upsell; deleting a chat.
 */
abstract class AiChatBaseActivity : BaseActivity() {

    /**
     * Created lazily on first read and kept across configuration changes, as viewModels() does.
     */
    val chatViewModel: AiChatViewModel by viewModels()

    val mActivity: Activity get() = mContext

    /**
     * Registered while the activity is being constructed, which the Activity Result API requires
     * before the STARTED state.
     */
    private val speechLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val text = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()
            // A result counts only with RESULT_OK and a first entry; a cancel, an error or an
            // empty list all end in speechStopped.
            if (result.resultCode == RESULT_OK && text != null) speechResult(text) else speechStopped()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        val injector = (application as AppClassBase).component as AiChatActivityInjector
        // Only these three types are injected; any other subclass would reach super.onCreate with
        // its fields unset.
        when (this) {
            is MelveTraChatActivity -> injector.inject(this)
            is AiChatLanguageActivity -> injector.inject(this)
            is AiTranslatorActivity -> injector.inject(this)
        }
        super.onCreate(savedInstanceState)
    }

    override fun setupContent() = onBackClicked()

    open fun onBackClicked() = onNavigateBack()

    open fun onNavigateBack() = finish()

    fun navigateBack() = onNavigateBack()

    /** Dictation in the reply language; the text comes back to the screen's listener. */
    fun startRecording() {
        // VoiceInputListener is tested first, so a screen that implements both interfaces gets
        // only its callbacks, here and in speechResult and speechStopped.
        when (this) {
            is VoiceInputListener -> onListening()
            is SpeechCallbacks -> onRecordingStarted()
        }
        try {
            speechLauncher.launch(
                Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                    .putExtra(RecognizerIntent.EXTRA_LANGUAGE, myPref.getAiLanguageSelect())
            )
        } catch (e: ActivityNotFoundException) {
            // No app on the device handles speech recognition, so the listener is put back to idle
            // instead of staying in the listening state.
            speechStopped()
        }
    }

    private fun speechResult(text: String) {
        when (this) {
            is VoiceInputListener -> onSpeechResult(text)
            is SpeechCallbacks -> onSpeechResult(text)
        }
    }

    private fun speechStopped() {
        when (this) {
            is VoiceInputListener -> onIdle()
            is SpeechCallbacks -> onListeningStopped()
        }
    }

    /** The upsell: the premium screen. */
    fun showUnlockOptions() {
        startActivity(Intent(this, PremiumActivity::class.java))
    }

    /** Asks, then deletes the stored chat of characterId and empties the list. */
    fun deleteChat(characterId: Long) {
        AlertDialog.Builder(this)
            .setMessage(R.string.ai_chat_delete_message)
            .setPositiveButton(android.R.string.ok) { _, _ -> chatViewModel.clearAll(characterId) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
