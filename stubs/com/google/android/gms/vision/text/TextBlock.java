// Stand-in for Google Play services Mobile Vision's TextBlock (not served here): the members the app
// reads (app/imagetext/ImageTextImpl, TextBoxGraphic) — a block of recognized text and where it lies;
// its lines are the block itself, as one line.
package com.google.android.gms.vision.text;

import android.graphics.Rect;
import java.util.Collections;
import java.util.List;

public class TextBlock implements Text {
    private final String value;
    private final Rect boundingBox;

    public TextBlock(String value, Rect boundingBox) {
        this.value = value;
        this.boundingBox = boundingBox;
    }

    public String getValue() {
        return value;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    public List<? extends Text> getComponents() {
        return Collections.singletonList(this);
    }
}
