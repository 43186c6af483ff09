package app.syberel

import app.model.SybeRel

/**
 * Read-only property; replace the whole instance to change the list. An empty list is valid.
 */
data class SybeRelStates (
    val rvSybeRelList: List<SybeRel>
)
