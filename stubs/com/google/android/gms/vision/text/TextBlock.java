// Stand-in for Google Play services Mobile Vision's TextBlock (not served here): the members the app
// reads (app/imagetext/ImageTextImpl) — a block of recognized text and where it lies.
package com.google.android.gms.vision.text;

import android.graphics.Rect;

public class TextBlock {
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
}
