/*
 * Wraps one OpenGL ES texture name together with the texture unit and target it binds to. When no
 * id is given, it generates a name and, inside a bind/unbind pair, optionally allocates empty
 * storage and sets filtering and clamp-to-edge wrapping. A passed-in id is used as it is. bind
 * selects the unit before binding, and unbind resets the active unit to GL_TEXTURE0. The name is
 * freed only when delete is called.
 */
package opengl.texture

import android.opengl.GLES11Ext
import android.opengl.GLES20
import com.otaliastudios.opengl.core.Egloo
import com.otaliastudios.opengl.core.GlBindable
import com.otaliastudios.opengl.core.use

class Texture(
    private val textureUnit: Int,
    val target: Int,
    id: Int?,
    val width: Int?,
    val height: Int?,
    val format: Int?,
    internalFormat: Int?,
    val type: Int?
) : GlBindable {

    /**
     * Shorthand with no size or format, defaulting to an external OES texture on unit 0, so no
     * storage is ever allocated through it.
     */
    @JvmOverloads
    constructor(
        textureUnit: Int = GLES20.GL_TEXTURE0,
        target: Int = GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
        id: Int? = null
    ) : this(textureUnit, target, id, null, null, null, null, null)

    // Generate a new texture name unless an existing one was passed in
    val id: Int = id ?: IntArray(1).run {
        GLES20.glGenTextures(1, this, 0)
        Egloo.checkGlError("glGenTextures")
        this[0]
    }

    init {
        // Storage and sampling are only set up for textures created here
        if (id == null) use {
            // All five values are required. Passing null data makes glTexImage2D allocate
            // width×height storage without uploading any pixels.
            if (width != null && height != null && format != null && internalFormat != null && type != null) {
                GLES20.glTexImage2D(target, 0, internalFormat, width, height, 0, format, type, null)
            }
            GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST.toFloat())
            GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR.toFloat())
            GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
            GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
            Egloo.checkGlError("glTexParameter")
        }
    }

    override fun unbind() {
        GLES20.glBindTexture(target, 0)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        Egloo.checkGlError(this::unbind.name)
    }

    override fun bind() {
        GLES20.glActiveTexture(textureUnit)
        GLES20.glBindTexture(target, id)
        Egloo.checkGlError(this::bind.name)
    }

    fun delete() {
        GLES20.glDeleteTextures(1, intArrayOf(id), 0)
    }
}
