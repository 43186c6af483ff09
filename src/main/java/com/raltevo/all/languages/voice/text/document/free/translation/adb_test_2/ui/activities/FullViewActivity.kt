/*
 * Shows a text passed in through the intent full screen, with its language name, and lets the user
 * save it, copy it or hear it spoken. onCreate reads the "text", "langPos" and "supportLanguage"
 * extras, fills the view and wires the buttons. The speak button runs speak, which calls textSpeak
 * and then updateSpeakIcon. The shared mediaPlayerController is stopped on pause, stop, save and
 * setupContent. bindingFullView, mCopyController and mediaPlayerController are lateinit and must
 * be set before onCreate runs.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import app.ads2.showNativeAd
import app.binding.QuickBinding
import app.nativead.AppSettings
import app.nativead.ClipboardHelper
import app.nativead.NativeAdManager
import app.encoding.LanguageRepository
import kotlinx.coroutines.launch
import player.PlayerController

class FullViewActivity : FullViewActivityBase() {

    lateinit var bindingFullView: QuickBinding
    lateinit var mCopyController: ClipboardHelper
    lateinit var mediaPlayerController: PlayerController

    private var text: String? = ""
    private var langPos = 1
    private var supportLanguage = ""

    /**
     * Stops any speech before closing the screen.
     */
    override fun setupContent() {
        stopPlayer()
        finish()
    }

    @SuppressLint("ResourceAsColor")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(bindingFullView.root)

        showNativeAd(this, getString(2131951782), NativeAdManager.collapsableCommonEnabled, bindingFullView.adFrame, 1L, "Translation Fragment")

        val extras: Bundle? = intent.extras
        if (extras != null) {
            text = extras.getString("text")
            // getInt returns 0 when the key is missing, so langPos then indexes the first
            // language; an index past the list end throws when the name is looked up.
            langPos = extras.getInt("langPos")
            supportLanguage = extras.getString("supportLanguage", "")
            if (text != "") {
                bindingFullView.tvText.text = text
            } else {
                NativeAdManager.showMessageToast(mContext, getString(2131952343))
            }
            // An empty supportLanguage shows a toast and the other speak icon.
            updateSpeakIcon(supportLanguage)
            bindingFullView.tvLanguage.text = LanguageRepository.getLanguages()[langPos].name
        }

        bindingFullView.ivBack.setOnClickListener { onBackPressedAction() }

        bindingFullView.ivSave.setOnClickListener {
            AppSettings.saveText(mContext, bindingFullView.tvText.text.toString())
            stopPlayer()
        }

        bindingFullView.ivCopy.setOnClickListener {
            // Copy and speak both trim the text first, so whitespace-only text counts as empty and
            // gets a toast instead.
            if (!TextUtils.isEmpty(bindingFullView.tvText.text.toString().trim())) {
                mCopyController.copyText(mContext, bindingFullView.tvText.text.toString().trim())
            } else {
                NativeAdManager.showMessageToast(mContext, getString(2131952339))
            }
        }

        bindingFullView.ivSpeak.setOnClickListener {
            try {
                if (!TextUtils.isEmpty(bindingFullView.tvText.text.toString().trim())) {
                    speak(bindingFullView.tvText.text.toString().trim(), supportLanguage)
                } else {
                    NativeAdManager.showMessageToast(mContext, getString(2131952340))
                }
            } catch (exception: Exception) {
            }
        }
    }

    override fun onPause() {
        super.onPause()
        stopPlayer()
    }

    override fun onStop() {
        super.onStop()
        stopPlayer()
    }

    private fun stopPlayer() {
        mediaPlayerController.stopMediaPlayer()
    }

    fun updateSpeakIcon(speakLang: String) {
        if (speakLang == "") {
            NativeAdManager.showMessageToast(mContext, getString(2131952320))
            bindingFullView.ivSpeak.setImageResource(2131231322)
        } else {
            bindingFullView.ivSpeak.setImageResource(2131231915)
        }
    }

    fun speak(text: String, speakLanguage: String) {
        // textSpeak only launches a coroutine, so the icon is updated right away, not after
        // speaking ends.
        textSpeak(text, speakLanguage)
        updateSpeakIcon(speakLanguage)
    }

    fun textSpeak(text: String, speakLanguage: String) {
        // lifecycleScope cancels this coroutine when the activity is destroyed.
        lifecycleScope.launch {
            mediaPlayerController.startTextSpeaking(text, speakLanguage) { error ->
                // Only other codes are string resources to show
                if (error != -1 && error != 1) {
                    NativeAdManager.showMessageToast(
                        this@FullViewActivity,
                        getString(error),
                    )
                }
            }
        }
    }
}
