/*
 * Holds no state; each call returns whatever QuoteRepository.getAuthors gives.
 */
package app.repository

import model.FamousPerson
import quotes.QuoteRepository

/** The famous people of the quotes screen, served from QuoteRepository. */
class PersonRepository {
    fun getPersons(): List<FamousPerson> = QuoteRepository.getAuthors()
}
