/*
 * Reads English text aloud with the platform text-to-speech engine; the text can be typed, pasted
 * or dictated. onCreate inflates the lazy binding, passes the ad frame and NativeAdManager
 * settings to showNativeAd, creates the engine and wires the buttons. Text reaches etInput from
 * the keyboard, the clipboard helper or the speech-recognizer result, and speak reads etInput
 * back. The engine is stopped on pause, and stopped and shut down on destroy.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.pronouncerScreen

import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.ads2.showNativeAd
import binding.WordPronounceBinding
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.R
import app.nativead.AnalyticsHelper
import app.nativead.ClipboardHelper
import app.nativead.NativeAdManager
import kotlinx.coroutines.launch
import java.util.Locale
import javax.inject.Inject

class WordPronounceActivity : BaseActivity(), TextToSpeech.OnInitListener {
    /**
     * Assigned only in onCreate, so speak must not run before onCreate; the lifecycle methods
     * check isInitialized for the same reason.
     */
    lateinit var textToSpeech: TextToSpeech

    @Inject
    lateinit var mCopyController: ClipboardHelper
    /**
     * Lazy, so layoutInflater is touched only once the activity exists; onCreate, the paste
     * handler and the recognizer callback all share this one instance.
     */
    private val binding by lazy { WordPronounceBinding.inflate(layoutInflater) }

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        AnalyticsHelper.logEvent("Word_pronounce_launch")

        binding.apply {
            showNativeAd(this@WordPronounceActivity, NativeAdManager.wordPronouncerNativeKey, NativeAdManager.nativeWordPronouncerScreenEnabled,
                adFrame,
                NativeAdManager.wordPronounceNativeType,
                "AiTranslatorAct")
            // The engine starts asynchronously and onInit is called later, so US English is set
            // only after a successful start.
            textToSpeech = TextToSpeech(mActivity, this@WordPronounceActivity)

            etInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Warn once the input reaches the 5000 character limit
                    if (etInput.text.length >= 5000) {
                        NativeAdManager.showMessageToast(mActivity, getString(R.string.character_limit_5000_reached))
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

            btnSpeak.setOnClickListener { speak(this@apply) }
            btnPaste.setOnClickListener {

                // Runs on lifecycleScope, so the paste work is cancelled if the activity is
                // destroyed.
                lifecycleScope.launch {
                    val pasteText = mCopyController.pasteText(mActivity)
                    if (pasteText.isNotEmpty()) {
                        binding.etInput.apply {
                            // Appends after a space, e.g. "hi" plus "there" gives "hi there"; an
                            // empty field gives " there".
                            setText(String.format("%s %s", text.toString(), pasteText))
                            setSelection(text.toString().length)
                        }
                        Toast.makeText(mActivity, getString(R.string.text_pasted), Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(mActivity, getString(R.string.paste_text_not_available), Toast.LENGTH_SHORT).show()
                    }
                }

            }

            btnMic.setOnClickListener { startSpeechRecognition() }
            btnBack.setOnClickListener { closeScreen() }
        }
    }

    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            textToSpeech.setLanguage(Locale.US)
        }
    }

    /**
     * Registered as a property initializer so it exists before the activity starts, as the
     * Activity Result API requires.
     */
    var speechLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        // A cancelled or empty result falls through with no toast.
        if (result.resultCode == RESULT_OK && data != null) {
            val results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            // Only the first match is used, matching the EXTRA_MAX_RESULTS of 1 set in
            // startSpeechRecognition.
            if (results != null && results.size > 0) {
                val spokenText = results[0]
                if (spokenText.isNotEmpty()) {
                    binding.etInput.apply {
                        setText(spokenText)
                        setSelection(spokenText.length)
                    }
                    // Recognized text is spoken straight away, with no extra tap.
                    speak(binding)
                } else {
                    NativeAdManager.showMessageToast(mActivity, getString(R.string.text_not_translated))
                }
            } else {
                NativeAdManager.showMessageToast(mActivity, getString(R.string.voice_un_recognizable_sound))
            }
        }
    }

    fun startSpeechRecognition() {
        try {
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                // The "en" request matches the Locale.US voice set in onInit.
                putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en")
                putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speak_to_translate))
                putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1)
            }
            // Any exception from launch, for example when no recognizer activity exists, is
            // dropped and nothing is shown.
            speechLauncher.launch(intent)
        } catch (e: Exception) {
        }
    }

    fun speak(binding: WordPronounceBinding) {
        // Trimming makes whitespace-only input count as empty, so it gets the prompt toast.
        val text = binding.etInput.text.toString().trim()
        if (text.isNotEmpty()) {
            // QUEUE_FLUSH drops any speech still playing, so repeated taps restart playback rather
            // than queueing it.
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
        } else {
            Toast.makeText(mActivity, getString(R.string.please_enter_the_text), Toast.LENGTH_SHORT).show()
        }
    }

    private fun closeScreen() {
        AnalyticsHelper.logEvent("Word_pronounce_back_btn")
        finish()
    }

    /**
     * BaseActivity's hook is answered by closing the screen, which logs the same back event.
     */
    override fun setupContent() {
        closeScreen()
    }

    override fun onDestroy() {
        // Stop then shutdown releases the engine; after this it cannot speak again.
        if (::textToSpeech.isInitialized) {
            textToSpeech.stop()
            textToSpeech.shutdown()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        if (::textToSpeech.isInitialized) {
            // Only stops playback and keeps the engine, so speaking works again after resume.
            textToSpeech.stop()
        }
    }

}
