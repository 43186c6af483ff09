package app.utf8

fun ByteArray.decodeUtf8(beginIndex: Int = 0, endIndex: Int = size): String {
    // An empty range (begin equals end) is allowed and yields an empty string.
    if (beginIndex < 0 || endIndex > size || beginIndex > endIndex) {
        throw IndexOutOfBoundsException("size=" + size + " beginIndex=" + beginIndex + " endIndex=" + endIndex)
    }

    var position = beginIndex

    // Each input byte produces at most one char, since a 4-byte sequence yields only two, so this
    // size is always enough.
    val chars = CharArray(endIndex - beginIndex)
    var offset = 0

    while (position < endIndex) {
        var byteA = this[position].toInt()

        // Bytes are signed, so ASCII is exactly the non-negative values.
        if (byteA >= 0) { // One byte.
            chars[offset++] = byteA.toChar()
            position++

            // Fast path.
            while (position < endIndex) {
                byteA = this[position].toInt()
                if (byteA < 0) {
                    break
                }
                position++
                chars[offset++] = byteA.toChar()
            }
        } else if (byteA shr 5 == -0x2) { // Two bytes.
            if (endIndex <= position + 1) {
                // Truncated 2-byte sequence.
                // Emit a decoding error.
                chars[offset++] = '\ufffd'
                position++
            } else {
                val byteB = this[position + 1].toInt()
                if (byteB and 0xc0 != 0x80) {
                    // Illegal trailing byte.
                    // Emit a decoding error.
                    chars[offset++] = '\ufffd'
                    // Only the lead byte is consumed, so the bad trailing byte is rescanned as a
                    // new lead.
                    position++
                } else {
                    // The xor constant cancels out the UTF-8 marker bits.
                    val codePoint = (byteA shl 6) xor (byteB xor 0xf80)

                    if (codePoint < 0x80) {
                        // Overlong
                        // Emit a decoding error.
                        chars[offset++] = '\ufffd'
                    } else {
                        // No decoding needed; casting from int to char is ok.
                        chars[offset++] = codePoint.toChar()
                    }

                    // Skip both bytes.
                    position += 2
                }
            }
        } else if (byteA shr 4 == -0x2) { // Three bytes.
            if (endIndex <= position + 2) {
                // Truncated 3-byte sequence.
                // Emit a decoding error.
                chars[offset++] = '\ufffd'
                position++

                // if the remaining byte is a valid continuation byte, skip it as well
                if (endIndex > position && this[position].toInt() and 0xc0 == 0x80) {
                    position++
                }
            } else {
                val byteB = this[position + 1].toInt()
                if (byteB and 0xc0 != 0x80) {
                    // Illegal trailing byte.
                    // Emit a decoding error.
                    chars[offset++] = '\ufffd'
                    position++
                } else {
                    val byteC = this[position + 2].toInt()
                    if (byteC and 0xc0 != 0x80) {
                        // Illegal trailing byte.
                        // Emit a decoding error.
                        chars[offset++] = '\ufffd'
                        // Skips the lead and the valid second byte; the third is rescanned.
                        position += 2
                    } else {
                        // The xor constant cancels out the UTF-8 marker bits.
                        val codePoint =
                            byteC xor 0xfffe1f80.toInt() xor (byteB shl 6) xor (byteA shl 12)
                        if (codePoint in 0xD800..0xDFFF) {
                            // UTF-16 surrogate values are illegal in UTF-32.
                            // Emit a decoding error.
                            chars[offset++] = '\ufffd'
                        } else if (codePoint < 0x800) {
                            // Overlong
                            // Emit a decoding error.
                            chars[offset++] = '\ufffd'
                        } else {
                            // Single char for codePoint.
                            chars[offset++] = codePoint.toChar()
                        }

                        // Skip all three bytes.
                        position += 3
                    }
                }
            }
        } else if (byteA shr 3 == -0x2) { // Four bytes.
            if (endIndex <= position + 3) {
                // Truncated 4-byte sequence.
                // Emit a decoding error.
                chars[offset++] = '\ufffd'
                position++

                // if there are fewer than 4 bytes left, skip as many errors as they could
                // be legal continuation bytes
                for (i in 1..2) {
                    if (endIndex <= position) {
                        break
                    }
                    if (this[position].toInt() and 0xc0 != 0x80) {
                        break
                    }
                    position++
                }
            } else {
                val byteB = this[position + 1].toInt()
                if (byteB and 0xc0 != 0x80) {
                    // Illegal trailing byte.
                    // Emit a decoding error.
                    chars[offset++] = '\ufffd'
                    position++
                } else {
                    val byteC = this[position + 2].toInt()
                    if (byteC and 0xc0 != 0x80) {
                        // Illegal trailing byte.
                        // Emit a decoding error.
                        chars[offset++] = '\ufffd'
                        position += 2
                    } else {
                        val byteD = this[position + 3].toInt()
                        if (byteD and 0xc0 != 0x80) {
                            // Illegal trailing byte.
                            // Emit a decoding error.
                            chars[offset++] = '\ufffd'
                            position += 3
                        } else {
                            // The xor constant cancels out the UTF-8 marker bits.
                            val codePoint =
                                byteD xor 0x381f80 xor (byteC shl 6) xor (byteB shl 12) xor (byteA shl 18)
                            // Example: F4 90 80 80 decodes to 0x110000 and is rejected.
                            if (codePoint > 0x10FFFF) {
                                // Outside Unicode range.
                                // Emit a decoding error.
                                chars[offset++] = '\ufffd'
                            } else if (codePoint in 0xD800..0xDFFF) {
                                // UTF-16 surrogate values are illegal in UTF-32.
                                // Emit a decoding error.
                                chars[offset++] = '\ufffd'
                            } else if (codePoint < 0x10000) {
                                // Overlong
                                // Emit a decoding error.
                                chars[offset++] = '\ufffd'
                            } else {
                                // Valid 4-byte character, written as a surrogate pair.
                                if (codePoint == '\ufffd'.code) {
                                    chars[offset++] = '\ufffd'
                                } else {
                                    // Example: 0x1F600 gives high 0x7D + 0xD800 - 0x40 = 0xD83D
                                    // and low 0x200 + 0xDC00 = 0xDE00.
                                    val high =
                                        (codePoint ushr 10) + 0xD800 - (0x10000 ushr 10)
                                    val low = (codePoint and 0x3ff) + 0xDC00
                                    chars[offset++] = high.toChar()
                                    chars[offset++] = low.toChar()
                                }
                            }

                            // Skip all four bytes.
                            position += 4
                        }
                    }
                }
            }
        } else {
            // Illegal initial byte.
            // Emit a decoding error.
            chars[offset++] = '\ufffd'
            position++
        }
    }

    // Only the first offset chars are filled; the rest of the array is unused.
    return String(chars, 0, offset)
}
