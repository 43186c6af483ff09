/*
 * Hosts TranslationFragment as its page and picks one of two help texts from the category stored
 * in its arguments.
 */
package fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.raltevo.all.languages.voice.text.document.free.translation.R;

import ads.AdHelper;
import help.HelpFragment;
import translation.TranslationFragment;

/**
 * The old home's translator pages, "simple" (typed) and "voice": this version's text-translation
 * page, which takes typed and spoken text alike.
 */
public class TranslatorFragment extends HelpFragment {

    public static TranslatorFragment newInstance(String category, boolean firstPage, AdHelper adHelper) {
        TranslatorFragment fragment = new TranslatorFragment();
        Bundle arguments = new Bundle();
        // The category is kept in the fragment arguments, which survive recreation, so helpText()
        // can still read it later.
        arguments.putString("Cat", category);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected Fragment page() {
        return new TranslationFragment();
    }

    @Override
    protected int helpText() {
        // Only the exact string "voice" selects the voice help; any other category, or none, gives
        // the general text. requireArguments() throws if the fragment was made without arguments,
        // as newInstance always sets them.
        return "voice".equals(requireArguments().getString("Cat")) ? R.string.help_voice_translator : R.string.help_translator;
    }
}
