/*
 * Shows chat items as pairs of prompt and reply bubbles. The adapter owns its list and refills it
 * on setItems, so callers push a fresh snapshot, or call refresh to rebind after a streamed reply
 * grows. The reply bubble shows a successful result's value, an error's message, or the typing
 * text for any other state.
 */
package adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.network2.ApiResult
import chat.models.CharacterChatModel
import com.raltevo.all.languages.voice.text.document.free.translation.R

/**
 * The chat bubbles of the AI chat screens: each item is a prompt and its reply, which grows while
 * it streams in. The list comes newest first (the screens lay it out reversed).
 */
class AiChatAdapter : RecyclerView.Adapter<AiChatAdapter.ChatHolder>() {
    private val items = ArrayList<CharacterChatModel>()
    /**
     * Optional: without a host, rows are inflated from the parent's context.
     */
    private var host: Activity? = null

    class ChatHolder(view: View) : RecyclerView.ViewHolder(view) {
        val requestText: TextView = view.findViewById(R.id.chatRequestText)
        val responseText: TextView = view.findViewById(R.id.chatResponseText)
    }

    /** The screen whose inflater makes the bubbles. */
    fun attach(activity: Activity) {
        host = activity
    }

    /**
     * setCallback and setChats are other names for attach and setItems.
     */
    fun setCallback(activity: Activity) = attach(activity)

    fun setItems(list: List<CharacterChatModel>) {
        items.clear()
        // Copies the elements, so changes to the caller's list appear only after another setItems.
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun setChats(list: List<CharacterChatModel>) = setItems(list)

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    fun refresh() = notifyDataSetChanged()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ChatHolder(
        (host?.layoutInflater ?: LayoutInflater.from(parent.context)).inflate(R.layout.item_ai_chat, parent, false)
    )

    override fun onBindViewHolder(holder: ChatHolder, position: Int) {
        val item = items[position]
        holder.requestText.text = item.requestText
        holder.responseText.text = when (val result = item.responseText) {
            is ApiResult.Success -> result.value
            is ApiResult.Error -> result.message
            else -> holder.itemView.context.getString(R.string.ai_chat_typing)
        }
    }
}
