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
import app.encoding.Encoder10
import app.encoding.Encoder11
import app.encoding.Encoder4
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
     * Positions 0 to 11 each pick one encoder for the input, and any other position leaves the
     * result empty. When isAvailable is false nothing is encoded and the output field keeps its
     * old text.
     */
    private suspend fun convertTask(position: Int, isAvailable: Boolean, any: String) {
        // Starts empty so an unmatched position writes an empty string to the output when
        // isAvailable is true.
        var convertedText  = ""
        when (position) {
            0 -> {
                if (isAvailable) {
                    convertedText  =  CodePoints.joinCodePoints(any)
                }
            }
            1 -> {
                if (isAvailable) {
                    convertedText  =  BinaryEncoder.toBinary(any)
                }
            }
            2 -> {
                if (isAvailable) {
                    convertedText  =  HexEncoder.toHex(any)
                }
            }
            3 -> {
                if (isAvailable) {
                    convertedText = OctalEncoder.toOctal(any)
                }
            }
            4 -> {
                if (isAvailable) {
                    convertedText = Encoder4.encode(any)
                }
            }
            5 -> {
                if (isAvailable) {
                    convertedText  = CaseConverter.toUpperCase2(any)
                }
            }
            6 -> {
                if (isAvailable) {
                    convertedText  = CaseConverter.toLowerCase2(any)
                }
            }
            7 -> {
                if (isAvailable) {
                    convertedText = UpsideDownFormatter.toUpsideDown(any)
                }
            }
            8 -> {
                if (isAvailable) {
                    convertedText  = SuperscriptFormatter.toSuperscript(any)
                }
            }
            9 -> {
                if (isAvailable) {
                    convertedText  = SubscriptFormatter.toSubscript(any)
                }
            }
            10 -> {
                if (isAvailable) {
                    convertedText = Encoder10.encode(any)
                }
            }
            11 -> {
                if (isAvailable) {
                    convertedText  = Encoder11.encode(any)
                }
            }
        }

        // Views are only touched on mainCoroutineDispatcher, so the encoding above finishes first
        // and only the finished string crosses over.
        withContext(mainCoroutineDispatcher) {
            if (isAvailable) {
                binding.codecOutput.text = convertedText
            }
            // Runs even when isAvailable is false and keeps the cursor at the end of the input,
            // e.g. offset 5 for "hello".
            binding.codecInput.setSelection(binding.codecInput.text.toString().length)
        }

    }


    @Inject
    @DefaultDispatcher
    lateinit var mainCoroutineDispatcher: MainCoroutineDispatcher

    // Binding
    lateinit var binding: ChatBinding


    /**
     * Applies the codec picked in the bottom sheet
     */
    class CodecLanguagePicker(private val bsDialog: BottomSheetDialog, private val convertPage: CodecFragment) :
        CodecAdapter.CodecSelectListener {
        /**
         * The sheet is dismissed and the label and position are set before convertText(true), so
         * the conversion sees the new selection.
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
        val text = binding.codecInput.text.toString()
        viewLifecycleOwner.lifecycleScope.launch { convertTask(selectedPosition, isAvailable, text) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view comes from the injected binding, as in the sibling tabs.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.codecLabel.text = AppConfig.conversionTypes[selectedPosition]
        binding.codecInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = convertText(true)
        })
        // The label opens the codec picker; a pick converts the input again (CodecLanguagePicker).
        binding.codecLabel.setOnClickListener {
            val sheet = BottomSheetDialog(mActivity)
            val list = layoutInflater.inflate(R.layout.codec_sheet, null) as RecyclerView
            list.layoutManager = LinearLayoutManager(mActivity)
            list.adapter = CodecAdapter(mActivity, selectedPosition, CodecLanguagePicker(sheet, this))
                .apply { submitList(AppConfig.conversionTypes.toList()) }
            sheet.setContentView(list)
            sheet.show()
        }
    }
}
