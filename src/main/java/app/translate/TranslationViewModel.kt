/*
 * Translates one text between two Language values in viewModelScope. Each result is then sent, in
 * the injected coroutineScope, into an unlimited channel read through the translations flow.
 */
package app.translate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.Language
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class TranslationViewModel(
    private val coroutineScope: CoroutineScope,
    private val translateRepository: TranslateRepository
) : ViewModel() {
    /**
     * With no collector, the value waits in the channel; receiveAsFlow hands each value to a
     * single collector.
     */
    private val channel = Channel<String>(Channel.UNLIMITED)
    val translations: Flow<String> = channel.receiveAsFlow()

    fun translateText(text: String,
                      fromLang: Language,
                      toLang: Language,
                      index: Int = 1) {
        viewModelScope.launch {
            // If viewModelScope is cancelled while this call runs, nothing is sent.
            val translatedText = translateRepository.translateText(text, fromLang, toLang)
            coroutineScope.launch {
                channel.send(translatedText)
            }
        }
    }
}
