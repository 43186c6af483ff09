// Stand-in for the app's camera source (app.encoding.CameraSource, absent from the sources): the
// members OcrTranslatorActivity and CameraSourcePreview call. The camera is a device and is not
// rebuilt here: the source keeps its settings and its started state, and, as no camera delivers
// frames on this host, its detector never receives any.
package app.encoding;

import android.content.Context;
import android.util.Size;
import android.view.SurfaceHolder;
import com.google.android.gms.vision.Detector;

public class CameraSource {
    private final Detector<?> detector;
    private int facing;
    private int requestedWidth;
    private int requestedHeight;
    private float requestedFps;
    private String flashMode;
    private String focusMode;
    private Size previewSize;

    private CameraSource(Detector<?> detector) {
        this.detector = detector;
    }

    /** The preview size chosen at start; null until the source has started. */
    public Size getPreviewSize() {
        return previewSize;
    }

    public int getCameraFacing() {
        return facing;
    }

    public boolean setFlashMode(String mode) {
        flashMode = mode;
        return true;
    }

    public CameraSource start(SurfaceHolder holder) {
        previewSize = new Size(requestedWidth, requestedHeight);
        return this;
    }

    public void stop() {
        previewSize = null;
    }

    public void release() {
        stop();
        detector.release();
    }

    public static class CameraSourceBuilder {
        private final CameraSource source;

        public CameraSourceBuilder(Context context, Detector<?> detector) {
            source = new CameraSource(detector);
        }

        public CameraSourceBuilder setFacing(int facing) {
            source.facing = facing;
            return this;
        }

        public CameraSourceBuilder setRequestedPreviewSize(int width, int height) {
            source.requestedWidth = width;
            source.requestedHeight = height;
            return this;
        }

        public CameraSourceBuilder setRequestedFps(float fps) {
            source.requestedFps = fps;
            return this;
        }

        public CameraSourceBuilder setFlashMode(String mode) {
            source.flashMode = mode;
            return this;
        }

        public CameraSourceBuilder setFocusMode(String mode) {
            source.focusMode = mode;
            return this;
        }

        public CameraSource build() {
            return source;
        }
    }
}
