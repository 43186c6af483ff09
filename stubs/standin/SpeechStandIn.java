// Stand-in speech server (not app code): /translate_tts?q=TEXT&tl=LANG answers audio bytes (a WAV,
// 8 kHz 8-bit mono) made from the request: one short tone per word, its pitch taken from the word
// and the language, with a short pause between words; no text answers 400.
package standin;

import java.io.ByteArrayOutputStream;
import java.util.Map;

final class SpeechStandIn {
    private SpeechStandIn() {
    }

    private static final int RATE = 8000;

    static StandInServers.Answer speech(String path, Map<String, String> query) {
        String text = query.getOrDefault("q", "").trim();
        if (text.isEmpty()) return new StandInServers.Answer(400, "text/plain", new byte[0]);
        ByteArrayOutputStream samples = new ByteArrayOutputStream();
        for (String word : text.split("\\s+")) {
            double frequency = 220 + Math.floorMod((word + query.getOrDefault("tl", "")).hashCode(), 440);
            int length = RATE / 10 + RATE * Math.min(word.length(), 12) / 50;
            for (int i = 0; i < length; i++) {
                samples.write(128 + (int) (90 * Math.sin(2 * Math.PI * frequency * i / RATE)));
            }
            for (int i = 0; i < RATE / 20; i++) samples.write(128);
        }
        return new StandInServers.Answer(200, "audio/wav", wav(samples.toByteArray()));
    }

    private static byte[] wav(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("RIFF".getBytes());
        int32(out, 36 + data.length);
        out.writeBytes("WAVEfmt ".getBytes());
        int32(out, 16);
        int16(out, 1);      // PCM
        int16(out, 1);      // mono
        int32(out, RATE);
        int32(out, RATE);   // bytes per second
        int16(out, 1);      // block align
        int16(out, 8);      // bits per sample
        out.writeBytes("data".getBytes());
        int32(out, data.length);
        out.writeBytes(data);
        return out.toByteArray();
    }

    private static void int16(ByteArrayOutputStream out, int v) {
        out.write(v & 0xff);
        out.write((v >> 8) & 0xff);
    }

    private static void int32(ByteArrayOutputStream out, int v) {
        int16(out, v & 0xffff);
        int16(out, (v >> 16) & 0xffff);
    }
}
