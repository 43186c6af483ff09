/*
 * Reads the colour resources once in the constructor, shows one square swatch per entry, and
 * reports a tap to the ThemeListener with both the resolved colour and its resource id.
 */
package theme;

import android.app.Activity;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.all.languages.voice.text.document.free.translation.R;

/** The old home's theme colour swatches (R.array.theme_colors); a tap picks that colour. */
public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.Holder> {
    private final Activity activity;
    private final ThemeListener listener;
    private final int[] colorRes;

    public ThemeAdapter(Activity activity, ThemeListener listener) {
        this.activity = activity;
        this.listener = listener;
        TypedArray colors = activity.getResources().obtainTypedArray(R.array.theme_colors);
        colorRes = new int[colors.length()];
        // getResourceId gives 0 for an entry that isn't a resource reference. The ids are copied
        // out first so the TypedArray can be recycled right away, as it must be.
        for (int i = 0; i < colorRes.length; i++) colorRes[i] = colors.getResourceId(i, 0);
        colors.recycle();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View swatch = new View(activity);
        // Converts 48 dp to pixels: at density 2.0 a swatch is 96 px square.
        int size = (int) (48 * activity.getResources().getDisplayMetrics().density);
        swatch.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new Holder(swatch);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        int res = colorRes[position];
        int color = ContextCompat.getColor(activity, res);
        holder.itemView.setBackgroundColor(color);
        // The click listener is set again on every bind, so a recycled view reports the colour of
        // its current position.
        holder.itemView.setOnClickListener(v -> listener.onThemeSelected(color, res));
    }

    @Override
    public int getItemCount() {
        return colorRes.length;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        Holder(View view) {
            super(view);
        }
    }
}
