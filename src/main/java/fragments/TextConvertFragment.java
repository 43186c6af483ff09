/*
 * Shows CodecFragment inside HelpFragment's frame and gives its dialog the text-conversion help
 * string. The factory returns a new fragment on each call, and page() builds a new CodecFragment
 * each time HelpFragment's view is created.
 */
package fragments;

import androidx.fragment.app.Fragment;

import com.raltevo.all.languages.voice.text.document.free.translation.R;

import ads.AdHelper;
import app.ui.convert.CodecFragment;
import help.HelpFragment;

/** The old home's text-conversion page: this version's conversion page (TextConversionActivity's first). */
public class TextConvertFragment extends HelpFragment {

    public static TextConvertFragment newInstance(boolean firstPage, AdHelper adHelper) {
        return new TextConvertFragment();
    }

    @Override
    protected Fragment page() {
        return new CodecFragment();
    }

    @Override
    protected int helpText() {
        return R.string.help_text_conversion;
    }
}
