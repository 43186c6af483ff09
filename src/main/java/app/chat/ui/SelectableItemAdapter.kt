/*
 * Shows history entries as cards with source and target language flags, and supports a
 * multi-select mode. The ListAdapter's current list holds the selection state. Each tap or long
 * press copies the list, flips isSelected on the copy and submits it, and the adapter then rebinds
 * rows with selected or unselected colors. A long press enters selectionMode. After that, plain
 * taps toggle items and report the running count through the TypedConsumer listener; outside that
 * mode, taps report the item with -50. The action icon reports clicks in either mode.
 */
package app.chat.ui

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.di2.AppConfig
import databinding.SelectableItemBinding
import app.nativead.NativeAdManager
import app.nativead.TypedConsumer
import app.encoding.LanguageCodesAndFlags
import app.model.HistoryItem
import app.storage.AppPrefs

class SelectableItemAdapter(
    private val context: Context,
    private val myPref: AppPrefs
) : ListAdapter<HistoryItem, SelectableItemAdapter.SelectableViewHolder>(
    AppConfig.historyDiffCallback
) {
    /**
     * These TypeToken subclasses carry the generic type ArrayList<HistoryItem> at runtime, which
     * Gson needs to rebuild the elements as HistoryItem rather than as generic maps.
     */
    private class ToggleListToken : TypeToken<ArrayList<HistoryItem>>()
    
    private class LongPressListToken : TypeToken<ArrayList<HistoryItem>>()

    /**
     * Public so a caller can read or set it; inside this class only a long press changes it, and
     * only to true.
     */
    var selectionMode = false
    private var listener: TypedConsumer? = null

    fun setListener(listener: TypedConsumer) {
        this.listener = listener
    }

    override fun onBindViewHolder(
        holder: SelectableViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        val binding = holder.binding

        binding.titleText.text = item.title
        binding.subtitleText.text = item.subtitle

        val langRepo = LanguageCodesAndFlags
        // indexOf gives -1 for a code that is not in languageCodes, and the checks below then
        // leave that flag's image as it was. languageCodes and iconResIds are read as parallel
        // arrays, so index 5 in one selects the icon at index 5 in the other.
        val sourceIndex = langRepo.languageCodes.indexOf(item.sourceCode)
        val targetIndex = langRepo.languageCodes.indexOf(item.targetCode)
        
        if (targetIndex > -1) {
            binding.targetFlag.setImageDrawable(
                ContextCompat.getDrawable(context, langRepo.iconResIds[targetIndex])
            )
        }
        if (sourceIndex > -1) {
            binding.sourceFlag.setImageDrawable(
                ContextCompat.getDrawable(context, langRepo.iconResIds[sourceIndex])
            )
        }

        // Four color sets come from two flags: isSelected chooses selected or unselected, and
        // getThemeModes chooses between two themes. Every branch sets the card, both texts and the
        // icon tint, so a recycled card does not keep colors from its previous item.
        if (item.isSelected) {
            if (myPref.getThemeModes()) {
                binding.card.setCardBackgroundColor(
                    ContextCompat.getColor(context, 2131100538)
                )
                binding.titleText.setTextColor(
                    ContextCompat.getColor(context, 2131100540)
                )
                binding.subtitleText.setTextColor(
                    ContextCompat.getColor(context, 2131100540)
                )
                binding.actionIcon.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(context, 2131099707)
                )
            } else {
                binding.titleText.setTextColor(
                    ContextCompat.getColor(context, 2131100541)
                )
                binding.subtitleText.setTextColor(
                    ContextCompat.getColor(context, 2131100541)
                )
                binding.card.setCardBackgroundColor(
                    ContextCompat.getColor(context, 2131100539)
                )
                binding.actionIcon.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(context, 2131100576)
                )
            }
        } else {
            if (myPref.getThemeModes()) {
                binding.card.setCardBackgroundColor(
                    ContextCompat.getColor(context, 2131100572)
                )
                binding.titleText.setTextColor(
                    ContextCompat.getColor(context, 2131100574)
                )
                binding.subtitleText.setTextColor(
                    ContextCompat.getColor(context, 2131100574)
                )
                binding.actionIcon.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(context, 2131100576)
                )
            } else {
                binding.card.setCardBackgroundColor(
                    ContextCompat.getColor(context, 2131100573)
                )
                binding.titleText.setTextColor(
                    ContextCompat.getColor(context, 2131100575)
                )
                binding.subtitleText.setTextColor(
                    ContextCompat.getColor(context, 2131100575)
                )
                binding.actionIcon.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(context, 2131099707)
                )
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SelectableViewHolder {
        val binding = SelectableItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SelectableViewHolder(binding)
    }

    inner class SelectableViewHolder(
        val binding: SelectableItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.actionIcon.setOnClickListener {
                val position = adapterPosition
                // A negative adapterPosition means the holder is not bound, so the click is
                // dropped. The action icon passes itself as the third argument, where row clicks
                // pass a number.
                if (position >= 0) {
                    listener?.accept(
                        position,
                        getItem(position),
                        binding.actionIcon,
                        null
                    )
                }
            }

            itemView.setOnClickListener {
                val position = adapterPosition

                if (selectionMode) {
                    if (position > -1) {
                        // Deep copy through JSON so the submitted list differs; shallow copy on failure
                        val current = currentList
                        // New HistoryItem objects let the diff compare the old isSelected value
                        // with the new one. The fallback copies only the list, so the toggle below
                        // then also changes items still held in currentList.
                        val items: ArrayList<HistoryItem> = try {
                            val gson = Gson()
                            gson.fromJson<ArrayList<HistoryItem>>(
                                gson.toJson(current),
                                ToggleListToken().type
                            )
                        } catch (e: Exception) {
                            ArrayList(current)
                        } catch (e: OutOfMemoryError) {
                            ArrayList(current)
                        } catch (e: StackOverflowError) {
                            ArrayList(current)
                        }

                        // With items 0 and 2 selected, tapping item 1 marks it and count becomes
                        // 3; tapping item 2 instead unmarks it and count becomes 1.
                        items[position].isSelected = !items[position].isSelected
                        val count = items.count { it.isSelected }

                        // currentList is not replaced until submitList below, so getItem returns
                        // the item from the list as it stood before this tap.
                        listener?.accept(
                            position,
                            getItem(position),
                            count,
                            null
                        )
                        submitList(items)
                    }
                } else if (position > -1) {
                    // Outside selection mode the third argument is the fixed -50 instead of a
                    // count.
                    listener?.accept(
                        position,
                        getItem(position),
                        -50,
                        null
                    )
                }
            }

            itemView.setOnLongClickListener {
                // A long press while already in selection mode returns false, so the event is not
                // consumed.
                if (!selectionMode) {
                    var firstSelectedIndex = -1
                    val position = adapterPosition
                    
                    if (position > -1) {
                        // Deep copy through JSON so the submitted list differs; shallow copy on failure
                        val current = currentList
                        val items: ArrayList<HistoryItem> = try {
                            val gson = Gson()
                            gson.fromJson<ArrayList<HistoryItem>>(
                                gson.toJson(current),
                                LongPressListToken().type
                            )
                        } catch (e: Exception) {
                            ArrayList(current)
                        } catch (e: OutOfMemoryError) {
                            ArrayList(current)
                        } catch (e: StackOverflowError) {
                            ArrayList(current)
                        }
                        
                        // The pressed item is marked before the scan. So the scan always finds one
                        // and firstSelectedIndex never stays -1 here.
                        selectionMode = true
                        items[position].isSelected = true
                        
                        // The scan reports the lowest selected index. Pressing item 4 in a list
                        // with nothing selected reports index 4 with a count of 1.
                        for ((index, item) in items.withIndex()) {
                            if (item.isSelected) {
                                firstSelectedIndex = index
                                break
                            }
                        }
                        
                        listener?.accept(
                            firstSelectedIndex,
                            getItem(firstSelectedIndex),
                            1,
                            null
                        )
                        submitList(items)
                    }
                    // The toast appears on each long press outside selection mode, including one
                    // whose position is not valid.
                    NativeAdManager.shared.showMessageToast(
                        context,
                        "selection start"
                    )
                    // The press that starts selection is consumed, so the tap that ends it does
                    // not toggle the pressed item off again.
                    true
                } else false
            }
        }
    }
}
