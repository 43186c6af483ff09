// Stand-in for Google Play services Mobile Vision's Frame (not served here): the members the app
// calls (app/imagetext/ImageTextImpl, app/encoding/CameraSource) — a frame holding one bitmap, or a
// camera's image data (NV21: its first width x height bytes are the grey plane).
package com.google.android.gms.vision;

import android.graphics.Bitmap;
import java.nio.ByteBuffer;

public class Frame {
    private Bitmap bitmap;
    private ByteBuffer imageData;
    private final Metadata metadata = new Metadata();

    public Bitmap getBitmap() {
        return bitmap;
    }

    public ByteBuffer getGrayscaleImageData() {
        return imageData;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public static class Metadata {
        private int width;
        private int height;

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    public static class Builder {
        private final Frame frame = new Frame();

        public Builder setBitmap(Bitmap bitmap) {
            // Metadata width and height stay 0 here; the library's setBitmap fills them from the
            // bitmap.
            frame.bitmap = bitmap;
            return this;
        }

        public Builder setImageData(ByteBuffer data, int width, int height, int format) {
            frame.imageData = data;
            frame.metadata.width = width;
            frame.metadata.height = height;
            return this;
        }

        public Frame build() {
            return frame;
        }
    }
}
