package util;

/** What is left of the old helper class that this version has no counterpart for. */
public class AppUtils {

    /** Text longer than one translation request carries (TranslateImpl's 4500-character piece) is split into sentences first. */
    public static boolean needsDetection(String text) {
        return text.length() > 4500;
    }
}
