// Stand-in for Google Play services Mobile Vision's TextRecognizer (not served here): the members the
// app calls (app/imagetext/ImageTextImpl, OcrTranslatorActivity). There is no recognition engine on this host, so, as the
// real one does while its engine is not available, it reports itself not operational and finds no text.
package com.google.android.gms.vision.text;

import android.content.Context;
import android.util.SparseArray;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

public class TextRecognizer extends Detector<TextBlock> {
    private TextRecognizer() {
    }

    @Override
    public boolean isOperational() {
        return false;
    }

    @Override
    public SparseArray<TextBlock> detect(Frame frame) {
        return new SparseArray<>();
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public TextRecognizer build() {
            return new TextRecognizer();
        }
    }
}
