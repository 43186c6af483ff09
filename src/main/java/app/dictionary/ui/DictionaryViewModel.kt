package app.dictionary.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.nativead.AnalyticsHelper
import dictionary.DictionaryDataModel
import dictionary.DictionaryRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class DictionaryViewModel(
    private val scope: CoroutineScope,
    private val dictionaryRepository: DictionaryRepository
) : ViewModel() {

    private val resultChannel = Channel<DictionaryDataModel?>(Channel.UNLIMITED)
    private val resultFlow: Flow<DictionaryDataModel?> = resultChannel.receiveAsFlow()

    val results: Flow<DictionaryDataModel?> get() = resultFlow

    var word: String = ""
        private set
    var type: String = ""
        private set

    fun fetchDictionary(word: String, langCode: String, type: String) {
        // Set before the fetch starts, so these describe the latest request even while its result
        // is still pending.
        this.word = word
        this.type = type
        viewModelScope.launch {
            AnalyticsHelper.logEvent("dictionary_request")
            val dictionaryDataModel = dictionaryRepository.fetchDictionary(word, langCode)
            if (dictionaryDataModel == null) {
                AnalyticsHelper.logEvent("dictionary_failed")
            } else {
                AnalyticsHelper.logEvent("dictionary_successful")
            }

            val result: DictionaryDataModel? = dictionaryDataModel
            // Deliver the result on the injected scope, which outlives the view model scope
            scope.launch {
                // The channel's buffer has no limit, so send never suspends; a result with no
                // collector waits in the channel rather than being dropped.
                resultChannel.send(result)
            }
        }
    }
}
