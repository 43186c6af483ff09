/*
 * Shows the language list and lets the user pick either the AI translator language or the AI chat
 * language, chosen by an isFromAiTranslator extra. onCreate copies the saved preference into the
 * shared LanguageSettings selection. Confirming writes that selection back to the same preference
 * and returns RESULT_OK, while closing leaves the preference unchanged.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.aiChatActivity.ui

import android.content.Intent
import android.os.Bundle
import chatlanguage.AiChatLanguageAdapter
import chatlanguage.LanguageSettings
import app.binding.CardListBinding
import app.nativead.AppSettings

class AiChatLanguageActivity : AiChatBaseActivity() {

    lateinit var binding: CardListBinding

    lateinit var mAiChatLanguageAdapter: AiChatLanguageAdapter

    // Selects whether the AI translator language or the AI chat language is edited
    private var isFromAiTranslator = false

    override fun onNavigateBack() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val intent = this.getIntent()
        // Without an intent or extras the flag stays false and the chat language is edited.
        if (intent != null) {
            val extras = intent.getExtras()
            if (extras != null) {
                this.isFromAiTranslator = extras.getBoolean("isFromAiTranslator", false)
            }
        }
        // Seeds the shared selection that onConfirmClick later reads back.
        LanguageSettings.setSelectedLanguage(if (isFromAiTranslator) myPref.getAiLanguageSelect() else myPref.getMelveTraSelectLanguage())
        binding.imageOne.setOnClickListener {
            onConfirmClick()
        }
        binding.imageTwo.setOnClickListener {
            onCloseClick()
        }

        mAiChatLanguageAdapter.setLanguages(AppSettings.getLanguages())
        binding.recyclerView.adapter = mAiChatLanguageAdapter
    }

    private fun onCloseClick() = navigateBack()

    private fun onConfirmClick() {
        val intent = Intent()
        // Echoes the mode so the caller knows which preference changed.
        intent.putExtra("isFromAiTranslator", isFromAiTranslator)
        if (isFromAiTranslator) {
            myPref.setAiLanguageSelect(LanguageSettings.getSelectedLanguage())
        } else {
            myPref.setMelveTraSelectLanguage(LanguageSettings.getSelectedLanguage())
        }
        setResult(RESULT_OK, intent)
        finish()
    }
}
