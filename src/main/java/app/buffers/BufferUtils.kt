package app.buffers

import java.nio.Buffer

object BufferUtils {
    // Releases the buffer only when it supports explicit disposal.
    @JvmStatic
    fun disposeBuffer(buffer: Buffer) {
        // Any other buffer type is left untouched.
        if (buffer is DisposableBuffer) {
            buffer.dispose()
        }
    }
}
