/*
 * Keeps the screen's list of SybeRel items as a StateFlow that starts empty, so collectors first
 * see no items.
 */
package app.renvenix

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.syberel.SybeRelStates
import app.repository.PersonRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PersonViewModel(private val repo: PersonRepository) : ViewModel() {

    private val mutableState = MutableStateFlow(SybeRelStates(emptyList()))
    val state: StateFlow<SybeRelStates> = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            // update replaces the state atomically and keeps other fields of the current state,
            // filling famousPersons from one repo call made at creation.
            mutableState.update { currentState ->
                currentState.copy(
                    famousPersons = repo.getPersons()
                )
            }
        }
    }
}
