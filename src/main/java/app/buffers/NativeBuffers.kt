package app.buffers

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

object NativeBuffers {

    @JvmStatic
    fun allocateNativeByteBuffer(size: Int): ByteBuffer {
        val buffer = ByteBuffer.allocateDirect(size)
            .order(ByteOrder.nativeOrder())
        buffer.limit(buffer.capacity())
        return buffer
    }

    @JvmStatic
    fun allocateNativeFloatBuffer(size: Int): FloatBuffer {
        // size counts floats: 10 floats take 40 bytes, and the float view keeps native byte order.
        return allocateNativeByteBuffer(size * Float.SIZE_BYTES).asFloatBuffer()
    }
}
