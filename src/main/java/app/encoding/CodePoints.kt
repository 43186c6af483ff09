package app.encoding

object CodePoints {

    /**
     * Each element is a full Unicode code point, so a surrogate pair yields one value, not two
     * chars.
     */
    fun codePoints(text: String): Iterable<Int> {
        return CodePointIterable(text)
    }

    /**
     * Retorna uma string com os code points dos caracteres da string informada,
     * separados por espaço.
     */
    fun joinCodePoints(text: String): String {
        val builder = StringBuilder()

        val iterator = codePoints(text).iterator()

        while (iterator.hasNext()) {
            builder.append(iterator.next())

            // The separator goes only between values, so "a😀" gives "97 128512" with no trailing
            // space, and empty text gives "".
            if (iterator.hasNext()) {
                builder.append(" ")
            }

        }

        return builder.toString()

    }

    class CodePointIterable(val text: String) : Iterable<Int> {

        override fun iterator(): Iterator<Int> {
            return CodePointIterator(this.text)
        }

        class CodePointIterator(val text: String) : Iterator<Int> {

            /**
             * codePointAt retorna o próximo code point, porém este método funciona com índice de char
             * da string, e um code point pode ocupar mais de um char: um caractere "!" ocupa
             * um char, diferente de um emoji, que ocupa dois.
             * logo, deve-se avançar a posição pelo número de chars do code point, porém
             * o código do caractere deve ser obtido por meio da string original.
             */
            private var position = 0

            override fun next(): Int {

                // position always sits on the start of a code point, so codePointAt reads a whole
                // surrogate pair at once.
                val codePoint = text.codePointAt(position)

                // This adds 2 for a supplementary character such as an emoji and 1 otherwise.
                position += Character.charCount(codePoint)

                return codePoint

            }

            override fun hasNext(): Boolean {
                // position counts chars, not code points.
                return position < text.length
            }

        }

    }

}
