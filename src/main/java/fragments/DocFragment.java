/*
 * Fills the HelpFragment page slot with a single button that opens DocTranslationActivity, and
 * points the help dialog at the document-translation text. HelpFragment calls page() when its view
 * is created and helpText() when help is shown.
 */
package fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.raltevo.all.languages.voice.text.document.free.translation.R;
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.DocTranslationActivity;

import ads.AdHelper;
import help.HelpFragment;

/**
 * The old home's document page. This version translates documents on its own screen
 * (DocTranslationActivity, file or PDF), so the page opens it.
 */
public class DocFragment extends HelpFragment {

    public static DocFragment newInstance(boolean firstPage, AdHelper adHelper) {
        return new DocFragment();
    }

    @Override
    protected Fragment page() {
        return new OpenPage();
    }

    @Override
    protected int helpText() {
        return R.string.help_doc_translation;
    }

    /**
     * The whole view is one Button made in code with no layout file. Tapping it starts
     * DocTranslationActivity from this fragment's context, which requireContext() demands be
     * attached.
     */
    public static class OpenPage extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            Button open = new Button(inflater.getContext());
            open.setId(R.id.open_doc_translation);
            open.setText(R.string.doc_translation);
            open.setOnClickListener(v -> startActivity(new Intent(requireContext(), DocTranslationActivity.class)));
            return open;
        }
    }
}
