/*
 * Holds a theme colour int that callers set and read directly.
 */
package ads;

/** The old home's theme colour as handed to its pages. */
public class AdHelper {
    public int themeColor;

    public void setThemeColor(int color) {
        themeColor = color;
    }
}
