package opengl.texture

import android.opengl.GLES20
import opengl.constants.GlConstants
import opengl.core.Bindable
import opengl.core.GlLogger
import opengl.core.use

class Texture(
    private val textureUnit: Int,
    val target: Int,
    id: Int?,
    val width: Int?,
    val height: Int?,
    val format: Int?,
    internalFormat: Int?,
    val type: Int?
) : Bindable {

    @JvmOverloads
    constructor(
        textureUnit: Int = GlConstants.defaultTextureUnit(),
        target: Int = GlConstants.defaultTextureTarget(),
        id: Int? = null
    ) : this(textureUnit, target, id, null, null, null, null, null)

    // Generate a new texture name unless an existing one was passed in
    val id: Int = id ?: IntArray(1).run {
        GLES20.glGenTextures(1, this, 0)
        GlLogger.checkError("glGenTextures")
        this[0]
    }

    init {
        // Storage and sampling are only set up for textures created here
        if (id == null) use {
            // Storage is allocated only when all five values are given; a null data pointer
            // reserves it without filling pixels.
            if (width != null && height != null && format != null && internalFormat != null && type != null) {
                GLES20.glTexImage2D(target, 0, internalFormat, width, height, 0, format, type, null)
            }
            GLES20.glTexParameterf(target, GlConstants.textureMinFilter(), GlConstants.minFilterMode())
            GLES20.glTexParameterf(target, GlConstants.textureMagFilter(), GlConstants.magFilterMode())
            GLES20.glTexParameteri(target, GlConstants.textureWrapS(), GlConstants.wrapMode())
            GLES20.glTexParameteri(target, GlConstants.textureWrapT(), GlConstants.wrapMode())
            GlLogger.checkError("glTexParameter")
        }
    }

    override fun unbind() {
        // This clears the binding on this texture's still-active unit and then restores the
        // default unit, so the two steps cannot be swapped.
        GLES20.glBindTexture(target, 0)
        GLES20.glActiveTexture(GlConstants.defaultTextureUnit())
        GlLogger.checkError(this::unbind.name)
    }

    override fun bind() {
        // The texture unit is selected first because glBindTexture attaches to whichever unit is
        // currently active.
        GLES20.glActiveTexture(textureUnit)
        GLES20.glBindTexture(target, id)
        GlLogger.checkError(this::bind.name)
    }

    fun delete() {
        GLES20.glDeleteTextures(1, intArrayOf(id), 0)
    }
}
