/*
 * Shows a chat conversation as a RecyclerView list and lets the user play any message aloud, copy
 * it, share it or multi-select rows. setData must run before RecyclerView asks for item counts or
 * binds rows, because chatList is lateinit and every other method reads it. Each row holds two
 * layouts: items of type 1 fill firstConversation, and all other types fill secondConversation.
 * Every speak path goes through one of the check methods, which validate the text, require a
 * network, then start playback in a coroutine; the speaking flag makes sure only one playback runs
 * at a time. Selection state lives in each item's selected flag plus selectedCount, and every
 * change is reported to the optional ConversationCounter.
 */
package app.chat.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import app.binding.ConversationChildBinding
import com.raltevo.all.languages.voice.text.document.free.translation.R
import app.counter.ConversationCounter
import app.encoding.LanguageNames
import app.encoding.LanguageRepository
import app.model.ConversationItem
import app.nativead.AnalyticsHelper
import app.nativead.AppSettings
import app.nativead.NativeAdManager
import app.nativead.NetworkChecker
import kotlinx.coroutines.launch
import player.PlayerController

/**
 * The activity supplies strings and toasts, the clipboard receives copies, and the lifecycle scope
 * limits playback coroutines to the screen's lifecycle.
 */
class ConversationChildAdapter(
    val mContext: Activity,
    private val internetController: NetworkChecker,
    private val clipboardManager: ClipboardManager,
    private val mediaPlayerController: PlayerController,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope
) : RecyclerView.Adapter<ConversationChildAdapter.ChatViewHolder>() {

    /**
     * Bound by reference in setData, so the adapter's item flags and the caller's list are the
     * same objects; it can only be replaced through setData.
     */
    lateinit var chatList: ArrayList<ConversationItem>
        private set
    private var listener: ConversationListener?=null
    /**
     * Both selection fields change together: selectedCount is kept equal to the number of items
     * marked selected while selectionMode is on.
     */
    private var selectionMode = false
    private var selectedCount = 0
    private var conversationCounter : ConversationCounter ?= null
    /**
     * True from the moment a check method starts playback until stopSpeaking runs, either from the
     * player callback or from a newer request.
     */
    private var speaking =false
    private var voicePosition = -1

    /**
     * The count becomes 1 when the mode is turned on, because a long press that turns it on also
     * selects one item. Turning it off resets the count to 0 but leaves every item's selected flag
     * as it is; setAllSelected(false) clears them.
     */
    fun setSelectionMode(selected: Boolean) {
        selectionMode = selected
        selectedCount = if (selected) 1 else 0
    }

    fun isSelectionMode(): Boolean {
        return selectionMode
    }

    /**
     * Always speaks the last item's translation. With 4 items it speaks position 3. The lookup
     * sits outside any try, so an empty list makes chatList[-1] throw.
     */
    fun speakNewChatMessage(from: String) {
        val position = chatList.size - 1
        Log.d("pkz", "speakNewChatMessage: from $from")
        val item = chatList[position]
        checkVoiceInputAvailable(position, item)
    }

    override fun getItemCount(): Int {
        return chatList.size
    }

    /**
     * An empty targetText means the translation is still pending: the translated container stays
     * hidden and the progress bar shows until a rebind with real text swaps them.
     */
    @SuppressLint("SetTextI18n")
    private fun bindFirstItem(binding: ConversationChildBinding, item: ConversationItem) {
        val holderA = binding.firstConversation
        holderA.tvSourceText.text = item.sourceText
        holderA.tvTranslatedText.text = item.targetText
        holderA.tvSourceLanguage.text = LanguageNames.getNames()[item.sourceLang]
        holderA.tvTargetLanguage.text = LanguageNames.getNames()[item.targetLang]
        if(item.targetText =="") {
            AppSettings.hide(holderA.clSecondconversationContainer)
            AppSettings.show(holderA.progressBar)
        }else{
            AppSettings.show(holderA.clSecondconversationContainer)
            AppSettings.hide(holderA.progressBar)
        }
    }

    /**
     * Same pending-translation rule as bindFirstItem, but the second layout shows no language
     * labels.
     */
    private fun bindSecondItem(binding: ConversationChildBinding, item: ConversationItem) {
        val holderB = binding.secondConversation
        holderB.tvSourceText.text = item.sourceText
        holderB.tvTranslatedText.text = item.targetText
        if(item.targetText =="") {
            AppSettings.hide(holderB.clSecondconversationContainer)
            AppSettings.show(holderB.progressBar)
        }else{
            AppSettings.show(holderB.clSecondconversationContainer)
            AppSettings.hide(holderB.progressBar)
        }
    }
    /**
     * Speaks an item's translation in its target language. Checks run in order (empty text, voice
     * code, network), and each failure shows a toast and returns before any playback state
     * changes.
     */
    @Suppress("DEPRECATION")
    private fun checkVoiceInputAvailable(position : Int, item: ConversationItem) {
        try {
            if (item.targetText == "") {
                NativeAdManager.showMessageToast(mContext, mContext.getString(R.string.error_occurred))
                return
            }

            val languageRepository = LanguageRepository

            // An empty language code falls back to "en-US", so a language without its own code is
            // still spoken with that voice.
            var voiceCode =
                languageRepository.languages[item.targetLang].code.ifEmpty { "en-US" }

            if (voiceCode == "") {
                NativeAdManager.showMessageToast(mContext, mContext.getString(R.string.voice_not_available_for_this) + languageRepository.languages[item.targetLang].name)
                return
            }

            if(internetController.isNetworkAvailable()) {
                // A playback that is already running is stopped first, so a new tap replaces the
                // old speech instead of overlapping it.
                if(speaking){
                    stopSpeaking()
                }
                voicePosition = position
                speaking = true
                lifecycleCoroutineScope.launch {
                    // The callback result selects the action: -1 ends playback, 1 does nothing,
                    // and any other value is taken as a string resource id, shown as a toast after
                    // playback stops.
                    mediaPlayerController.startTextSpeaking(item.targetText, voiceCode) { result ->
                        when (result) {
                            -1 -> {
                                stopSpeaking()
                            }

                            1 -> {}

                            else -> {
                                stopSpeaking()
                                NativeAdManager.showMessageToast(mContext, mContext.getString(result))
                            }
                        }
                    }
                }
            }else{
                NativeAdManager.showMessageToast(mContext, mContext.getString(R.string.no_internet_connection))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Works like checkVoiceInputAvailable but speaks sourceText in sourceLang. In its callback an
     * error result only shows the toast and does not call stopSpeaking.
     */
    @Suppress("DEPRECATION")
    private fun checkVoiceInputAvailableForFirst(position : Int, item: ConversationItem) {
        try {
            if (item.sourceText == "") {
                NativeAdManager.showMessageToast(mContext, mContext.getString(R.string.error_occurred))
                return
            }

            val languageRepository = LanguageRepository

            var voiceCode =
                languageRepository.languages[item.sourceLang].code.ifEmpty { "en-US" }

            if (voiceCode == "") {
                NativeAdManager.showMessageToast(mContext, mContext.getString(R.string.voice_not_available_for_this) + languageRepository.languages[item.sourceLang].name)
                return
            }

            if(internetController.isNetworkAvailable()) {
                if(speaking){
                    stopSpeaking()
                }
                voicePosition = position
                speaking = true
                lifecycleCoroutineScope.launch {
                    mediaPlayerController.startTextSpeaking(item.sourceText, voiceCode) { result ->
                        when (result) {
                            -1 -> {
                                stopSpeaking()
                            }

                            1 -> {}

                            else -> {
                                NativeAdManager.showMessageToast(mContext, mContext.getString(result))
                            }
                        }
                    }
                }
            }else{
                NativeAdManager.showMessageToast(mContext, mContext.getString(R.string.no_internet_connection))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Used by the speaker button of the second layout; its steps and result handling match
     * checkVoiceInputAvailable for targetText and targetLang.
     */
    @Suppress("DEPRECATION")
    private fun checkVoiceOutputAvailable(position : Int, item: ConversationItem) {
        try {
            if (item.targetText == "") {
                NativeAdManager.showMessageToast(mContext, mContext.getString(R.string.error_occurred))
                return
            }
            val languageRepository = LanguageRepository
            var voiceCode =
                languageRepository.languages[item.targetLang].code.ifEmpty { "en-US" }

            if (voiceCode == "") {
                NativeAdManager.showMessageToast(mContext, mContext.getString(R.string.voice_not_available_for_this) + languageRepository.languages[item.targetLang].name)
                return
            }

            if(internetController.isNetworkAvailable()) {
                if(speaking){
                    stopSpeaking()
                }
                voicePosition = position
                speaking = true
                lifecycleCoroutineScope.launch {
                    mediaPlayerController.startTextSpeaking(item.targetText, voiceCode) { result ->
                        when (result) {
                            -1 -> {
                                stopSpeaking()
                            }

                            1 -> {}
                            else -> {
                                stopSpeaking()
                                NativeAdManager.showMessageToast(mContext, mContext.getString(result))
                            }
                        }
                    }
                }
            }else{
                NativeAdManager.showMessageToast(mContext, mContext.getString(R.string.no_internet_connection))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    interface ConversationListener


    /**
     * All three references are replaced together. The adapter does not notify itself here, so the
     * caller must refresh the list after a new list is set.
     */
    fun setData(
        list: ArrayList<ConversationItem>,
        conversationCounter: ConversationCounter,
        listener: ConversationListener
    ) {
        this@ConversationChildAdapter.chatList = list
        this@ConversationChildAdapter.listener = listener
        this@ConversationChildAdapter.conversationCounter = conversationCounter
    }


    /**
     * The row's type chooses which layout is shown and which is hidden, so a recycled holder never
     * shows both. An exception during binding is ignored and the row keeps whatever it showed
     * before.
     */
    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        val binding = holder.binding
        val item = chatList[position]
        try{
            if (item.type==1) {
                AppSettings.show(binding.firstConversation.clContentLayout)
                AppSettings.hide(binding.secondConversation.clContentLayout)
                bindFirstItem(binding, item)
            } else {
                AppSettings.hide(binding.firstConversation.clContentLayout)
                AppSettings.show(binding.secondConversation.clContentLayout)
                bindSecondItem(binding, item)
            }
        }catch (_: Exception){

        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        val binding = ConversationChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChatViewHolder(binding)
    }


    fun stopPlayback() {
        mediaPlayerController.stopMediaPlayer()
    }


    /**
     * Marks every item the same way. With 5 items, checked=true sets selectedCount to 5 and false
     * sets it to 0, but the count changes only when a counter is attached. A full rebind follows
     * so every visible row is redrawn.
     */
    fun setAllSelected(checked: Boolean) {
        for (c in chatList) {
            c.selected = checked
        }
        if (conversationCounter!=null) {
            selectedCount = if(checked) {
                chatList.size
            }else{
                0
            }
            conversationCounter!!.updateCount(selectedCount)
        }
        notifyDataSetChanged() // Notify adapter to update the selected state
    }
    /**
     * The flag guard means the player is told to stop only while a playback is marked as running;
     * repeated calls do nothing.
     */
    fun stopSpeaking(){
        if(speaking){
            speaking = false
            stopPlayback()
        }
    }
    fun setSelectedCount(count: Int) {
        selectedCount = count
    }

    fun getSelectedCount(): Int {
        return selectedCount
    }

    /**
     * The listeners are attached once per holder and read adapterPosition at click time, so a
     * recycled holder always acts on the item it currently shows.
     */
    inner class ChatViewHolder(val binding: ConversationChildBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.chatContainer.setOnClickListener {
                    val position = adapterPosition
                    // Taps toggle items only while selection mode is on; outside the mode a tap on
                    // the container does nothing.
                    if (position != RecyclerView.NO_POSITION && selectionMode) {

                        // The count is changed before the flag. If 3 items are selected and a
                        // selected one is tapped, the count drops to 2 and the counter receives 2.
                        if(chatList[position].selected){
                            setSelectedCount(selectedCount-1)
                            chatList[position].selected = false
                        }else{
                            setSelectedCount(selectedCount+1)
                            chatList[position].selected = true
                        }
                        conversationCounter?.updateCount(selectedCount)
                        notifyItemChanged(position)

                    }


            }
            binding.chatContainer.setOnLongClickListener {
                    val position = adapterPosition
                    // A long press only starts selection mode when it is off, and marks the
                    // pressed item as the first selected one. That press is consumed, so the tap
                    // that ends it does not toggle the item off again.
                    if (position != RecyclerView.NO_POSITION && !selectionMode) {
                        setSelectionMode(true)
                        chatList[adapterPosition].selected = true
                        conversationCounter?.setSelectable(true)
                        conversationCounter?.updateCount(selectedCount)
                        notifyItemChanged(position)
                        true
                    } else false
            }
            // These calls only attach click handlers; what each handler acts on is read when it is
            // clicked.
            bindSpeakSecond()
            bindSpeakOutput()
            bindShare()
            bindCopy()
            bindSpeakFirst()

        }

        /**
         * Copies the text the first layout currently shows, not the value in chatList, so a row
         * still waiting for its translation copies empty text.
         */
        private fun bindCopy() {
            val holderA = binding.firstConversation
            AppSettings.setClickListener(holderA.copy){
                val clip = ClipData.newPlainText(mContext.getString(R.string.copied),holderA.tvTranslatedText.text.toString())
                clipboardManager.setPrimaryClip(clip)
            }
        }

        /**
         * Despite its name, this handler is on the first layout and speaks the item's translation
         * through checkVoiceInputAvailable.
         */
        private fun bindSpeakSecond(){
            val holderA = binding.firstConversation
            AppSettings.setClickListener(holderA.ivSpeakConversationSecond){
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val item = chatList[position]
                    checkVoiceInputAvailable(position, item)
                    AnalyticsHelper.logEvent("main_voice_chat_input_speak")
                }
            }

        }
        /**
         * Attaches the second layout's speaker button to checkVoiceOutputAvailable for the item at
         * the tapped position.
         */
        private fun bindSpeakOutput() {
            val holderB = binding.secondConversation

            AppSettings.setClickListener(holderB.ivSpeakConversationSecond) {
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val item = chatList[position]
                    checkVoiceOutputAvailable(position, item)
                    AnalyticsHelper.logEvent("main_voice_chat_output_speak")
                }
            }
        }

        /**
         * Like bindCopy, this shares the translated text shown in the first layout's view.
         */
        private fun bindShare() {
            val holderA = binding.firstConversation
            AppSettings.setClickListener(holderA.share) {
                AppSettings.shareText(mContext, holderA.tvTranslatedText.text.toString())
            }
        }

        /**
         * Speaks the item's source text. It logs the same analytics event name as bindSpeakSecond,
         * so the two buttons cannot be told apart in that event.
         */
        private fun bindSpeakFirst() {
            val holderA = binding.firstConversation

            AppSettings.setClickListener(holderA.ivSpeakConversationFirst) {
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val item = chatList[position]
                    checkVoiceInputAvailableForFirst(position, item)
                    AnalyticsHelper.logEvent("main_voice_chat_input_speak")
                }
            }
        }

    }

}
