/*
 * Opens an Android camera, picks the preview size and frame rate nearest the builder's request,
 * and passes preview frames to a Vision detector one at a time. CameraSourceBuilder writes the
 * request fields straight into a single instance. start reads those fields, stop undoes start, and
 * release also frees the detector. The camera field is the shared state: the preview callback, the
 * frame task and stop all check it under the instance lock, so a stopped camera never gets its
 * buffer back or queues more work. A source can be started again after stop, which opens a fresh
 * camera and frame thread.
 */
package app.encoding;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.util.Size;
import android.view.SurfaceHolder;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the camera of the requested facing for live recognition: shows its preview on a surface and
 * hands each preview frame (NV21), on a thread of its own, to the detector. The camera gets one
 * frame buffer, so frames that come while the detector is busy are dropped.
 */
public class CameraSource {
    private final Detector<?> detector;
    /**
     * Compared with CameraInfo.facing. When the builder never sets it, it stays 0, which is
     * CAMERA_FACING_BACK.
     */
    private int facing;
    private int requestedWidth;
    private int requestedHeight;
    /**
     * Frames per second as the builder takes them; start scales this by 1000 to match the camera's
     * fps ranges.
     */
    private float requestedFps;
    /**
     * Kept so that every later start applies the mode again; start skips it when the camera lacks
     * that mode.
     */
    private String flashMode;
    private String focusMode;
    private Size previewSize;
    /**
     * Non-null exactly while the source is started; the frame callbacks use it to tell the current
     * camera from a stopped one.
     */
    private Camera camera;
    /**
     * The single-thread executor of the current start; each start replaces it and stop shuts it
     * down.
     */
    private ExecutorService processing;

    private CameraSource(Detector<?> detector) {
        this.detector = detector;
    }

    /** The preview size chosen at start; null until the source has started. */
    public Size getPreviewSize() {
        // stop does not clear this, so the last size stays here after a stop.
        return previewSize;
    }

    /**
     * The requested facing, which is also the opened camera's facing, because start only opens a
     * matching camera.
     */
    public int getCameraFacing() {
        return facing;
    }

    /** Switches the running camera's flash; false when no camera runs or it lacks the mode. */
    public synchronized boolean setFlashMode(String mode) {
        if (camera == null) return false;
        Camera.Parameters parameters = camera.getParameters();
        // An unsupported or null mode leaves both the camera and the stored mode untouched.
        if (!supports(parameters.getSupportedFlashModes(), mode)) return false;
        parameters.setFlashMode(mode);
        camera.setParameters(parameters);
        flashMode = mode;
        return true;
    }

    /** Opens the camera and starts its preview on the holder; a started source stays as it is. */
    public synchronized CameraSource start(SurfaceHolder holder) throws IOException {
        // A second start returns at once and ignores the new holder.
        if (camera != null) return this;
        Camera.CameraInfo info = new Camera.CameraInfo();
        int id = 0;
        // Takes the first camera id whose facing matches. With no match, id ends at the camera
        // count and start throws.
        for (; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == facing) break;
        }
        if (id == Camera.getNumberOfCameras()) throw new IOException("No camera with facing " + facing);
        Camera opened = Camera.open(id);
        Camera.Parameters parameters = opened.getParameters();
        // The supported preview size and fps range nearest the requested ones.
        Camera.Size size = null;
        // The score is the summed width and height gap, and ties keep the earlier size. Example:
        // for 1280x720, 1280x960 scores 240 and 1920x1080 scores 1000, so 1280x960 wins. With
        // nothing requested (0x0), the smallest size wins.
        int nearest = Integer.MAX_VALUE;
        for (Camera.Size each : parameters.getSupportedPreviewSizes()) {
            int off = Math.abs(each.width - requestedWidth) + Math.abs(each.height - requestedHeight);
            if (off < nearest) {
                size = each;
                nearest = off;
            }
        }
        // Camera fps ranges are scaled by 1000, so 30 fps becomes 30000. Against [15000, 30000]
        // (score 15000) and [30000, 30000] (score 0), the fixed range wins; an unset fps picks the
        // lowest range.
        int fps = (int) (requestedFps * 1000);
        int[] range = null;
        nearest = Integer.MAX_VALUE;
        for (int[] each : parameters.getSupportedPreviewFpsRange()) {
            int off = Math.abs(each[0] - fps) + Math.abs(each[1] - fps);
            if (off < nearest) {
                range = each;
                nearest = off;
            }
        }
        parameters.setPreviewSize(size.width, size.height);
        parameters.setPreviewFpsRange(range[0], range[1]);
        // The frame task declares NV21 to the detector, so the camera must deliver that same
        // format.
        parameters.setPreviewFormat(ImageFormat.NV21);
        // Unset or unsupported focus and flash modes are skipped rather than treated as errors.
        if (supports(parameters.getSupportedFocusModes(), focusMode)) parameters.setFocusMode(focusMode);
        if (supports(parameters.getSupportedFlashModes(), flashMode)) parameters.setFlashMode(flashMode);
        opened.setParameters(parameters);

        // Captured by the frame tasks, which need the size of this start's buffer.
        int width = size.width;
        int height = size.height;
        ExecutorService frames = Executors.newSingleThreadExecutor();
        // Each frame is read on the frames thread; its buffer then goes back to the running camera.
        opened.setPreviewCallbackWithBuffer((data, from) -> {
            // This lambda's this is the source, so the block shares start's lock. A frame that
            // arrives while start still holds the lock waits until camera is set to this one.
            synchronized (this) {
                // Frames from a stopped or replaced camera are dropped here, before anything is
                // queued on an executor that stop has shut down.
                if (camera != from) return;
                frames.execute(() -> {
                    try {
                        // The camera's buffer is wrapped without copying, and the camera cannot
                        // fill it again until the finally block hands it back.
                        detector.receiveFrame(new Frame.Builder()
                                .setImageData(ByteBuffer.wrap(data), width, height, ImageFormat.NV21).build());
                    } finally {
                        synchronized (this) {
                            // Runs even when the detector throws, so a live camera never loses its
                            // only buffer. After stop the camera no longer matches, and the buffer
                            // is kept.
                            if (camera == from) from.addCallbackBuffer(data);
                        }
                    }
                });
            }
        });
        // NV21 uses 12 bits per pixel, so 640x480 needs 640*480*12/8 = 460800 bytes.
        int bits = ImageFormat.getBitsPerPixel(ImageFormat.NV21);
        opened.addCallbackBuffer(new byte[width * height * bits / 8]);
        try {
            opened.setPreviewDisplay(holder);
        } catch (IOException e) {
            // On a bad holder, the camera and frame thread are freed and camera stays null, so
            // start can be tried again.
            opened.release();
            frames.shutdown();
            throw e;
        }
        opened.startPreview();
        camera = opened;
        processing = frames;
        previewSize = new Size(width, height);
        return this;
    }

    /** Ends the preview and frees the camera; a frame being read is still handed on. */
    public synchronized void stop() {
        if (camera == null) return;
        // shutdown lets a queued frame finish. Its finally block waits for this lock, then sees
        // camera cleared and keeps the buffer.
        processing.shutdown();
        camera.stopPreview();
        // The callback is cleared before release so no further frames arrive from this camera.
        camera.setPreviewCallbackWithBuffer(null);
        camera.release();
        camera = null;
    }

    /**
     * Not synchronized itself, since stop takes the lock. The detector is released even when no
     * camera was running.
     */
    public void release() {
        stop();
        detector.release();
    }

    /**
     * A null mode or a null list of supported modes counts as unsupported.
     */
    private static boolean supports(List<String> modes, String mode) {
        return mode != null && modes != null && modes.contains(mode);
    }

    public static class CameraSourceBuilder {
        private final CameraSource source;

        /**
         * Every setter writes into this one source, and build returns that same object each time.
         * So a setter called after build changes what the next start uses.
         */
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
