/*
 * Shows a voice conversation screen: speech in the chosen source language is translated and the
 * results are listed by day, newest first. onCreateView builds the view binding, clipboard, player
 * and loading dialog. onViewCreated then creates the adapter, loads saved records into date groups
 * and starts collecting translation results. Speech flows from the mic button, through an optional
 * interstitial, to speechLauncher and onSpeechResult. manageChatText sends the text to
 * TranslationViewModel, and the collector adds the result to the list and saves it through
 * ConversationViewModel. The host TranslatorActivity drives selection mode and deletion through
 * the DismissListener callbacks, which resume registers.
 */
package conversation

import app.base.BaseFragment
import ads.splash.AdCallback
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads2.showNativeAd
import app.binding.SettingsBinding
import app.callback.ImageTextCallback
import app.chat.ui.ConversationAdapter
import app.conversation.data.ConversationViewModel
import app.model.ConversationGroup
import app.model.ConversationItem
import app.conversation.model.ConversationItemMapper
import app.encoding.LanguageRepository
import app.encoding.LoadingDialog
import app.counter.ConversationCounter
import app.di2.AppClassBase
import app.model.Conversation
import app.nativead.AnalyticsHelper
import app.nativead.AppSettings
import app.nativead.DismissListener
import app.nativead.NativeAdManager
import app.translate.TranslationViewModel
import com.raltevo.all.languages.voice.text.document.free.translation.R
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.LanguageActivity
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.TranslatorActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import player.PlayerController

class ConversationFragment : BaseFragment(), DismissListener, ImageTextCallback {
    lateinit var bindingConver: SettingsBinding
    lateinit var clipboardManager: ClipboardManager
    lateinit var mediaPlayerController: PlayerController
    lateinit var dialogUtils: LoadingDialog
    private lateinit var languageChangeResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Index into LanguageRepository.languages for the spoken language; it is overwritten from
     * myPref in onViewCreated.
     */
    private var fromLanguagePos: Int = 0
    private var toLanguagePos: Int = 1
    private val translationViewModel: TranslationViewModel by viewModels()

    /**
     * Holds the day groups of the current list. The lists are replaced with new instances rather
     * than cleared wherever they are reset.
     */
    private var conversationList = ArrayList<ConversationGroup>()
    /**
     * Scratch list that getDbConversationData fills for one date group at a time.
     */
    private var messageList = ArrayList<ConversationItem>()
    private lateinit var parentAdapter: ConversationAdapter

    /**
     * Chooses the translation direction in manageChatText and is stored with each message. 1 means
     * from→to; any other value means to→from. The mic button sets it to voiceMode.
     */
    private var directionFlag: Int = 1
    private var voiceMode: Int = 1
    private var altMode: Int = 2

    /**
     * Date title of the newest group. The collector compares it with today's date to decide
     * whether a new day group is needed.
     */
    private var chatTitle: String = ""

    /**
     * The recognized speech that is waiting for translation. The collector stores it beside the
     * translated text.
     */
    private var pendingText: String = ""


    private val viewModel: ConversationViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lookups below read LanguageRepository.languages, which getLanguages fills.
        LanguageRepository.getLanguages()

        // These settings and the host frame are read before the post, so the posted block uses the
        // values as they were here.
        val appKey = NativeAdManager.smallOnTopNativeKey
        val enabled = NativeAdManager.nativeSmallOnTopConversationEnabled

        val nativeHost = bindingConver.adFrame
        val loadTag = NativeAdManager.voiceConversationNativeType
        // Posted: the helper adds its fragment to the host, which is still adding this one.
        view.post { showNativeAd(
            requireActivity(),
            appKey,
            enabled,
            nativeHost,
            loadTag,
            "ConversationFragment"
        ) }

        // The adapter must exist before refreshAdapter, setupRecyclerView and
        // getDbConversationData, which all use it.
        parentAdapter = ConversationAdapter(
            requireActivity(),
            internetController,
            clipboardManager,
            mediaPlayerController,
            viewLifecycleOwner.lifecycleScope
        )
        refreshAdapter()

        // Only results delivered while the view is at least STARTED are handled. collectLatest
        // cancels an unfinished handler when a newer translation arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            translationViewModel.translations
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collectLatest { text ->
                    dialogUtils.dismiss()
                    Log.d("sssss", "before not empty manageChatText: " + text)
                    // A null or empty translation only closes the loading dialog; no message is
                    // saved or shown.
                    if (!text.isNullOrEmpty()) {
                        val binding = bindingConver
                        var largestId: Long = 0
                        Log.d("sssss", "manageChatText: " + text)
                        // The Conversation is built with id 0; the database assigns the real id
                        // through the saveConv callback.
                        val conversation = Conversation(
                            0,
                            chatTitle,
                            AppSettings.getCurrentTime(),
                            directionFlag,
                            fromLanguagePos,
                            toLanguagePos,
                            pendingText,
                            text
                        )

                        // Saving happens only while the fragment is attached, but the message is
                        // still shown on screen either way.
                        if (isAdded && (!isDetached)) {

                            // The item built below is shown before the callback brings the row id,
                            // so the callback gives it the id, which deleting it needs (the groups
                            // the adapter shows share their items with conversationList).
                            viewModel.saveConv(conversation) { id ->
                                largestId = id
                                // Any item still at id 0 receives the new row id. If several
                                // unsaved items exist, they all get this id.
                                conversationList.flatMap { it.items }.filter { it.id == 0L }.forEach { it.id = id }
                            }
                        }

                        // Case 1, an empty list: a first group titled with today's date is created
                        // holding just this message.
                        if (conversationList.isEmpty()) {
                            conversationList = ArrayList<ConversationGroup>()
                            chatTitle = AppSettings.getCurrentDate()
                            conversationList.add(
                                ConversationGroup(
                                    largestId, chatTitle, arrayListOf(
                                        ConversationItem(
                                            largestId,
                                            AppSettings.getCurrentDate(),
                                            AppSettings.getCurrentTime(),
                                            directionFlag,
                                            fromLanguagePos,
                                            toLanguagePos,
                                            pendingText, text

                                        )
                                    )
                                )
                            )
                            Log.d("plzzz", "000000000000000000000000: dfadsfasdfasdfasdf")
                            // Submitting new group instances lets the adapter compare this list
                            // against the empty one it holds.
                            val freshList = conversationList.map { it.copy() }
                            parentAdapter.submitList(freshList)
                            parentAdapter.markScrollPending()
                        } else {
                            // Case 2, the date has changed since the newest group: a new day group
                            // is put at the top. Case 3, the same day: the message is added to the
                            // front of the newest group.
                            if (chatTitle != AppSettings.getCurrentDate()) {
                                chatTitle = AppSettings.getCurrentDate()
                                parentAdapter.markScrollPending()
                                val newDateGroup = ConversationGroup(
                                    largestId,
                                    chatTitle, arrayListOf(
                                        ConversationItem(
                                            largestId,
                                            AppSettings.getCurrentDate(),
                                            AppSettings.getCurrentTime(),
                                            directionFlag,
                                            fromLanguagePos,
                                            toLanguagePos,
                                            pendingText, text

                                        )
                                    )
                                )
                                parentAdapter.prependItem(newDateGroup)
                                Log.d("plzzz", "111111111111111111111111: dfadsfasdfasdfasdf")
                                // Scrolls after a 300 ms delay so the inserted row is laid out
                                // first. This case also gets the shared scroll below.
                                viewLifecycleOwner.lifecycleScope.launch {
                                    delay(300)
                                    binding.rvConversation.scrollToPosition(0)
                                }
                            } else {
                                parentAdapter.markScrollPending()
                                parentAdapter.addItemToFirst(
                                    ConversationItem(
                                        largestId,
                                        AppSettings.getCurrentDate(),
                                        AppSettings.getCurrentTime(),
                                        directionFlag,
                                        fromLanguagePos,
                                        toLanguagePos,
                                        pendingText, text

                                    )
                                )
                                Log.d("plzzz", "22222222222222222222222: dfadsfasdfasdfasdf")
                            }
                        }
                        // Every non-empty result ends by scrolling to position 0, where the newest
                        // message sits.
                        viewLifecycleOwner.lifecycleScope.launch {
                            delay(300)
                            binding.rvConversation.scrollToPosition(0)
                        }
                    }
                }
        }

        fromLanguagePos = myPref.getFromPos()
        toLanguagePos = myPref.getToPos()
        // Handles the language picker's answer. Each position falls back to the current value when
        // its extra is missing, so one pick can update either side.
        languageChangeResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                if (data != null) {
                    val isSubscriptionPurchaseSuccess: Boolean =
                        data.getBooleanExtra("isForPurchase", false)
                    // Update language positions and UI ...
                    fromLanguagePos = data.getIntExtra("from_adapter_pos", fromLanguagePos)
                    toLanguagePos = data.getIntExtra("to_adapter_pos", toLanguagePos)
                    // Positions are stored so they survive the next screen open, which reads them
                    // back from myPref.
                    myPref.setFromPos(fromLanguagePos)
                    myPref.setToPos(toLanguagePos)
                    val previousLanguage = LanguageRepository.languages[fromLanguagePos]
                    bindingConver.fromLanguageText.text = previousLanguage.name
                    bindingConver.toLanguageText.text = LanguageRepository.languages[toLanguagePos].name
                    bindingConver.fromFlagImage.setImageResource(previousLanguage.flagRes)
                    bindingConver.toFlagImage.setImageResource(LanguageRepository.languages[toLanguagePos].flagRes)
                }
            }
        }
        // Fills the language labels and flags from the stored positions. The repository was loaded
        // at the top of this method.
        bindingConver.fromFlagImage.setImageResource(LanguageRepository.languages[fromLanguagePos].flagRes)
        bindingConver.toFlagImage.setImageResource(LanguageRepository.languages[toLanguagePos].flagRes)
        bindingConver.fromLanguageText.text = LanguageRepository.languages[fromLanguagePos].name
        bindingConver.toLanguageText.text = LanguageRepository.languages[toLanguagePos].name

        // Starts with today's date; getDbConversationData replaces it with the first loaded
        // group's date.
        chatTitle = AppSettings.getCurrentDate()

        setupRecyclerView()
        getDbConversationData()


        // Language selection button for "from" language
        bindingConver.fromLanguageLayout.setOnClickListener {
            // The two pickers differ only in isToLanguageClick, which tells the picker which side
            // is being chosen. The "to" picker also sends isFromVoiceFragment=false.
            val intent = Intent(requireActivity(), LanguageActivity::class.java)
            intent.putExtra("from_adapter_pos", fromLanguagePos)
            intent.putExtra("to_adapter_pos", toLanguagePos)
            intent.putExtra("isToLanguageClick", false)
            intent.putExtra("fromConservation", true)
            intent.putExtra("type", "voice")
            languageChangeResultLauncher.launch(intent)
        }

        // Language selection button for "to" language
        bindingConver.toLanguageLayout.setOnClickListener {
            val intent = Intent(requireActivity(), LanguageActivity::class.java)
            intent.putExtra("from_adapter_pos", fromLanguagePos)
            intent.putExtra("to_adapter_pos", toLanguagePos)
            intent.putExtra("isToLanguageClick", true)
            intent.putExtra("fromConservation", true)
            intent.putExtra("isFromVoiceFragment", false)
            intent.putExtra("type", "voice")
            languageChangeResultLauncher.launch(intent)
        }

        // Swap languages button
        bindingConver.swapButton.setOnClickListener {
            swapLanguages()
        }

        // Microphone button for speech recognition
        bindingConver.micButton.setOnClickListener {
            // Recognition starts only from onAdClosed. If that callback never fires, the mic tap
            // has no effect.
            interAppController.showInterstitial(
                requireActivity(),
                "language_select",
                show = NativeAdManager.interOnTranslateLanguageSelectedEnabled,
                interstitialControllerListener = object : AdCallback {
                    override fun onAdClosed(finish: Boolean) {
                        // Voice input always translates from→to, because voiceMode is 1.
                        directionFlag = voiceMode
                        startSpeechRecognition(fromLanguagePos)
                        AnalyticsHelper.logEvent("main_voice_chat_input_listen")
                    }

                },
                key = NativeAdManager.interCommonCounterKey,
                resultInterval = NativeAdManager.interCommonCounter
            )
        }

        // Tracks whether every message is currently selected
        var allSelected = false
        // The adapter reports selection changes here, so the activity toolbar can show the count
        // and the select-all state.
        parentAdapter.setConversationCounter(object : ConversationCounter {
            override fun updateCount(count: Int) {
                val activity = requireActivity() as TranslatorActivity
                activity.updateSelectionCount(count)
                // allSelected becomes true when the selected count reaches the number of child
                // items. Example: 3 selected of 3 items gives true, and 2 of 3 gives false.
                allSelected = count >= parentAdapter.getChildItems().size
                activity.setAllSelected(allSelected)
            }

            override fun setSelectable(enabled: Boolean) {
                // Entering selection mode hides the input and footer bars; leaving it only
                // switches the activity back. The bars return through imageOne, onCompleted or
                // onFailed.
                if (enabled) {
                    (requireActivity() as TranslatorActivity).showListView()
                    bindingConver.footerBar.visibility = View.GONE
                    bindingConver.inputBar.visibility = View.GONE
                } else {
                    (requireActivity() as TranslatorActivity).showEmptyView()
                }
            }
        })

        val activityBinding = (requireActivity() as TranslatorActivity).binding
        // Leaves selection mode by hiding and disabling the item checkboxes and showing the bars
        // again.
        activityBinding.imageOne.setOnClickListener {
            (requireActivity() as TranslatorActivity).showEmptyView()
            parentAdapter.setChildHidden(false)
            parentAdapter.setChildEnabled(false)
            bindingConver.inputBar.visibility = View.VISIBLE
            bindingConver.footerBar.visibility = View.VISIBLE
        }
        // Toggles between selecting all and selecting none, starting from the state the last count
        // update left.
        activityBinding.eftappLl.setOnClickListener {
            allSelected = !allSelected
            parentAdapter.setChildEnabled(allSelected)
        }

        // When the adapter hides its content, the recycler is reset and both lists are emptied.
        // The next translation then takes the empty-list path and starts a new group.
        parentAdapter.setHideCallback {
            AppSettings.resetRecyclerView(bindingConver.rvConversation)
            conversationList = ArrayList<ConversationGroup>()
            messageList = ArrayList<ConversationItem>()
        }

    }

    /**
     * position indexes LanguageRepository.languages, and the language's code is passed as the
     * recognizer language.
     */
    fun startSpeechRecognition(position: Int) {
        try {
            val language = LanguageRepository.languages[position]
            val languageCode = language.code
            val packageManager = requireActivity().packageManager
            val listIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            // Launches only if some installed activity can handle speech recognition; otherwise it
            // shows a toast.
            if (packageManager.queryIntentActivities(listIntent, 0).size != 0) {
                val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                intent.putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE, languageCode
                ) // Pass the selected language
                intent.putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                )
                intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Recording...\nPlease Speak")
                // One result is asked for, and onSpeechResult reads only index 0.
                intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1)
                speechLauncher.launch(intent)
            } else {
                NativeAdManager.showMessageToast(
                    requireActivity(),
                    getString(R.string.ops_your_device_doesn_t_support_automatic_speech_recognition)
                )
            }
        } catch (e: Exception) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be ready before onViewCreated, which uses it throughout. The clipboard
        // and player come from the application's component and are passed to the adapter.
        with((requireActivity().application as AppClassBase).component) {
            bindingConver = SettingsBinding.inflate(inflater, container, false)
            clipboardManager = clipboardManagerProvider.get()
            mediaPlayerController = playerControllerProvider.get()
        }
        dialogUtils = LoadingDialog(requireActivity())
        return bindingConver.getRoot()
    }


    override fun onPause() {
        super.onPause()
        // The adapter is only set in onViewCreated, so the check covers a pause without a view.
        if (::parentAdapter.isInitialized) {
            parentAdapter.refreshChildList()
        }
    }

    override fun onResume() {
        super.onResume()
        if (myPref.getAppPurchased()) {
            bindingConver.adFrame.visibility = View.GONE
        }
        (requireActivity() as TranslatorActivity).setDeleteListener(this)

    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshAdapter() {
        // Empties the lists before any data is loaded. On the first call the adapter is already
        // initialized, so it is notified.
        resetState()
        bindingConver.apply {
            if (::parentAdapter.isInitialized) {
                parentAdapter.notifyDataSetChanged()
            }
        }
    }

    // The lists start empty; getDbConversationData fills them from the database.
    private fun resetState() {
        conversationList = ArrayList<ConversationGroup>()
        messageList = ArrayList<ConversationItem>()
    }

    /**
     * Reloads everything from the database. Loaded items therefore carry their stored ids, which
     * deleteMarkedMessages needs.
     */
    fun getDbConversationData() {
        dialogUtils.show()
        // The adapter is cleared and the loading dialog is shown until the records arrive.
        parentAdapter.submitList(listOf())
        conversationList = ArrayList<ConversationGroup>()
        messageList = ArrayList<ConversationItem>()
        viewModel.getAllListSimple { dbRecords ->
            Log.d("tet", "dbRecord: " + dbRecords.size)
            // With no records, the activity hides its delete control and the list stays empty.
            if (dbRecords.isEmpty()) {
                (requireActivity() as TranslatorActivity).setDeleteVisible(false)
                dialogUtils.dismiss()
            } else {
                (requireActivity() as TranslatorActivity).setDeleteVisible(true)
                viewLifecycleOwner.lifecycleScope.launch {
                    // groupBy keeps dates in the order they first appear. Example: records dated
                    // A, A, B give group A with two items and then group B with one.
                    val groupedByConvDate = dbRecords.groupBy { it.convDate }
                    groupedByConvDate.forEach { (dateKey, records) ->
                        records.forEach { convRecord ->
                            messageList.add(
                                ConversationItem(
                                    convRecord.cid,
                                    convRecord.convDate,
                                    convRecord.convTime,
                                    convRecord.personType,
                                    convRecord.languageFirst,
                                    convRecord.languageSecond,
                                    convRecord.textFirst,
                                    convRecord.textSecond
                                )
                            )
                        }

                        // Each group takes the id of its first item. messageList is always
                        // non-empty here, because every groupBy bucket holds at least one record.
                        conversationList.add(
                            ConversationGroup(
                                messageList[0].id,
                                dateKey,
                                messageList
                            )
                        )
                        // A new list is made for the next date, so each group keeps its own items.
                        messageList = ArrayList<ConversationItem>()


                    }
                    bindingConver.apply {
                        // The title comes from the first group, the date the collector compares
                        // against today.
                        chatTitle = conversationList[0].name
                        parentAdapter.submitList(conversationList)
                        // The loading dialog stays up for 2 s after the list is submitted, then
                        // closes.
                        delay(2000)
                    }
                    try {
                        dialogUtils.dismiss()
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    override fun onDismiss() {
        // The selected items are passed to deleteMarkedMessages and the list is reloaded from
        // the database. When there are no child items, all data is deleted and the list is
        // cleared.
        if (parentAdapter.hasChildItems()) {
            deleteMarkedMessages()
            (requireActivity() as TranslatorActivity).showEmptyView()
            // Reloading afterwards rebuilds the groups from what is left in the database.
            getDbConversationData()
        } else {
            // Deletes all stored conversations and then resets the adapter's child list.
            viewModel.deleteAllData()
            if (::parentAdapter.isInitialized) {
                parentAdapter.refreshChildList()
            }
            // Submits the new empty list only when the screen still shows groups.
            if (conversationList.isNotEmpty()) {
                messageList = ArrayList<ConversationItem>()
                conversationList = ArrayList<ConversationGroup>()
                parentAdapter.submitList(conversationList)
            }
        }
    }

    override fun onFailed() {
        // The selected flags are cleared on the items of new group instances, and the result is
        // resubmitted. Nothing happens when the list is empty.
        val freshList = parentAdapter.currentList.map { it.copy() }
        if (freshList.isNotEmpty()) {
            freshList.forEach { group ->
                group.items.forEach { item ->
                    item.isSelected = false
                }
            }
            parentAdapter.submitList(freshList)
            showContentViews()
        }
    }

    /**
     * Only the two positions are swapped, so directionFlag still decides which side is spoken.
     */
    private fun swapLanguages() {
        val binding = bindingConver
        // Swap the language positions and names in the UI
        val tempPos = fromLanguagePos
        fromLanguagePos = toLanguagePos
        toLanguagePos = tempPos
        // The label texts are swapped as shown rather than looked up again, while the flags are
        // looked up by the new positions.
        val fromLanguage = binding.fromLanguageText.text.toString().trim()
        val toLanguage = binding.toLanguageText.text.toString().trim()
        binding.fromLanguageText.text = toLanguage
        binding.toLanguageText.text = fromLanguage
        // The swapped positions are stored so they survive the next screen open.
        myPref.setToPos(toLanguagePos)
        myPref.setFromPos(fromLanguagePos)
        binding.fromFlagImage.setImageResource(LanguageRepository.languages[fromLanguagePos].flagRes)
        binding.toFlagImage.setImageResource(LanguageRepository.languages[toLanguagePos].flagRes)
        AnalyticsHelper.logEvent("main_voice_chat_swap_language")
    }

    // Register the speech launcher
    private val speechLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        this.onSpeechResult(
            result
        )
    }

    private fun onSpeechResult(result: ActivityResult) {
        val data = result.data
        // A cancelled recognition or one without data is ignored silently.
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            val resultList = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            if (resultList != null && resultList.size > 0) {
                val resultText = resultList[0]
                if (resultText != "") {
                    bindingConver.apply {
                        interAppController.showInterstitial(
                            requireActivity(),
                            "ai_chat",
                            show = NativeAdManager.interAiChatMicTranslateEnabled,
                            interstitialControllerListener = object : AdCallback {
                                override fun onAdClosed(finish: Boolean) {
                                    // The text is stored before manageChatText, which reads
                                    // pendingText. The collector stores the same value beside the
                                    // translation.
                                    pendingText = resultText
                                    dialogUtils.show()
                                    manageChatText()
                                }

                            },
                            key = NativeAdManager.interCommonCounterKey,
                            resultInterval = NativeAdManager.interCommonCounter
                        )
                    }


                } else {
                    NativeAdManager.showMessageToast(
                        requireActivity(),
                        getString(R.string.unable_to_recognize_speech)
                    )
                }
            } else {
                NativeAdManager.showMessageToast(
                    requireActivity(),
                    getString(R.string.no_speech_detected)
                )
            }
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    fun manageChatText() {
        // Without a network only a toast is shown; no translation request is made.
        if (!internetController.isNetworkAvailable()) {
            NativeAdManager.showMessageToast(requireActivity(), getString(R.string.no_network))
            return
        }
        Log.d("plzzz1", "speakNewChatMessage: sam")
        // The request runs on the IO dispatcher. Its result is not returned here; it arrives
        // through translationViewModel.translations, which onViewCreated collects.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Example: with from=0, to=1 and directionFlag 1, languages[0] is translated to
            // languages[1]; with any other flag, languages[1] is translated to languages[0].
            translationViewModel.translateText(
                pendingText,
                if (directionFlag == 1) LanguageRepository.languages[fromLanguagePos] else LanguageRepository.languages[toLanguagePos],
                if (directionFlag == 1) LanguageRepository.languages[toLanguagePos] else LanguageRepository.languages[fromLanguagePos]
            )
        }
    }

    fun setupRecyclerView() {
        // The list is not reversed, so newest-first order comes from inserting at the front and
        // scrolling to 0.
        bindingConver.rvConversation.setLayoutManager(
            LinearLayoutManager(
                getActivity(),
                RecyclerView.VERTICAL,
                false
            )
        )
        bindingConver.rvConversation.adapter = parentAdapter
    }

    fun showContentViews() {
        bindingConver.footerBar.visibility = View.VISIBLE
        bindingConver.inputBar.visibility = View.VISIBLE
    }


    /**
     * Called through DismissListener, it shows the bars again that selection mode hid.
     */
    override fun onCompleted() {
        bindingConver.inputBar.visibility = View.VISIBLE
        bindingConver.footerBar.visibility = View.VISIBLE
    }

    fun deleteMarkedMessages() {
        // The adapter's child list is refreshed first, so getChildItems reflects the current
        // groups.
        parentAdapter.refreshChildList()
        val markedItems: MutableList<Conversation> = ArrayList()
        for (item in parentAdapter.getChildItems()) {
            // Only selected items are converted to Conversation records for deletion; the rest are
            // skipped.
            val localItem = if (item.isSelected)
                ConversationItemMapper.toConversation(item)
            else null
            if (localItem != null) {
                markedItems.add(localItem)
            }
        }
        // The delete uses the item ids, which come from the database load or the saveConv
        // callback.
        viewModel.deleteList(markedItems)
    }

}
