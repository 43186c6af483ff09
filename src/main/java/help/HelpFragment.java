/*
 * Gives each home page a frame that its real page fills as a child fragment, plus a dialog with
 * the page's help text. Subclasses supply the page and the text; onCreateView makes the frame,
 * onViewCreated fills it, and showHelp() works whenever the fragment is attached.
 */
package help;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * A page of the old home screen (NewMainActivity): it shows this version's page for the job inside
 * itself and explains the page when asked (the home's help button, the end of the first tour).
 */
public abstract class HelpFragment extends Fragment {

    /** This version's page for the job. */
    protected abstract Fragment page();

    /** The string resource that explains the page. */
    protected abstract int helpText();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        // The frame needs an id because the child transaction places the page by its container id.
        frame.setId(View.generateViewId());
        return frame;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs each time the view is created, replacing whatever child sits in the frame with a
        // new page() instance.
        getChildFragmentManager().beginTransaction().replace(view.getId(), page()).commit();
    }

    public void showHelp() {
        // The OK button has no listener of its own, so it just closes the dialog.
        new AlertDialog.Builder(requireContext()).setMessage(helpText()).setPositiveButton(android.R.string.ok, null).show();
    }
}
