package app.dictionary.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.repository.TranslateListRepository

class TranslationListViewModel(
    private val scope: CoroutineScope,
    private val translateListRepository: TranslateListRepository
) : ViewModel() {

    private val resultChannel = Channel<Pair<String, Boolean>?>(Channel.UNLIMITED)
    /**
     * Each value reaches only one collector, so separate collectors split the results between them
     * rather than each getting all of them.
     */
    private val resultFlow: Flow<Pair<String, Boolean>?> = resultChannel.receiveAsFlow()

    val results: Flow<Pair<String, Boolean>?> get() = resultFlow

    fun translateListText(
        apiModelListDef: List<String>,
        apiModelListSyn: List<String>,
        apiModelListExp: List<String>,
        order: Int,
        fromLangCode: String,
        toLangCode: String
    ) {
        viewModelScope.launch {
            val translateText = translateListRepository.translateListText(
                apiModelListDef,
                apiModelListSyn,
                apiModelListExp,
                order,
                fromLangCode,
                toLangCode
            )

            val result: Pair<String, Boolean>? = translateText
            // Deliver the result on the injected scope, which outlives the view model scope
            scope.launch {
                // A null result is sent as well; it waits in the channel, whose buffer has no
                // limit, until a collector takes it.
                resultChannel.send(result)
            }
        }
    }

}
