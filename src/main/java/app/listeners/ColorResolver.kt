/*
 * Thin wrappers over ContextCompat for colours and drawables, plus a black-or-white text colour
 * chosen by theme.
 */
package app.listeners

import android.content.Context
import androidx.core.content.ContextCompat

/** Colours for the app's light and dark themes. */
object ColorResolver {

    /**
     * Throws Resources.NotFoundException for an id that is not a colour resource.
     */
    fun resolveColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    /**
     * Nullable because ContextCompat.getDrawable can return null.
     */
    fun resolveDrawable(context: Context, drawableRes: Int): android.graphics.drawable.Drawable? =
        ContextCompat.getDrawable(context, drawableRes)

    /** The text colour of the theme: white on the dark theme, black on the light one. */
    fun resolve(context: Context, darkMode: Boolean): Int =
        resolveColor(context, if (darkMode) android.R.color.white else android.R.color.black)
}
