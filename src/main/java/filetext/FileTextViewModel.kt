package filetext

import android.net.Uri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class FileTextViewModel(
	private val coroutineScope: CoroutineScope,
	private val fileTextRepository: FileTextRepository,
) : ViewModel() {

	/**
	 * Send never suspends: the text waits in the channel until a collector takes it, and each text
	 * reaches exactly one collector.
	 */
	private val channel = Channel<String>(Channel.UNLIMITED)
	val textFlow: Flow<String> = channel.receiveAsFlow()

	fun loadTextFromUri(uri: Uri) {
		viewModelScope.launch {
			val text = fileTextRepository.getTextFromFile(uri)
			// The send runs in the injected scope, not viewModelScope.
			coroutineScope.launch { channel.send(text) }
		}
	}
}
