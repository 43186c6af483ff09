/*
 * Immutable snapshot of a list of people, held under the SybeRel alias.
 */
package app.syberel

import model.FamousPerson as SybeRel

data class SybeRelStates (
    val famousPersons: List<SybeRel>
)
