/*
 * Lets the user pick a source and a target language from a searchable list and returns both
 * positions to the caller. fromAdapterPos and toAdapterPos index
 * LanguageRepository.getLanguages(), and isToLanguageClick decides which side a list tap edits.
 * Header clicks switch the edited side, swap exchanges the two positions, and the adapter's
 * selected language follows the edited side. The search box filters the list by name. Done goes
 * through the interstitial flow and sets the result only once that flow closes. binding,
 * translateAnimation and mInputController are lateinit and must be set before onCreate.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.animation.Animation
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SplashBinding
import app.chat.ui.LanguageAdapter
import app.model.Language
import app.encoding.LanguageRepository
import app.nativead.AnalyticsHelper
import app.nativead.AppSettings
import app.nativead.KeyboardHelper
import app.nativead.NativeAdManager
import app.listeners.ColorResolver
import ads.splash.AdCallback

class LanguageActivity : LanguageActivityBase() {

    /**
     * Both positions stay 5 only when the intent has no extras; with extras, a missing key gives
     * 0.
     */
    private var fromAdapterPos = 5
    private var toAdapterPos = 5
    private lateinit var langSelectAdapter: LanguageAdapter
    lateinit var mInputController: KeyboardHelper

    /**
     * True while the target side is being edited. It is set from extras and header clicks, and
     * read by the selection listener, currentLanguageName, updateSwapBackgrounds and
     * swapLanguages.
     */
    private var isToLanguageClick = false
    private var fromConversation = false
    private var type: String = ""

    /**
     * When true, the small native ad below is requested as disabled.
     */
    private var isInterAdShown = false

    lateinit var translateAnimation: Animation
    lateinit var binding: SplashBinding

    /**
     * Only reads binding; if it was never set, this throws UninitializedPropertyAccessException.
     */
    fun checkBinding() {
        binding
    }

    /**
     * Finishes with no result set, so the caller sees RESULT_CANCELED unless Done already set one.
     */
    override fun setupContent() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        binding.ivAnimated.startAnimation(translateAnimation)

        val extras = intent?.extras
        if (extras != null) {
            fromAdapterPos = extras.getInt("from_adapter_pos")
            toAdapterPos = extras.getInt("to_adapter_pos")
            isToLanguageClick = extras.getBoolean("isToLanguageClick")
            fromConversation = extras.getBoolean("fromConservation", false)
            isInterAdShown = extras.getBoolean("isInterAdShown", false)
            type = extras.getString("type", "")
        }
        // The ad is asked for once the extras have told whether an interstitial was just shown.
        initNativeAd(
            NativeAdManager.smallInsideLanguageNativeKey,
            NativeAdManager.nativeSmallInInsideLanguageEnabled && !isInterAdShown,
            binding.adFrame,
            1L,
            "LanguageActivity"
        )

        // A blank type skips the when, and "phrases" or any other value logs nothing.
        if (type.isNotBlank()) {
            when (type) {
                "main" -> AnalyticsHelper.logEvent("main_translate_select_language")
                "voice" -> AnalyticsHelper.logEvent("voice_translate_select_language")
                "phrases" -> { }
            }
        }

        mInputController.hideKeyboard(binding.etsearchlanguage)
        checkBinding()
        // Positions index this list directly, so an out-of-range position throws
        // IndexOutOfBoundsException. Header clicks later index this same captured list.
        val languages = LanguageRepository.getLanguages()
        val fromLang = languages[fromAdapterPos]
        binding.tvFromLanguage.text = fromLang.name
        binding.ivFromFlag.setImageResource(fromLang.flag)

        val toLang = languages[toAdapterPos]
        binding.tvToLanguage.text = toLang.name
        binding.ivToFlag.setImageResource(toLang.flag)

        langSelectAdapter = LanguageAdapter(
            mContext,
            object : LanguageAdapter.LanguageSelectListener {
                override fun onLanguageSelected(pos: Int, language: Language) {
                    // Refuses the language already chosen on the other side, so this listener
                    // never makes both sides equal. For example, if from is English and the user
                    // is editing the to side and taps English, currentLanguageName returns
                    // English, so a toast shows and nothing changes.
                    if (language.name == currentLanguageName()) {
                        NativeAdManager.showMessageToast(mContext, getString(2131952245))
                        return
                    }
                    langSelectAdapter.setSelectedLang(language)
                    mInputController.hideKeyboardAndClearFocus(binding.etsearchlanguage)
                    binding.etsearchlanguage.setText("")
                    binding.rvLanguages.scrollToPosition(pos)
                    val selectedLang = langSelectAdapter.getSelectedLang()
                    if (isToLanguageClick) {
                        // Looks the index up by name in the full list, because pos is the row in
                        // the adapter's list, which search may have filtered. indexOfFirst gives
                        // -1 when no name matches.
                        toAdapterPos = LanguageRepository
                            .getLanguages()
                            .indexOfFirst { it.name == language.name }
                        binding.tvToLanguage.text = selectedLang.name
                        binding.ivToFlag.setImageResource(selectedLang.flag)
                    } else {
                        fromAdapterPos = LanguageRepository
                            .getLanguages()
                            .indexOfFirst { it.name == language.name }
                        binding.tvFromLanguage.text = selectedLang.name
                        binding.ivFromFlag.setImageResource(selectedLang.flag)
                        // Only a from-side pick restyles the panels. In dark theme it also tints
                        // the to side's label, title and icon.
                        if (AppSettings.isDarkTheme) {
                            binding.tvToLanguage.setTextColor(ColorResolver.resolveColor(mContext, 2131100576))
                            binding.tvToTitle.setTextColor(ColorResolver.resolveColor(mContext, 2131100576))
                            binding.ivToIcon.setColorFilter(ColorResolver.resolveColor(mContext, 2131100576))
                            val dark_red = ColorResolver.resolveDrawable(mContext, 2131231853)
                            binding.layoutToLanguage.background = dark_red
                            val white_1 = ColorResolver.resolveDrawable(mContext, 2131231205)
                            binding.layoutFromLanguage.background = white_1
                        } else {
                            val red_1 = ColorResolver.resolveDrawable(mContext, 2131231854)
                            binding.layoutToLanguage.background = red_1
                            val dark_white = ColorResolver.resolveDrawable(mContext, 2131231852)
                            binding.layoutFromLanguage.background = dark_white
                        }
                    }
                    // Called with no argument, so it just redraws every row to show the new
                    // selection.
                    refreshLanguages()
                }
            }
        )

        with(binding.rvLanguages) {
            setLayoutManager(LinearLayoutManager(mContext))
            setAdapter(langSelectAdapter)
        }

        // The adapter starts with the language of the side being edited selected.
        if (isToLanguageClick) {
            langSelectAdapter.setSelectedLang(languages[toAdapterPos])
        } else {
            langSelectAdapter.setSelectedLang(languages[fromAdapterPos])
        }

        updateSwapBackgrounds()

        langSelectAdapter.submitList(languages)

        binding.layoutFromLanguage.setOnClickListener {
            binding.etsearchlanguage.setText("")
            isToLanguageClick = false
            // Switches editing to the from side and preselects its current language. The to-side
            // click below does the same for the target.
            refreshLanguages(languages[fromAdapterPos])
        }

        binding.layoutToLanguage.setOnClickListener {
            binding.etsearchlanguage.setText("")
            isToLanguageClick = true
            refreshLanguages(languages[toAdapterPos])
        }

        // For "main" and "voice" types, logs an event named after the newly selected language.
        langSelectAdapter.setOnLanguageChangedListener {
            if (type.isNotBlank()) {
                if (type == "main") {
                    AnalyticsHelper.logEvent("main_translate_select_language_" + langSelectAdapter.getSelectedLang().name)
                } else if (type == "voice") {
                    AnalyticsHelper.logEvent("main_voice_chat_lang_select_" + langSelectAdapter.getSelectedLang().name)
                }
            }
        }

        binding.btnDone.setOnClickListener { showLanguageInterstitial() }

        binding.ivBack.setOnClickListener { finish() }

        binding.etsearchlanguage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // On each keystroke, filters the full repository list by a case-insensitive name
            // match. Empty text matches every name, so clearing the search brings back the full
            // list.
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                val allLanguages = LanguageRepository.getLanguages()
                val filteredList: List<Language> = allLanguages.filter { language ->
                    language.name.contains(charSequence.toString(), ignoreCase = true)
                }
                langSelectAdapter.submitList(filteredList)
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })

        binding.ivSwap.setOnClickListener { swapLanguages() }
    }

    /**
     * Returns the name of the side not being edited, which the selection listener compares against
     * to block picking the same language twice.
     */
    fun currentLanguageName(): String {
        return if (isToLanguageClick) {
            LanguageRepository.getLanguages()[fromAdapterPos].name
        } else {
            LanguageRepository.getLanguages()[toAdapterPos].name
        }
    }

    /**
     * The counter key and interval are handed to showInterstitial, which decides whether an ad
     * actually shows. The result is set in onAdClosed either way.
     */
    fun showLanguageInterstitial() {
        adsManager().showInterstitial(
            mContext,
            "language_select",
            NativeAdManager.interOnTranslateLanguageSelectedEnabled,
            object : AdCallback {
                // The result is set whatever withAd is, so Done always returns both
                // positions once the ad flow ends.
                override fun onAdClosed(withAd: Boolean) {
                    val intent = Intent()
                    intent.putExtra("from_adapter_pos", fromAdapterPos)
                    intent.putExtra("to_adapter_pos", toAdapterPos)
                    intent.putExtra("isForPurchase", true)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            },
            key = NativeAdManager.interCommonCounterKey,
            resultInterval = NativeAdManager.interCommonCounter
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshLanguages(preselect: Language? = null) {
        // Exceptions thrown while refreshing are dropped.
        try {
            // Does nothing if called before the adapter is created.
            if (::langSelectAdapter.isInitialized) {
                langSelectAdapter.apply {
                    // The preselection is applied before notifyDataSetChanged, so the redraw
                    // already shows it.
                    if (preselect != null) setSelectedLang(preselect)
                    notifyDataSetChanged()
                }
            }
        } catch (exception: Exception) {
        }
    }

    /**
     * Gives the edited side one background and the other side another, choosing the pair by theme.
     * These are the same drawables the selection listener sets for a from-side edit.
     */
    fun updateSwapBackgrounds() {
        val editedSideBackground: Drawable? = if (AppSettings.isDarkTheme)
            ColorResolver.resolveDrawable(mContext, 2131231205)
        else
            ColorResolver.resolveDrawable(mContext, 2131231852)

        val otherSideBackground: Drawable? = if (AppSettings.isDarkTheme)
            ColorResolver.resolveDrawable(mContext, 2131231853)
        else
            ColorResolver.resolveDrawable(mContext, 2131231854)

        if (isToLanguageClick) {
            binding.layoutToLanguage.background = editedSideBackground
            binding.layoutFromLanguage.background = otherSideBackground
        } else {
            binding.layoutToLanguage.background = otherSideBackground
            binding.layoutFromLanguage.background = editedSideBackground
        }
    }

    /**
     * Swaps the two positions through temp, so from 3 and to 7 become from 7 and to 3. It then
     * redraws both labels and flags and moves the adapter selection to the language now on the
     * edited side. isToLanguageClick itself is left unchanged.
     */
    fun swapLanguages() {
        // Clears the search first so the refreshed list shows every language.
        binding.etsearchlanguage.setText("")
        val temp = fromAdapterPos
        fromAdapterPos = toAdapterPos
        toAdapterPos = temp

        val languages = LanguageRepository.getLanguages()

        val fromLang = languages[fromAdapterPos]
        binding.tvFromLanguage.text = fromLang.name
        binding.ivFromFlag.setImageResource(fromLang.flag)

        val toLang = languages[toAdapterPos]
        binding.tvToLanguage.text = toLang.name
        binding.ivToFlag.setImageResource(toLang.flag)

        if (isToLanguageClick) {
            langSelectAdapter.setSelectedLang(languages[toAdapterPos])
        } else {
            langSelectAdapter.setSelectedLang(languages[fromAdapterPos])
        }
        refreshLanguages()
    }
}
