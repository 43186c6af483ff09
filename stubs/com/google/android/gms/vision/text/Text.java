// Stand-in for Google Play services Mobile Vision's Text (not served here): what the app reads of a
// recognized piece of text (TextBoxGraphic draws a block's lines by these).
package com.google.android.gms.vision.text;

import android.graphics.Rect;
import java.util.List;

public interface Text {
    String getValue();

    Rect getBoundingBox();

    List<? extends Text> getComponents();
}
