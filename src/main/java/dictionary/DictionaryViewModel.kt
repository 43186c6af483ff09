package dictionary

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class DictionaryViewModel(
    private val coroutineScope: CoroutineScope,
    private val dictionaryRepository: DictionaryRepository
) : ViewModel() {

    var word = ""
        private set

    var type: String = ""
        private set

    /**
     * Send never suspends: a result waits in the channel until a collector takes it, and each
     * result reaches only one collector.
     */
    private val channel: Channel<DictionaryDataModel?> = Channel<DictionaryDataModel?>(Channel.UNLIMITED)
    val results: Flow<DictionaryDataModel?> = channel.receiveAsFlow()

    fun fetchDictionary(word: String, langCode: String, type: String) {
        // These are set before the fetch, so they describe the latest request even while earlier
        // results are still arriving.
        this.word = word
        this.type = type
        viewModelScope.launch {
            dictionaryRepository.fetchDictionary(
                word,
                langCode
            ).run {
                // Deliver the result on the injected scope
                coroutineScope.launch {
                    channel.send(this@run)
                }
            }
        }
    }
}
