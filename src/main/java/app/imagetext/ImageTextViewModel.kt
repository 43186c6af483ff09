package app.imagetext

import android.app.Activity
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class ImageTextViewModel(
    private val coroutineScope: CoroutineScope,
    private val imageTextRepository: ImageTextRepository
) : ViewModel() {

    /**
     * Send never suspends: a result waits in the channel until a collector receives it, and each
     * result reaches only one collector.
     */
    private val resultChannel: Channel<String> = Channel(Channel.UNLIMITED)
    val resultFlow: Flow<String> = resultChannel.receiveAsFlow()

    fun getImageText(mContext: Activity, uri: Uri) {
        viewModelScope.launch {
            imageTextRepository.getImageText(mContext, uri)
                .let { imageText ->
                    coroutineScope.launch {
                        resultChannel.send(element = imageText)
                    }
                }
        }
    }
}
