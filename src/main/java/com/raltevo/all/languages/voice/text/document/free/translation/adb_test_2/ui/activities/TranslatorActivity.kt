/*
 * Hosts one of two translation pages under a shared animated header: the screenName extra picks
 * TranslationFragment or ConversationFragment, and the header title and icons are set to match.
 * The fragments then drive the header through public calls such as showListView, showEmptyView,
 * setMicIcon, setDeleteVisible, updateSelectionCount and setAllSelected. Selection lives in the
 * global ConversationSelection.hasSelection flag, which the delete icon checks and which the close
 * icon, delete confirmation and setupContent reset. The history icon passes through two
 * interstitial requests in a row before HistoryActivity opens.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import app.binding.AnimatedHeaderBinding
import app.binding.BottomSheetHistoryBinding
import app.callback.ImageTextCallback
import app.chat.ui.ConversationSelection
import app.conversation.data.ConversationViewModel
import app.nativead.AnalyticsHelper
import app.nativead.DismissListener
import app.nativead.KeyboardHelper
import app.nativead.NativeAdManager
import ads.splash.AdCallback
import conversation.ConversationFragment
import conversation.TranslationFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.R
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.aiChatActivity.ui.AiTranslatorActivity

class TranslatorActivity : TranslatorActivityBase() {

    lateinit var binding: AnimatedHeaderBinding
    val viewModel: ConversationViewModel by viewModels()
    /**
     * Holds a string resource id used as a page key, not display text; the default lands on page
     * 0.
     */
    private var screenName: Int = R.string.translations
    private var fromHistory: Boolean = false
    /**
     * Set only when createFragment builds a ConversationFragment, so on page 0 it stays null and
     * the safe calls in the delete sheet and setupContent do nothing.
     */
    var voiceSession: ImageTextCallback? = null
    private var conversationCount: Int = 0
    /**
     * Stays null until a fragment registers through setDeleteListener; until then, confirming a
     * delete reaches only the voice session.
     */
    private var deleteListener: DismissListener? = null
   lateinit var  keyboardHelper: KeyboardHelper
    fun setDeleteListener(deleteListener: DismissListener) {
        this.deleteListener = deleteListener
    }

    /**
     * Three selected items give the title "3 selected"; zero gives "0 selected" and clears the
     * flag.
     */
    fun updateSelectionCount(selectedCount: Int) {
        binding.titleText.text = "$selectedCount selected"
        // hasSelection means at least one item is selected. The delete button and back
        // press read this shared flag rather than the count.
        ConversationSelection.hasSelection = selectedCount > 0
    }

      fun isFromHistory(): Boolean = fromHistory
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

         // The binding must exist before the when block below, because showFragment writes to
         // header views.
         binding = AnimatedHeaderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AnalyticsHelper.logEvent("Translation_activity_launch")

        // Without extras, both defaults stand: page 0 and fromHistory false.
        intent?.extras?.let {
            screenName = it.getInt("screenName", R.string.translations)
            fromHistory = it.getBoolean("isFromHistory", false)
        }
        
        // Any other screenName value shows no fragment and leaves the header unchanged. Callers
        // name the page by their own labels: text ones open page 0, talk and voice page 1.
        when (screenName) {
            R.string.translations, R.string.text_translation, R.string.text_translator,
            R.string.translator, R.string.label_translation -> showFragment(0)
            R.string.ai_translate, R.string.talk, R.string.voice_translator -> showFragment(1)
        }
        val header = binding
        // The observer is tied to this activity's lifecycle and keeps conversationCount equal to
        // the list size on each update.
        viewModel.conversations.observe(this) { list ->
            conversationCount = list.size
        }

        header.animationView.setOnClickListener {

            AnalyticsHelper.logEvent("Translation_activity_ai_btn")

            // CLEAR_TOP brings an existing AiTranslatorActivity in the task forward and closes
            // activities above it instead of stacking a second copy.
            startActivity(
                Intent(mContext, AiTranslatorActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
        }
        // Clears the selection and hides the list row, but leaves the title text as
        // updateSelectionCount last set it.
        header.imageOne.setOnClickListener {
            ConversationSelection.hasSelection = false
            header.rowTwo.visibility = View.GONE
        }
        header.ivDelete.setOnClickListener {
            if (ConversationSelection.hasSelection) {
                AnalyticsHelper.logEvent("Translation_voice_chat_delete_click")
                showDeleteDialog()
            } else {
                Toast.makeText(mContext, "Please select item first", Toast.LENGTH_SHORT).show()
            }
        }

        // First of two interstitial requests; onAdClosed calls openHistory whatever the success
        // value, so history still opens when no ad shows.
        header.imageTwo.setOnClickListener {
            interAppController.showInterstitial(
                mContext,
                "history",
                NativeAdManager.interTranslateHistoryEnabled,
                object : AdCallback {

                    override fun onAdClosed(success: Boolean) {

                        openHistory()

                    }

                },
                "KEY_FOT_INTER_DARK_LIGHT_COUNTER",
                NativeAdManager.interDarkLightCounter,
                0L
            )
        }

        header.card.setOnClickListener { handleCardClick() }
    }


    private fun openHistory() {
        // Uses the common counter rather than the dark/light one, and opens HistoryActivity on
        // close regardless of success.
        interAppController.showInterstitial(
            mContext,
            "history_open",
            NativeAdManager.interTranslateHistoryEnabled,
            object : AdCallback {
                override fun onAdClosed(success: Boolean) {
                    mContext.startActivity(
                        Intent(mContext, HistoryActivity::class.java)
                    )

                }
            },
            NativeAdManager.interCommonCounterKey,
            NativeAdManager.interCommonCounter
        )
    }

    fun setAllSelected(allSelected: Boolean) {
        // The selected state lets the row's drawable state show that every item is selected.
        binding.eftappLl.isSelected = allSelected
    }

    // The card holds the AI button, and a tap on it does what a tap on the button does.
    private fun handleCardClick() = binding.animationView.performClick()

    /**
     * rowTwo and rowThree are kept mutually exclusive here and in showEmptyView.
     */
    fun showListView() {
        val header = binding
        header.rowTwo.visibility = View.VISIBLE
        header.rowThree.visibility = View.GONE
    }

    fun showEmptyView() {
        val header = binding
        header.rowThree.visibility = View.VISIBLE
        header.rowTwo.visibility = View.GONE
    }

    fun setMicIcon(isVoice: Boolean) {
        val header = binding

        if (isVoice) {
            header.imageFour.setImageResource(R.drawable.mic)
        } else {
            header.imageFour.setImageResource(R.drawable.keyboard_type_icon)
        }
    }


    fun setDeleteVisible(isVisible: Boolean) {

        binding.ivDelete.visibility = if (isVisible) View.VISIBLE else View.GONE
    }


    /**
     * Position 0 gives TranslationFragment; any other value gives ConversationFragment, which is
     * stored as voiceSession, so it must implement ImageTextCallback.
     */
    fun createFragment(position: Int): Fragment = when (position) {
        0 -> TranslationFragment()
        else -> ConversationFragment().also {
            voiceSession = it
        }
    }

    /**
     * Delete and history icons are hidden first; only page 0 shows history again, and delete stays
     * hidden until a fragment calls setDeleteVisible.
     */
    private fun showFragment(tabIndex: Int) {
        val header = binding
        header.ivDelete.visibility = View.GONE
        header.imageTwo.visibility = View.GONE
        if(tabIndex == 0){
            header.descriptionText.setText(R.string.translations)
            header.imageTwo.visibility = View.VISIBLE
        }else {
            header.descriptionText.setText(getString(R.string.ai_translate))
        }

        // replace, not add, leaves exactly one fragment in frameContainer even if this runs again.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.frameContainer,
                createFragment(tabIndex)
            )

            .commit()
    }

    private fun showDeleteDialog() {

        val dialog = BottomSheetDialog(mContext)
        // This local binding shadows the activity's header binding inside this method.
        val binding = BottomSheetHistoryBinding.inflate(layoutInflater)

        dialog.setContentView(binding.root)

        val cancelBtn = binding.cancelButton
        val confirmBtn = binding.confirmButton

        cancelBtn.setOnClickListener {
            dialog.dismiss()
            AnalyticsHelper.logEvent("Translation_voice_chat_delete_cancel")
        }
        // Order matters: the voice session and the listener act on the current selection before
        // the shared flag is cleared.
        confirmBtn.setOnClickListener {
            voiceSession?.onCompleted()
            deleteListener?.onDismiss()
            dialog.dismiss()
            ConversationSelection.hasSelection = false

            AnalyticsHelper.logEvent("Translation_voice_chat_delete_yes")
        }

        dialog.window?.apply {

            // A transparent window lets the sheet's own layout draw its background.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Anchors the sheet to the bottom of the screen.
            setGravity(Gravity.BOTTOM)
        }
        dialog.show()
    }
    /**
     * Besides clearing the flag, it restores the empty-view row so the header is left in its
     * default state.
     */
    override fun setupContent() {
        val header = binding
        // Leaving while items are selected reports onFailed to the voice session and clears the
        // shared flag before the activity finishes.
        if (ConversationSelection.hasSelection) voiceSession?.onFailed()
        ConversationSelection.hasSelection = false
        header.rowTwo.visibility = View.GONE
        header.rowThree.visibility = View.VISIBLE
        finish()
    }
}
