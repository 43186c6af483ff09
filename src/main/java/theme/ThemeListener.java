/*
 * Two callbacks of the theme picker; ThemeAdapter calls onThemeSelected when a swatch is tapped.
 */
package theme;

/** The old home's theme picker: the chosen colour (resolved) and its colour resource. */
public interface ThemeListener {
    void onThemeSelected(int color, int res);

    void onThemeDismissed();
}
