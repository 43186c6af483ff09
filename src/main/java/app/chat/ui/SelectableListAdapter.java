/*
 * Shows a list of strings in which one row at a time is selected and outlined. ListAdapter diffs
 * each submitted list with DIFF_CALLBACK, which treats two strings as the same item, with the same
 * content, when they are equal. A click moves selectedPosition, rebinds the old and new rows so
 * their outlines update, and passes the chosen string to the ModelSelectListener. When
 * AppSettings.listStyle is 2, titles are centred and the index number is hidden.
 */
package app.chat.ui;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.callback.ModelSelectListener;
import app.nativead.AppSettings;

import com.google.android.material.card.MaterialCardView;

public class SelectableListAdapter extends ListAdapter<String, RecyclerView.ViewHolder> {

    public final ModelSelectListener listener;
    /**
     * Starts at 0, so the first row is outlined before any click. It stores a position rather than
     * a string, so it stays put when a new list is submitted.
     */
    public int selectedPosition = 0;

    public SelectableListAdapter(Activity activity, ModelSelectListener listener) {
        super(DIFF_CALLBACK);
        this.listener = listener;
    }

    public static final DiffUtil.ItemCallback<String> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<String>() {
                @Override
                public boolean areItemsTheSame(@NonNull String o1, @NonNull String o2) {
                    // Identity is plain string equality, so an entry that moves between lists is
                    // reported as a move rather than as a removal and an insertion.
                    return o1.equals(o2);
                }

                @Override
                public boolean areContentsTheSame(@NonNull String o1, @NonNull String o2) {
                    return o1.equals(o2);
                }
            };

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_selectable, parent, false);
        return new SelectableViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String title = getItem(position);
        ((SelectableViewHolder) holder).bind(title, position);
    }

    public class SelectableViewHolder extends RecyclerView.ViewHolder {

        public final MaterialCardView card;
        public final TextView titleView, indexView;

        public SelectableViewHolder(@NonNull View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.card);
            titleView = itemView.findViewById(R.id.title);
            indexView = itemView.findViewById(R.id.index);

            itemView.setOnClickListener(this::onItemClick);
        }

        public void bind(String title, int position) {
            // Visibility and background are reset on every bind because a recycled holder may
            // still have the index hidden from style 2.
            titleView.setVisibility(View.VISIBLE);
            indexView.setVisibility(View.VISIBLE);
            titleView.setBackground(null);
            titleView.setText(title);
            // The selected row is outlined.
            card.setStrokeWidth(position == selectedPosition ? 4 : 0);

            if (AppSettings.listStyle == 2) {
                titleView.setGravity(Gravity.CENTER);
                titleView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                indexView.setVisibility(View.GONE);
            } else {
                // Example: the row at position 0 shows "1".
                indexView.setText((position + 1) + "");
            }

        }

        public final void onItemClick(View view) {
            int previousPosition = selectedPosition;
            // getAdapterPosition gives NO_POSITION while a row is being removed or has not yet
            // been laid out; the check below ignores those clicks and repeat clicks on the row
            // already selected.
            int newPosition = getAdapterPosition();

            if (newPosition == RecyclerView.NO_POSITION || previousPosition == newPosition) {
                return;
            }

            // The old row is rebound only when it holds a real position. Since the value starts at
            // 0, a first click on row 3 rebinds row 0 and then row 3.
            if (previousPosition != RecyclerView.NO_POSITION) {
                selectedPosition = newPosition;
                notifyItemChanged(previousPosition);
            } else {
                selectedPosition = newPosition;
            }

            notifyItemChanged(selectedPosition);
            // The listener receives the string at the new position, read after selectedPosition
            // has been updated.
            listener.onModelSelected(getItem(selectedPosition));
        }
    }
}
