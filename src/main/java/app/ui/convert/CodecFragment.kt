/*
 * Shows one text input run through a chosen codec, with the converted text in an output view. Each
 * edit of the input, and each pick in the bottom-sheet list, calls convertText. convertText
 * captures the text and the selected index and launches convertTask in the view's lifecycle scope.
 * convertTask maps the index to one encoder or formatter, then, on the main dispatcher, writes the
 * result and moves the input cursor to the end. selectedPosition is the shared state, and
 * CodecPicker must set it through selectPosition before convertText reads it.
 */
package app.ui.convert

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ChatBinding
import app.di2.AppConfig
import app.chat.ui.CodecAdapter
import app.encoding.BinaryEncoder
import app.encoding.CaseConverter
import app.encoding.CodePoints
import app.encoding.MorseEncoder
import app.encoding.Base64Encoder
import app.encoding.TextReverser
import app.encoding.HexEncoder
import app.encoding.OctalEncoder
import app.encoding.SubscriptFormatter
import app.encoding.SuperscriptFormatter
import app.encoding.UpsideDownFormatter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.raltevo.all.languages.voice.text.document.free.translation.R
import javax.inject.Inject
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CodecFragment : ConvertBaseFragment() {

    /**
     * Positions 0 to 11 match the names the label takes from AppConfig.conversionTypes at the same
     * index; for example, position 2 sends the input through HexEncoder. Any other position, or
     * isAvailable false, leaves convertedText empty. No dispatcher is given at launch, so this
     * mapping runs on lifecycleScope's default main dispatcher.
     */
    private suspend fun convertTask(position: Int, isAvailable: Boolean, input: String) {
        var convertedText  = ""
        when (position) {
            0 -> {
                if (isAvailable) {
                    convertedText  =  CodePoints.joinCodePoints(input)
                }
            }
            1 -> {
                if (isAvailable) {
                    convertedText  =  BinaryEncoder.toBinary(input)
                }
            }
            2 -> {
                if (isAvailable) {
                    convertedText  =  HexEncoder.toHex(input)
                }
            }
            3 -> {
                if (isAvailable) {
                    convertedText = OctalEncoder.toOctal(input)
                }
            }
            4 -> {
                if (isAvailable) {
                    convertedText = TextReverser.reverse(input)
                }
            }
            5 -> {
                if (isAvailable) {
                    convertedText  = CaseConverter.toUpperCase(input)
                }
            }
            6 -> {
                if (isAvailable) {
                    convertedText  = CaseConverter.toLowerCase(input)
                }
            }
            7 -> {
                if (isAvailable) {
                    convertedText = UpsideDownFormatter.toUpsideDown(input)
                }
            }
            8 -> {
                if (isAvailable) {
                    convertedText  = SuperscriptFormatter.toSuperscript(input)
                }
            }
            9 -> {
                if (isAvailable) {
                    convertedText  = SubscriptFormatter.toSubscript(input)
                }
            }
            10 -> {
                if (isAvailable) {
                    convertedText = MorseEncoder.encode(input)
                }
            }
            11 -> {
                if (isAvailable) {
                    convertedText  = Base64Encoder.encode(input)
                }
            }
        }

        // With isAvailable false the output keeps its previous text, but the cursor still moves to
        // the end of the input. An unknown position with isAvailable true sets the output to an
        // empty string.
        withContext(mainCoroutineDispatcher) {
            if (isAvailable) {
                binding.codecOutput.text = convertedText
            }
            binding.codecInput.setSelection(binding.codecInput.text.toString().length)
        }

    }


    @Inject
    @MainDispatcher
    lateinit var mainCoroutineDispatcher: MainCoroutineDispatcher

    // Binding
    lateinit var binding: ChatBinding


    /**
     * Applies the codec picked in the bottom sheet
     */
    class CodecPicker(private val bsDialog: BottomSheetDialog, private val convertPage: CodecFragment) :
        CodecAdapter.CodecSelectListener {
        /**
         * The order matters: the sheet closes, the label takes the picked name, the index is
         * stored, and only then is the text converted again. Converting before selectPosition
         * would reuse the old codec, because convertText reads selectedPosition when it launches.
         */
        override fun onCodecSelected(position: Int, value: String) {
            bsDialog.dismiss()
            convertPage.binding.codecLabel.text = value
            convertPage.selectPosition(position)
            convertPage.convertText(true)
        }
    }

    // The codec in use: an index into AppConfig.conversionTypes; the tab opens on the first.
    private var selectedPosition = 0

    fun selectPosition(position: Int) {
        selectedPosition = position
    }

    /** Converts the input with the selected codec; the work runs in the view's scope. */
    fun convertText(isAvailable: Boolean) {
        // The text and the index are read here, before launching, so a conversion already started
        // keeps the codec it began with even if another is picked.
        val text = binding.codecInput.text.toString()
        viewLifecycleOwner.lifecycleScope.launch { convertTask(selectedPosition, isAvailable, text) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view comes from the injected binding, as in the sibling tabs.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // selectedPosition lives on the fragment rather than the view, so a recreated view shows
        // the label of the last pick.
        binding.codecLabel.text = AppConfig.conversionTypes[selectedPosition]
        binding.codecInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Every edit, including a paste or a setText call, converts the whole input again.
            override fun afterTextChanged(s: Editable?) = convertText(true)
        })
        // The label opens the codec picker; a pick converts the input again (CodecPicker).
        binding.codecLabel.setOnClickListener {
            // A new sheet and adapter are built on each tap. The adapter gets the current index
            // and a CodecPicker that holds this sheet, so a pick can dismiss it.
            val sheet = BottomSheetDialog(mActivity)
            val list = layoutInflater.inflate(R.layout.codec_sheet, null) as RecyclerView
            list.layoutManager = LinearLayoutManager(mActivity)
            list.adapter = CodecAdapter(mActivity, selectedPosition, CodecPicker(sheet, this))
                .apply { submitList(AppConfig.conversionTypes.toList()) }
            sheet.setContentView(list)
            sheet.show()
        }
    }
}
