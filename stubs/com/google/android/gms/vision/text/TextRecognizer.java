// Stand-in for Google Play services Mobile Vision's TextRecognizer (not served here): the members the
// app calls (app/imagetext/ImageTextImpl, OcrTranslatorActivity). It hands the recognition on to
// Debian's tesseract-ocr: detect() writes the frame's bitmap to a temporary PNG (a camera frame's
// grey plane to a PGM), runs the `tesseract` command on it (TSV output) and returns one TextBlock
// per paragraph, its lines as components; isOperational() tells whether the command is on this
// machine.
package com.google.android.gms.vision.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.SparseArray;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TextRecognizer extends Detector<TextBlock> {
    private static final String COMMAND = "tesseract";

    private TextRecognizer() {
    }

    @Override
    public boolean isOperational() {
        // Looks for an executable tesseract on PATH; the library's answer is instead whether its
        // on-device recognition files are available.
        for (String dir : System.getenv().getOrDefault("PATH", "").split(File.pathSeparator)) {
            if (new File(dir, COMMAND).canExecute()) return true;
        }
        return false;
    }

    @Override
    public SparseArray<TextBlock> detect(Frame frame) {
        SparseArray<TextBlock> blocks = new SparseArray<>();
        File image = null;
        try {
            Bitmap bitmap = frame.getBitmap();
            image = File.createTempFile("frame", bitmap != null ? ".png" : ".pgm");
            try (FileOutputStream out = new FileOutputStream(image)) {
                if (bitmap != null) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } else {
                    // The grey plane of the camera's image data, as a binary PGM.
                    int width = frame.getMetadata().getWidth();
                    int height = frame.getMetadata().getHeight();
                    byte[] grey = new byte[width * height];
                    frame.getGrayscaleImageData().duplicate().get(grey);
                    String header = "P5\n" + width + " " + height + "\n255\n";
                    out.write(header.getBytes(StandardCharsets.US_ASCII));
                    out.write(grey);
                }
            }
            // Runs one tesseract process per frame and waits for it on the calling thread, while
            // the library recognizes within its own process. A missing command throws here and
            // leaves the blocks empty.
            Process process = new ProcessBuilder(COMMAND, image.getPath(), "stdout", "tsv")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            // Words in reading order, grouped by paragraph (block, paragraph) and then by line.
            Map<String, Map<String, List<String[]>>> paragraphs = new LinkedHashMap<>();
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                String row;
                while ((row = reader.readLine()) != null) {
                    // level page block paragraph line word left top width height confidence text
                    String[] cells = row.split("\t");
                    if (cells.length < 12 || !"5".equals(cells[0]) || cells[11].trim().isEmpty()) continue;
                    paragraphs.computeIfAbsent(cells[2] + "/" + cells[3], k -> new LinkedHashMap<>())
                            .computeIfAbsent(cells[4], k -> new ArrayList<>()).add(cells);
                }
            }
            process.waitFor();
            for (Map<String, List<String[]>> paragraph : paragraphs.values()) {
                List<TextBlock> lines = new ArrayList<>();
                List<String> values = new ArrayList<>();
                Rect box = new Rect();
                for (List<String[]> words : paragraph.values()) {
                    TextBlock line = new TextBlock(join(words), box(words));
                    lines.add(line);
                    values.add(line.getValue());
                    box.union(line.getBoundingBox());
                }
                blocks.put(blocks.size(), new TextBlock(String.join("\n", values), box, lines));
            }
        } catch (Exception e) {
            // A failed run finds no more text, as a recognizer whose engine fails does.
        } finally {
            if (image != null) image.delete();
        }
        return blocks;
    }

    private static String join(List<String[]> words) {
        StringBuilder text = new StringBuilder();
        for (String[] word : words) text.append(text.length() == 0 ? "" : " ").append(word[11].trim());
        return text.toString();
    }

    private static Rect box(List<String[]> words) {
        Rect box = new Rect();
        for (String[] word : words) {
            int left = Integer.parseInt(word[6]);
            int top = Integer.parseInt(word[7]);
            box.union(left, top, left + Integer.parseInt(word[8]), top + Integer.parseInt(word[9]));
        }
        return box;
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public TextRecognizer build() {
            return new TextRecognizer();
        }
    }
}
