package app.encoding

/**
 * Encodificador para codificar strings em bits no padrão UTF8.
 */
object BinaryEncoder {

    /**
     * Converte os bytes UTF-8 do texto para binario e separa cada byte por um espaco.
     */
    fun toBinary(text: String): String {

        // cada byte ira gerar um grupo, separado por espaco
        val string = StringBuilder()
        // A character can take 1 to 4 bytes, so the number of groups can exceed text.length.
        val bytes = text.toByteArray(Charsets.UTF_8)

        // valor do byte informado no argumento
        var aByte: Int
        // bit mais significativo do byte corrente, sempre 1 ou 0
        var remainder: Int
        // Every byte, the last included, is followed by a space, and empty text gives "".
        bytes.forEach { byte ->
            // valor do byte corrente
            aByte = byte.toInt()
            // aplicando "and" com 10000000 (128 em decimal, primeiro bit = 1),
            // podemos ler como flag.
            var i = 0
            // um byte possui 8 bits
            while (i < 8) {
                // Eight left shifts bring bits 7 down to 0 under 0x80 in turn. The sign bits from
                // toInt are never tested, so 'A' (65) gives "01000001".
                remainder = if (aByte and 0x80 == 0) 0 else 1
                // binario sera acumulado em uma sequencia de caracteres (bits)
                string.append(if (remainder == 0) '0' else '1')
                // eu comparo aByte com a flag:
                // bits em comum (1 and 1) = 1, os demais n.
                // para que sempre o primeiro bit seja comparado,
                // faco o deslocamento de bits para a esquerda, assim "descarto"
                // o ultimo resultado, pois ele ja foi usado
                aByte = aByte shl 1
                i++
            }
            // agrupar binario por byte.
            string.append(' ')
        }
        return string.toString()
    }

}
