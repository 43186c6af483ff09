/*
 * The caller sets a listener, then passes root folders to scan(). Each scan starts a new thread,
 * recursively collects the matching files from all roots into one list, and posts that list to the
 * UI thread. The listener is read only at delivery time, so it can be set or cleared while a scan
 * runs.
 */
package scanner;

import android.app.Activity;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import model.DocumentItem;

/**
 * Walks folders on a worker thread for document files (pdf, doc, docx, txt: the kinds the
 * document picker opens) and hands the list to the listener on the UI thread.
 */
public class DocumentScanner {

    public interface Listener {
        void onFilesFound(ArrayList<DocumentItem> files);
    }

    private static final String[] EXTENSIONS = {".pdf", ".doc", ".docx", ".txt"};

    private final Activity activity;
    private volatile Listener listener;

    public DocumentScanner(Activity activity) {
        this.activity = activity;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void scan(File[] roots) {
        new Thread(() -> {
            ArrayList<DocumentItem> files = new ArrayList<>();
            for (File root : roots) collect(root, files);
            activity.runOnUiThread(() -> {
                // The listener is read once into a local so the null check and the call see the
                // same one; with none set, the list is dropped.
                Listener l = listener;
                if (l != null) l.onFilesFound(files);
            });
        }).start();
    }

    private void collect(File dir, ArrayList<DocumentItem> files) {
        // listFiles() gives null for a null or missing folder, a plain file, or a folder that
        // can't be read, so each of these ends its branch quietly.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File f : children) {
            if (f.isDirectory()) {
                collect(f, files);
            } else {
                // Matching ignores case: "Notes.DOCX" becomes "notes.docx" and matches ".docx",
                // while the item keeps the name as written.
                String name = f.getName().toLowerCase(Locale.ROOT);
                for (String ext : EXTENSIONS) {
                    if (name.endsWith(ext)) {
                        files.add(new DocumentItem(f.getName(), f.getAbsolutePath()));
                        break;
                    }
                }
            }
        }
    }
}
