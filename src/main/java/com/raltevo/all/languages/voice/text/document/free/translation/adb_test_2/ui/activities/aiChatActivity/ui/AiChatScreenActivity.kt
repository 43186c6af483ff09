/*
 * Adds two aliases: requestListening starts dictation through startRecording, and
 * showUpgradeDialog opens the premium screen through showUnlockOptions.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.aiChatActivity.ui

/**
 * Base of AiTranslatorActivity: the AI chat base under the names that screen calls.
 */
abstract class AiChatScreenActivity : AiChatBaseActivity() {
    fun requestListening() = startRecording()

    fun showUpgradeDialog() = showUnlockOptions()
}
