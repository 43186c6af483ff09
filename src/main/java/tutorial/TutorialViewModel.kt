/*
 * Supplies a fixed list of three onboarding pages as a StateFlow that the screen collects; nothing
 * here changes the list after construction.
 */
package tutorial

import androidx.lifecycle.ViewModel
import com.raltevo.all.languages.voice.text.document.free.translation.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** One onboarding page: its picture, title and text (resource ids). */
data class TutorialPage(val image: Int, val title: Int, val text: Int)

data class TutorialData(val pages: List<TutorialPage>)

/** The onboarding pages of TutorialActivity; the screen takes the last page (index 2) as Done. */
class TutorialViewModel : ViewModel() {

    /**
     * All three pages use the app icon as their picture; only the title and text differ.
     */
    private val data = MutableStateFlow(
        TutorialData(
            listOf(
                TutorialPage(R.drawable.app_icon, R.string.tutorial_title_1, R.string.tutorial_text_1),
                TutorialPage(R.drawable.app_icon, R.string.tutorial_title_2, R.string.tutorial_text_2),
                TutorialPage(R.drawable.app_icon, R.string.tutorial_title_3, R.string.tutorial_text_3)
            )
        )
    )

    /**
     * The read-only view lets collectors observe the pages but not replace them.
     */
    val tutorialData: StateFlow<TutorialData> = data.asStateFlow()
}
