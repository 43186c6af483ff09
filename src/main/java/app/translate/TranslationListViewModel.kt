/*
 * Passes requests from the UI to TranslateListRepository and hands the results back. Each request
 * starts a coroutine in viewModelScope, and its combined result is sent into an unlimited channel
 * that is read through the translations flow. When calls overlap, results arrive in the order they
 * finish, which may differ from the order of the requests.
 */
package app.translate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class TranslationListViewModel(
    private val coroutineScope: CoroutineScope,
    private val translateListRepository: TranslateListRepository
) : ViewModel(){
    /**
     * Send never suspends: a value waits in the channel until a collector takes it, and each value
     * reaches only one collector.
     */
    private val channel = Channel<String>(Channel.UNLIMITED)
    val translations: Flow<String> = channel.receiveAsFlow()

    /**
     * Returns at once; the result arrives later through translations.
     */
    fun translateListText(apiModelListDef : MutableList<String>, apiModelListSyn : MutableList<String>, apiModelListExp : MutableList<String>, index: Int, fromLangCode: String, toLangCode: String) {
        viewModelScope.launch {
            val translatedText = translateListRepository.translateListText(
                apiModelListDef, apiModelListSyn, apiModelListExp, index, fromLangCode, toLangCode
            )
            // The send is launched in the injected scope, so once the result exists it is queued
            // even if viewModelScope is cancelled just after.
            coroutineScope.launch { channel.send(translatedText) }
        }
    }
}
