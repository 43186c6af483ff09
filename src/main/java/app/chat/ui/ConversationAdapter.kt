package app.chat.ui

import android.app.Activity
import android.content.ClipboardManager
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ConversationItemBinding
import app.counter.ConversationCounter
import app.model.ConversationGroup
import app.model.ConversationItem
import app.nativead.NetworkChecker
import player.PlayerController

/**
 * Each row hosts a child list. childAdapter always refers to the child adapter of the most
 * recently bound row.
 */
class ConversationAdapter(
    mContext: Activity,
    private val internetController: NetworkChecker,
    private val clipboardManager: ClipboardManager,
    private val mediaPlayerController: PlayerController,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope
) : ListAdapter<ConversationGroup, ConversationAdapter.ConversationViewHolder>(
    ConversationCallbacks.callback
  ),
    ConversationChildAdapter.ConversationListener,
    ConversationCounter {

    private val activity = mContext // current activity
    private var text: String = ""
    private var hideCallback: (() -> Unit)? = null
    private lateinit var childAdapter: ConversationChildAdapter

    private var scrollPending = false

    private var conservationCounter : ConversationCounter ?= null

    /**
     * Child events are forwarded to the registered counter and dropped when none is set.
     */
    override fun updateCount(count: Int) {
        conservationCounter?.updateCount(count)
    }

    override fun setSelectable(enabled: Boolean) {
        conservationCounter?.setSelectable(enabled)
    }

    // Entry Point to create a new conversation
    fun addItemToFirst(item: ConversationItem) {
        try {
            val parentCurrentList = ArrayList( currentList.map { it.copy() } )
            // An empty list throws here and the exception is swallowed, so the new item is
            // silently lost.
            val firstGroup : ConversationGroup= parentCurrentList.get(0)

            // DiffUtil compares groups with ==, which may not notice the added child, so row 0 is
            // rebound explicitly below.
            firstGroup.items.add(item)
            // Submit list so DiffUtil can update the parent list
            submitList(parentCurrentList)
            // Rebind the first group so its child list shows the new item
            notifyItemChanged(0)

        }catch (exception: Exception){}
    }

    fun prependItem(item: ConversationGroup){
        try {
            val parentCurrentList = ArrayList(currentList.map { it.copy() })
            val newList = parentCurrentList.toMutableList()
            // The new group becomes row 0. Any failure is swallowed.
            newList.add(0, item)
            submitList(newList)
        }catch (exception: Exception){}
    }

    fun setHideCallback(callbackHide: () -> Unit) {
        hideCallback = callbackHide
    }

    fun getChildItems(): List<ConversationItem> {
        // Returns an empty list before any row has been bound.
        return if (::childAdapter.isInitialized) {
            childAdapter.chatList
        } else emptyList()
    }


    fun setConservationCounter(conservationCounter: ConversationCounter){
        this.conservationCounter = conservationCounter
    }

    /**
     * Needs at least one bound row, otherwise the lateinit field throws. The same holds for
     * setChildEnabled and setChildHidden.
     */
    fun hasChildItems(): Boolean {
        return childAdapter.isSelectionMode()
    }

    // Request new item animation
    fun markScrollPending() {
        scrollPending = true
    }

    override fun onBindViewHolder(holder: ConversationViewHolder, position: Int) {
        val binding = holder.binding

        val conversation = getItem(position)
        // Every bind creates a new child adapter and layout manager and overwrites the field.
        childAdapter = ConversationChildAdapter(
            activity,
            internetController,
            clipboardManager,
            mediaPlayerController,
            lifecycleCoroutineScope
        )
        binding.childRecycler.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        childAdapter.setData(conversation.items, this, this)
        binding.childRecycler.adapter = childAdapter

        // Trigger scroll with delay if pending
        if (scrollPending) {
            val adapterRef = this
            // Runs 300 ms later on the main thread. The flag stays true until then, so each bind
            // in that window posts its own call. childAdapter is read when the call runs, so it
            // targets the last bound row.
            Handler(Looper.getMainLooper()).postDelayed({
                adapterRef.scrollPending = false
                adapterRef.childAdapter.speakNewChatMessage("parentAdapter.addNewItemInChildConversation(")
            }, 300)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationViewHolder {
        val binding = ConversationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ConversationViewHolder(binding)
    }

    fun setChildEnabled(enabled: Boolean) {
        childAdapter.setAllSelected(enabled)
    }

    fun setChildHidden(hide: Boolean) {
        childAdapter.setSelectionMode(hide)
    }

    fun refreshChildList() {
        // Does nothing before any row has been bound.
        if (::childAdapter.isInitialized) {
            childAdapter.stopSpeaking()
        }
    }

    inner class ConversationViewHolder(val binding: ConversationItemBinding) : RecyclerView.ViewHolder(binding.root)
}
