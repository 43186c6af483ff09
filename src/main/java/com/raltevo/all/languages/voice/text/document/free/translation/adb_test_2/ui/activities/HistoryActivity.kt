/*
 * Shows saved translations of one category in a selectable list, and lets the user open, copy,
 * share or delete them. The history query runs on coroutineDispatcher, and its result is submitted
 * to historyAdapter. The adapter reports back through accept, either with an Int (a checked-item
 * count, or -50 to open an item) or with a View that anchors the per-item popup menu. The
 * selection handlers set isChecked on a Gson-made copy of the adapter's current list and submit
 * that copy. Deleting goes through a bottom sheet whose confirm handler deletes database rows on
 * coroutineDispatcher, then updates the list and bars on mainCoroutineDispatcher.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities

import app.chat.ui.SelectableItemAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.raltevo.all.languages.voice.text.document.free.translation.R
import app.storage.TranslationHistoryDb
import app.binding.ActivityHistoryBinding
import app.binding.BottomSheetHistoryBinding
import app.nativead.AnalyticsHelper
import app.nativead.AppSettings
import app.nativead.AppSettings.Companion.setSafeOnClickListener
import app.nativead.NativeAdManager
import app.nativead.TypedConsumer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.HistoryItem
import app.injection.HistoryItemUtils

/**
 * Acts as the adapter's TypedConsumer, so every row tap, selection change and menu-anchor event
 * arrives in accept.
 */
class HistoryActivity : HistoryActivityBase(), TypedConsumer {
    lateinit var binding: ActivityHistoryBinding


    /**
     * Used only by onDeleteConfirmClick to return to the UI thread, while onCreate switches with
     * Dispatchers.Main directly.
     */
    lateinit var mainCoroutineDispatcher: MainCoroutineDispatcher
    /**
     * Runs the database reads and deletes launched in lifecycleScope.
     */
    lateinit var coroutineDispatcher: CoroutineDispatcher


    /**
     * Its currentList is the state that every selection and delete handler copies and replaces
     * with submitList.
     */
    lateinit var historyAdapter: SelectableItemAdapter

    /**
     * True when accept last saw every row checked, or after the select-all button turned on;
     * onUncheckClick flips it and applies it to every item.
     */
    var allSelected = false
    /**
     * Holds the position from the last count callback, and -1 after the selection is closed.
     */
    var selectedPosition = -1
    /**
     * Passed to getTransactionsByCategory, so only rows of this category are loaded.
     */
    var category = "simple"

    fun closeScreen() {
        finish()
    }

    /**
     * The back button reaches this through onBackClick, so going back just finishes the activity.
     */
    override fun setupContent() {
        closeScreen()
    }

    @SuppressLint("SetTextI18n")
    override fun <H, M, S> accept(position: Int, holder: H, value: M, segment: S) {
        val data = holder as HistoryItem
        if (value is Int) {
            // The code treats -50 as a request to open the tapped item rather than as a count.
            if (value == -50) {
                HistoryItemUtils.prepareForTranslation(data)
                val intent = Intent(mContext, TranslatorActivity::class.java).apply {
                    putExtra("isFromHistory", true)
                    putExtra("screenName", R.string.translator)
                    // If a TranslatorActivity is already in the task, CLEAR_TOP removes the
                    // activities above it instead of stacking a new copy.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                startActivity(intent)
                return
            }

            selectedPosition = position
            binding.historySelectedCount.text = "${getString(R.string.select)} $value"


            // The bar is shown only when it is GONE, and a count of 0 does not hide it here.
            if (value > 0 && binding.historySelectionBar.visibility == View.GONE) {
                AppSettings.showSelectedLayout(binding.historySelectionBar)
                AppSettings.showLinearLayout(binding.historyToolbar)
            }
            // For example, 3 checked of 5 rows sets allSelected false, and 5 of 5 sets it true. An
            // empty list with a count of 0 also counts as all selected.
            if (value == historyAdapter.currentList.size) {
                allSelected = true
                binding.historySelectAll.setImageResource(R.drawable.item_all_selected)
            } else {
                allSelected = false
                binding.historySelectAll.setImageResource(R.drawable.item_not_selected)
            }

        } else if (value is View) {
            // A View value anchors the popup menu for that row.
            showItemMenu(value, data, position)
        }

    }

    fun onBackClick(activity: HistoryActivity, view: View) {
        AnalyticsHelper.logEvent("History_activity_launch")
        activity.setupContent()
    }

    /**
     * Toggles select-all. With 4 rows and allSelected false, all 4 become checked and the label
     * ends as the select text followed by 4. On an empty list the flag still flips, but nothing is
     * resubmitted.
     */
    fun onUncheckClick(binding: ActivityHistoryBinding, activity: HistoryActivity, view: View) {
        AnalyticsHelper.logEvent("History_activity_uncheck_btn")
        // Reset first, and overwritten with the full count only when the toggle turns selection
        // on.
        binding.historySelectedCount.text = "${activity.getString(R.string.select)} 0"
        activity.allSelected = !activity.allSelected
        val currentList = activity.historyAdapter.currentList
        // Copy the list through Gson; on failure fall back to a shallow copy
        val copiedList: ArrayList<HistoryItem> = try {
            val gson = Gson()
            // The TypeToken subclass carries the generic ArrayList<HistoryItem> type, so Gson
            // builds HistoryItem objects instead of maps.
            gson.fromJson<ArrayList<HistoryItem>>(gson.toJson(currentList), UncheckListToken().type)
        } catch (e: Exception) {
            ArrayList(currentList)
        } catch (e: OutOfMemoryError) {
            ArrayList(currentList)
        } catch (e: StackOverflowError) {
            ArrayList(currentList)
        }
        if (copiedList.isNotEmpty()) {
            copiedList.forEach { historyItem -> historyItem.isChecked = activity.allSelected }
            activity.historyAdapter.submitList(copiedList)
            if (activity.allSelected) {
                activity.binding.historySelectAll.setImageResource(R.drawable.item_all_selected)
                binding.historySelectedCount.text =
                    "${activity.getString(R.string.select)} ${activity.historyAdapter.currentList.size}"
            } else {
                activity.binding.historySelectAll.setImageResource(R.drawable.item_not_selected)

            }
        }
    }


    /**
     * Leaves selection mode by unchecking every row. With an empty list only selectedPosition is
     * reset, and the bars stay as they are.
     */
    fun onCrossClick(activity: HistoryActivity, binding: ActivityHistoryBinding, view: View) {
        AnalyticsHelper.logEvent("History_activity_cross_btn")

        val currentList = activity.historyAdapter.currentList
        // Copy the list through Gson; on failure fall back to a shallow copy
        val copiedList: ArrayList<HistoryItem> = try {
            val gson = Gson()
            gson.fromJson<ArrayList<HistoryItem>>(gson.toJson(currentList), CrossListToken().type)
        } catch (e: Exception) {
            ArrayList(currentList)
        } catch (e: OutOfMemoryError) {
            ArrayList(currentList)
        } catch (e: StackOverflowError) {
            ArrayList(currentList)
        }

        activity.selectedPosition = -1
        if (copiedList.isNotEmpty()) {
            copiedList.forEach { historyItem ->
                if (historyItem.isChecked) {
                    historyItem.isChecked = false
                }
            }
            activity.historyAdapter.submitList(copiedList)
            // Turning selectionMode off after submitting the unchecked list means the next tap
            // goes back to its non-selection behaviour in the adapter.
            activity.historyAdapter.selectionMode = false
            binding.historySelectionBar.isVisible = false
            binding.historyToolbar.isVisible = true
        }

    }

    /**
     * Opens the bulk delete sheet (item null) only when at least one row is checked, and otherwise
     * shows a toast.
     */
    fun onDeleteClick(activity: HistoryActivity, view: View) {
        AnalyticsHelper.logEvent("History_activity_delete_btn")

        val currentList = activity.historyAdapter.currentList
        // Copy the list through Gson; on failure fall back to a shallow copy
        val copiedList: ArrayList<HistoryItem> = try {
            val gson = Gson()
            gson.fromJson<ArrayList<HistoryItem>>(gson.toJson(currentList), DeleteListToken().type)
        } catch (e: Exception) {
            ArrayList(currentList)
        } catch (e: OutOfMemoryError) {
            ArrayList(currentList)
        } catch (e: StackOverflowError) {
            ArrayList(currentList)
        }
        val checkedItem = copiedList.firstOrNull { historyItem -> historyItem.isChecked }

        if (checkedItem != null && checkedItem.isChecked) { activity.showDeleteDialog() }
        else {
            NativeAdManager.showMessageToast(activity.mContext, "Please select the item first")
        }

    }

    /**
     * Builds the copy, share and delete popup for one row. Any exception while building or showing
     * it is caught, so the row simply gets no menu.
     */
    fun showItemMenu(anchor: View, historyItem: HistoryItem, position: Int) {
        try {
            val currentApiVersion = Build.VERSION.SDK_INT
            val popupMenu = PopupMenu(
                mContext,
                anchor,
                Gravity.END,
                0,
                R.style.PopupMenuWithSplitIcons
            )
            popupMenu.inflate(R.menu.history_item_menu)

            // setForceShowIcon exists only from API 29, so older devices show the menu without
            // icons.
            if (currentApiVersion >= Build.VERSION_CODES.Q) {
                popupMenu.setForceShowIcon(true)
            }
            // In right-to-left mode the titles are white, and otherwise black. The same choice is
            // made for each of the three items.
            popupMenu.menu.findItem(R.id.menu_copy).title = if (languageSettings().isRtl()) {
                val itemText = mContext.getString(R.string.copy)
                itemText.toWhiteSpannable()
            } else {
                val itemText = mContext.getString(R.string.copy)
                itemText.toBlackSpannable()
            }


            popupMenu.menu.findItem(R.id.menu_share).title = if (languageSettings().isRtl()) {
                val itemText = mContext.getString(R.string.share)
                itemText.toWhiteSpannable()
            } else {
                val itemText = mContext.getString(R.string.share)
                itemText.toBlackSpannable()
            }

            popupMenu.menu.findItem(R.id.menu_delete).title = if (languageSettings().isRtl()) {
                val itemText = mContext.getString(R.string.delete)
                itemText.toWhiteSpannable()
            } else {
                val itemText = mContext.getString(R.string.delete)
                itemText.toBlackSpannable()
            }

            // onMenuItemClick always returns true, so each click is reported as handled.
            popupMenu.setOnMenuItemClickListener { menuItem ->
                onMenuItemClick(this@HistoryActivity, historyItem, menuItem)
            }
            popupMenu.show()
        } catch (e: Exception) {
        }
    }

    private fun onMenuItemClick(
        activity: HistoryActivity,
        item: HistoryItem,
        menuItem: MenuItem
    ): Boolean {
        when (menuItem.itemId) {
            R.id.menu_copy -> {
                // A null text is copied or shared as an empty string rather than skipped.
                AppSettings.copyText(activity, item.text ?: "")
            }

            R.id.menu_delete -> {
                // Passing the item makes the confirm handler delete only this row, whatever else
                // is checked.
                activity.showDeleteDialog(item = item)
            }

            R.id.menu_share -> {
                AppSettings.shareText(activity.mContext, item.text ?: "")
            }
        }
        return true
    }

    fun String.toWhiteSpannable(): Spannable {
        val spannable = SpannableString(this)
        // The span covers the whole string, from 0 to length, with no flags.
        spannable.setSpan(ForegroundColorSpan(Color.WHITE), 0, length, 0)
        return spannable
    }

    fun String.toBlackSpannable(): Spannable {
        val spannable = SpannableString(this)
        spannable.setSpan(ForegroundColorSpan(Color.BLACK), 0, length, 0)
        return spannable
    }


    /**
     * The content view, adapter listener and click handlers are set before the load starts, so
     * accept is already wired when rows arrive.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        historyAdapter.setListener(this)


        binding.historyBack.setOnClickListener { onBackClick(this, it) }
        binding.historySelectAll.setOnClickListener { onUncheckClick(binding, this, it) }
        binding.historyCloseSelection.setOnClickListener { onCrossClick(this, binding, it) }

        // The adapter is attached while still empty, and rows arrive later through submitList.
        binding.historyList.adapter = historyAdapter

        // The query runs on coroutineDispatcher, and only the view changes move to Main. A null
        // result (no rows) shows the empty view; a null database leaves the views in their layout state.
        lifecycleScope.launch(coroutineDispatcher) {
            // A null database gives null here, while a null query result becomes an empty list and
            // so shows the empty view.
            val history: List<HistoryItem>? = TranslationHistoryDb.getDatabase(this@HistoryActivity)
                ?.let { it.getTransactionsByCategory(category = category) ?: emptyList() }

            history?.let { list ->
                withContext(Dispatchers.Main) {
                    if (list.isEmpty()) {
                        binding.historyList.isVisible = false
                        binding.historyEmptyView.isVisible = true
                        binding.historyDelete.isVisible = false
                        binding.historyShareHint.isVisible = false
                    } else {
                        binding.historyList.isVisible = true
                        binding.historyEmptyView.isVisible = false
                        binding.historyDelete.isVisible = true
                        binding.historyShareHint.isVisible = true

                        historyAdapter.submitList(list)
                    }
                }
            }
        }
        // The delete button goes through setSafeOnClickListener, unlike the plain listeners above.
        binding.historyDelete.setSafeOnClickListener {
            onDeleteClick(
                activity = this,
                view = it
            )
        }
    }


    /**
     * A null item means a bulk delete of the checked rows, and a given item deletes that row
     * alone.
     */
    fun showDeleteDialog(item: HistoryItem? = null) {
        val bottomSheetDialog = BottomSheetDialog(mContext)
        // This local binding is the sheet's layout and hides the activity's binding inside this
        // method.
        val binding = BottomSheetHistoryBinding.inflate(layoutInflater)
        bottomSheetDialog.setContentView(binding.root)

        binding.cancelButton.setOnClickListener { onDeleteCancelClick(bottomSheetDialog, it) }
        binding.confirmButton.setOnClickListener { onDeleteConfirmClick(this, item, bottomSheetDialog, it) }
        // Set transparent background
        bottomSheetDialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // Bottom gravity
            setGravity(Gravity.BOTTOM)
        }
        bottomSheetDialog.show()
    }


    /**
     * One token per handler, and DeleteAllListToken serves onDeleteConfirmClick for both single
     * and bulk deletes.
     */
    class UncheckListToken : TypeToken<ArrayList<HistoryItem>>()
    class CrossListToken : TypeToken<ArrayList<HistoryItem>>()
    class DeleteListToken : TypeToken<ArrayList<HistoryItem>>()
    class DeleteAllListToken : TypeToken<ArrayList<HistoryItem>>()

    companion object {

        /**
         * Kept in the companion, so it reaches the activity only through the passed reference. It
         * works on a copy of the adapter list and submits that copy when done.
         */
        fun onDeleteConfirmClick(
            activity: HistoryActivity,
            item: HistoryItem?,
            dialog: BottomSheetDialog,
            view: View
        ) {
            val binding = activity.binding
            activity.lifecycleScope.launch(activity.coroutineDispatcher) {
                val adapterList = activity.historyAdapter.currentList
                // Copy the list through Gson; on failure fall back to a shallow copy
                val currentList: ArrayList<HistoryItem> = try {
                    val gson = Gson()
                    gson.fromJson<ArrayList<HistoryItem>>(gson.toJson(adapterList), DeleteAllListToken().type)
                } catch (e: Exception) {
                    ArrayList(adapterList)
                } catch (e: OutOfMemoryError) {
                    ArrayList(adapterList)
                } catch (e: StackOverflowError) {
                    ArrayList(adapterList)
                }

                if (item == null) {
                    // The filtered items are taken from currentList itself, so remove finds those
                    // same objects. For example, 5 rows with 2 checked give 2 deleteTransaction
                    // calls and 3 rows left.
                    val newList = currentList.filter { it.isChecked == true }
                    newList.forEach { historyItem ->
                        currentList.remove(historyItem)
                        TranslationHistoryDb.getDatabase(activity)
                            ?.deleteTransaction(historyItem.id)
                    }
                } else {
                    // Only the database row goes here, and the list entry is removed later on the
                    // main dispatcher by id.
                    TranslationHistoryDb.getDatabase(activity)?.deleteTransaction(item.id)
                }

                activity.mainCoroutineDispatcher.let { dispatcher ->
                    withContext(dispatcher) {
                        item?.let { deleted ->
                            val position =
                                currentList.indexOfFirst { it.id == deleted.id } // find index
                            if (position >= 0) {
                                currentList.removeAt(position)
                            }
                        }

                        // Only the delete button and empty view change here, and historyList keeps
                        // its visibility.
                        if (currentList.isEmpty()) {
                            binding.historyDelete.isVisible = false
                            binding.historyEmptyView.isVisible = true
                        }
                        activity.historyAdapter.submitList(currentList)

                        dialog.dismiss()
                        // The selection panel is closed after any delete, single or bulk, and a
                        // tap opens an item again.
                        binding.historyToolbar.isVisible = true
                        binding.historySelectionBar.isVisible = false
                        activity.historyAdapter.selectionMode = false
                    }
                }
            }
        }


        /**
         * Cancelling only closes the sheet, leaving the selection and the list unchanged.
         */
        fun onDeleteCancelClick(dialog: BottomSheetDialog, view: View?) {
            dialog.dismiss()
        }
    }

}
