package app.encoding

import java.math.BigInteger

object HexEncoder {

    /**
     * Retorna uma string em hexadecimal no padrão UTF8, com cada byte separado por espaço.
     */
    fun toHex(text: String): String {
        val bytes = text.toByteArray(Charsets.UTF_8)
        // Signum 1 reads the bytes as unsigned, and padStart restores leading zero bytes, so "\n"
        // gives "0a ".
        val bi = BigInteger(1, bytes)

        // mantem os zeros a esquerda, dois digitos por byte
        val hexadecimal = String.format("%x", bi).padStart(bytes.size * 2, '0')

        val builder = StringBuilder()

        // Without this, empty text formats as "0", whose single digit would make substring(0, 2)
        // throw.
        if (text.isEmpty()) return ""

        // bytes
        var i = 0
        // The length is always even, two digits per byte, and the result ends with a space.
        while (i < hexadecimal.length) {

            val newIndex = i.plus(2)
            // substring nao pega o ultimo indice, [start, end)
            val byte = hexadecimal.substring(i, newIndex)

            builder.append(byte)
            // separando cada byte por espaço
            builder.append(" ")
            // vai para o próximo byte
            i = newIndex
        }
        return builder.toString()
    }
}
