/*
 * Shows the documents found on external storage in a three-column grid, lets the user pick one,
 * and returns its path to the calling activity. onCreate attaches the adapter, then starts a
 * DocumentScanner at the external storage root, and the scanner's results reach the adapter
 * through onFilesFound. The activity and its nested adapter and view holder share selectedPosition
 * and selectedPath. Taps change both fields, onBindViewHolder styles rows from selectedPosition,
 * and onDoneClicked reads selectedPath to either show a toast or finish with RESULT_OK.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.all.languages.voice.text.document.free.translation.R;

import app.base.BaseActivity;
import androidx.core.content.ContextCompat;
import model.DocumentItem;
import scanner.DocumentScanner;
import app.nativead.NativeAdManager;

import java.io.File;
import java.util.ArrayList;

public class DocumentShowActivity extends BaseActivity {

    /**
     * Index of the selected row, or -1 when nothing is selected; onItemClicked keeps it in step
     * with selectedPath.
     */
    public int selectedPosition = -1;
    /**
     * Empty string means no selection, which is what onDoneClicked tests for.
     */
    public String selectedPath = "";
    public Activity activity;
    public DocumentScanner fileScanner;
    public FileAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_show);

        activity = this;
        RecyclerView recyclerView = findViewById(R.id.recView);
        // The span count of 3 gives three items per grid row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter = new FileAdapter());
        fileScanner = new DocumentScanner(activity);
        // Scan results come back through onFilesFound, which passes them to the adapter.
        fileScanner.setListener(this::onFilesFound);
        // Scanning starts at the external storage root, passed as a one-element array.
        fileScanner.scan(new File[]{Environment.getExternalStorageDirectory()});
        findViewById(R.id.tv_done).setOnClickListener(this::onDoneClicked);
    }

    private void onFilesFound(ArrayList<DocumentItem> files) {
        // Null or empty results are ignored, so the grid keeps the list it already had.
        if (files != null && files.size() > 0) {
            adapter.setFiles(files);
        }
    }

    private void onDoneClicked(View view) {
        if (selectedPath.equals("")) {
            NativeAdManager.INSTANCE.showMessageToast(activity, "No File Selected");
        } else {
            // The caller receives the boolean extra "translate" set to true and the chosen path
            // under "fPath".
            Intent intent = new Intent();
            intent.putExtra("translate", true);
            intent.putExtra("fPath", selectedPath);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void setupContent() {
        // This override only closes the activity.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this activity's callback from the scanner when the activity is destroyed; the
        // null check covers the case where onCreate never created the scanner.
        if (fileScanner != null) fileScanner.setListener(null);
    }

    public class FileAdapter extends RecyclerView.Adapter<FileAdapter.FileViewHolder> {
        public ArrayList<DocumentItem> files = new ArrayList<>();

        public void setFiles(ArrayList<DocumentItem> files) {
            // The given list is stored as it is, not copied, and the whole grid is redrawn.
            this.files = files;
            notifyDataSetChanged();
        }

        @Override
        public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FileViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_doc_show, parent, false));
        }

        @Override
        public void onBindViewHolder(FileViewHolder holder, int position) {
            holder.fileName.setText(files.get(position).name);
            // Both branches set the tick, background and text colour, because a recycled holder
            // may still show the styling of the row it last displayed.
            if (selectedPosition == position) {
                holder.tick.setVisibility(View.VISIBLE);
                holder.background.setVisibility(View.VISIBLE);
                holder.fileName.setTextColor(ContextCompat.getColor(activity, R.color.whitecol));
            } else {
                holder.tick.setVisibility(View.GONE);
                holder.background.setVisibility(View.GONE);
                holder.fileName.setTextColor(ContextCompat.getColor(activity, R.color.colorLightBlack));
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, since setFiles can store whatever it is given.
            return files == null ? 0 : files.size();
        }

        public class FileViewHolder extends RecyclerView.ViewHolder {
            public final TextView fileName;
            public final ImageView tick;
            public final RelativeLayout background;

            public FileViewHolder(View view) {
                super(view);
                fileName = view.findViewById(R.id.tv_f_name);
                tick = view.findViewById(R.id.iv_tick);
                background = view.findViewById(R.id.bg_rel);
                // Each holder handles its own taps and looks up its current position only when a
                // tap happens.
                view.setOnClickListener(this::onItemClicked);
            }

            // Selects the tapped item, deselects it when tapped again, or moves the selection to it.
            private void onItemClicked(View view) {
                int position = getBindingAdapterPosition();
                // -1 is the no-position value, returned when the holder is not bound to an adapter
                // position at that moment; such taps are ignored.
                if (position == -1) return;
                if (selectedPosition == -1) {
                    selectedPath = FileAdapter.this.files.get(position).path;
                    selectedPosition = position;
                    FileAdapter.this.notifyItemChanged(selectedPosition);
                } else if (selectedPosition == position) {
                    selectedPath = "";
                    // The old index is saved before clearing, so the row that lost the selection is
                    // still redrawn.
                    int temp = selectedPosition;
                    selectedPosition = -1;
                    FileAdapter.this.notifyItemChanged(temp);
                } else {
                    selectedPath = FileAdapter.this.files.get(position).path;
                    // notifyItemChanged is called with the old index and then the new one, so both
                    // rows are redrawn.
                    int temp = selectedPosition;
                    selectedPosition = position;
                    FileAdapter.this.notifyItemChanged(temp);
                    FileAdapter.this.notifyItemChanged(selectedPosition);
                }
            }
        }
    }

}
