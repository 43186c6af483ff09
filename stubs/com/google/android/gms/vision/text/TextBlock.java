// Stand-in for Google Play services Mobile Vision's TextBlock (not served here): the members the app
// reads (app/imagetext/ImageTextImpl, TextBoxGraphic) — a block of recognized text, where it lies and
// its lines; a block made without lines is its own single line.
package com.google.android.gms.vision.text;

import android.graphics.Rect;
import java.util.Collections;
import java.util.List;

public class TextBlock implements Text {
    private final String value;
    private final Rect boundingBox;
    private final List<? extends Text> lines;

    /**
     * Public here; the library's TextBlocks come only from TextRecognizer.
     */
    public TextBlock(String value, Rect boundingBox) {
        this.value = value;
        this.boundingBox = boundingBox;
        this.lines = Collections.singletonList(this);
    }

    public TextBlock(String value, Rect boundingBox, List<? extends Text> lines) {
        this.value = value;
        this.boundingBox = boundingBox;
        this.lines = lines;
    }

    public String getValue() {
        return value;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    public List<? extends Text> getComponents() {
        return lines;
    }
}
