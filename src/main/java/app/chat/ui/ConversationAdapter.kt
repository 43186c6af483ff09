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
 * Each row hosts a child list. childAdapter refers to the child adapter of the row where a
 * selection was last made, and to the most recently bound row while no shown row is selecting.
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

    private var conversationCounter : ConversationCounter ?= null

    /**
     * Child events are forwarded to the registered counter and dropped when none is set.
     */
    override fun updateCount(count: Int) {
        conversationCounter?.updateCount(count)
    }

    override fun setSelectable(enabled: Boolean) {
        conversationCounter?.setSelectable(enabled)
    }

    // Entry Point to create a new conversation
    fun addItemToFirst(item: ConversationItem) {
        try {
            val parentCurrentList = ArrayList( currentList.map { it.copy() } )
            // An empty list gets a first group, named by the item's date, to hold the new item.
            if (parentCurrentList.isEmpty()) parentCurrentList.add(ConversationGroup(item.id, item.date, ArrayList()))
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


    fun setConversationCounter(conversationCounter: ConversationCounter){
        this.conversationCounter = conversationCounter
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
        // Every bind creates a new child adapter and layout manager. The field takes it unless
        // another shown row is selecting.
        val rowAdapter = ConversationChildAdapter(
            activity,
            internetController,
            clipboardManager,
            mediaPlayerController,
            lifecycleCoroutineScope
        )
        if (!::childAdapter.isInitialized || !childAdapter.isSelectionMode() || currentList.none { it.items === childAdapter.chatList }) {
            childAdapter = rowAdapter
        }
        binding.childRecycler.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // A selection made in this row points the field at this row's child adapter.
        rowAdapter.setData(conversation.items, object : ConversationCounter {
            override fun updateCount(count: Int) {
                childAdapter = rowAdapter
                this@ConversationAdapter.updateCount(count)
            }

            override fun setSelectable(enabled: Boolean) {
                childAdapter = rowAdapter
                this@ConversationAdapter.setSelectable(enabled)
            }
        }, this)
        binding.childRecycler.adapter = rowAdapter

        // Trigger scroll with delay if pending; the new message is in row 0
        if (scrollPending && position == 0) {
            // Runs 300 ms later on the main thread. The flag is cleared now, so one call is posted
            // per new message, and it speaks from the child adapter of the row bound here.
            scrollPending = false
            Handler(Looper.getMainLooper()).postDelayed({
                rowAdapter.speakNewChatMessage("parentAdapter.addNewItemInChildConversation(")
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
