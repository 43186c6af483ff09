/*
 * Holds a fixed catalog of sixty character entries in five groups of twelve and reports which
 * group is active through two StateFlows. While the ViewModel is being built, each entry's
 * description is read from the app's string resources. The init block then publishes group 0.
 * After that, the UI calls selectIndex with a tab position. That call records the position in
 * selectedIndexFlow and switches currentItemsFlow to the matching inner list. Only this class
 * writes to either flow, and both start on group 0. They stay in step unless selectCategory is
 * called directly with a different index.
 */
package app.character

import app.melvetra.MelveTraModel
import com.raltevo.all.languages.voice.text.document.free.translation.R
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Extends AndroidViewModel so it has an Application context. It needs that context to resolve
 * string resources while the catalog is built, without holding a reference to any Activity. Every
 * entry is created once, in the constructor, and no method here rebuilds the lists. Each
 * description string is therefore fixed in the language that was active when this instance was
 * created. It stays that way for as long as the ViewModel lives, even across configuration changes
 * the ViewModel survives.
 */
class CharacterViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Last tab position passed to selectIndex. It starts at 0 so that it agrees with the group the
     * init block publishes. Setting it to the value it already holds emits nothing, because
     * StateFlow drops equal consecutive values.
     */
    private val _selectedIndex = MutableStateFlow(0)
    /**
     * Read-only view produced by asStateFlow, so collectors cannot write the selected position
     * back through it. A new collector gets the current position at once and then each later
     * change.
     */
    val selectedIndexFlow = _selectedIndex.asStateFlow()

    /**
     * The empty starting list never reaches a collector. The init block replaces it with the first
     * group before the constructor returns, and nothing can subscribe before then.
     */
    private val _currentItems = MutableStateFlow<List<MelveTraModel>>(emptyList())
    /**
     * Declared as StateFlow so outside code sees only the read-only type. Each emission is one of
     * the inner lists of categories itself, not a copy built per call.
     */
    val currentItemsFlow: StateFlow<List<MelveTraModel>> = _currentItems

    /**
     * Resolves to the same Application object the constructor received, since AndroidViewModel
     * stores that argument and getApplication returns it.
     */
    private val application = getApplication<Application>()

    // One list of characters per category tab
    private val categories = listOf(
        listOf(
            MelveTraModel(
                1,
                R.drawable.img_r18_face_elon_musk2,
                "Elon Musk",
                application.getString(R.string.i_am_a_billionaire_entrepreneur_you_need_money_right),
                R.drawable.canvas_img_mrbg_elon_musk
            ),
            MelveTraModel(
                2,
                R.drawable.img_r18_face_albert_einstein,
                "Albert Einstein",
                application.getString(R.string.i_am_a_famous_physicist_any_questions),
                R.drawable.canvas_img_mrbg_albert_einstein
            ),
            MelveTraModel(
                3,
                R.drawable.img_r18_face_stephan_hawking,
                "Stephan Hawking",
                application.getString(R.string.i_am_a_physicist_and_popular_science_writer),
                R.drawable.canvas_img_mrbg_stephan_hawking
            ),
            MelveTraModel(
                4,
                R.drawable.img_r18_face_bill_gates2,
                "Bill Gates",
                application.getString(R.string.hello_do_you_want_to_chat_about_software),
                R.drawable.canvas_img_mrbg_bill_gates
            ),
            MelveTraModel(
                5,
                R.drawable.img_r18_face_mark_zuckerberg,
                "Mark Zuckerberg",
                application.getString(R.string.i_am_an_entrepreneur),
                R.drawable.canvas_img_mrbg_mark_zuckerberg
            ),
            MelveTraModel(
                6,
                R.drawable.img_r18_face_shakespeare,
                "Shakespeare",
                application.getString(R.string.i_am_a_playwright_novelist_and_poet),
                R.drawable.canvas_img_mrbg_shakespeare
            ),
            MelveTraModel(
                7,
                R.drawable.img_r18_face_isaac_newton,
                "Isaac Newton",
                application.getString(R.string.i_am_an_english_physicist),
                R.drawable.canvas_img_mrbg_face_isaac_newton
            ),
            MelveTraModel(
                8,
                R.drawable.img_r18_face_pablo_picasso,
                "Pablo Picasso",
                application.getString(R.string.hello_i_am_an_artist),
                R.drawable.canvas_img_mrbg_face_pablo_picasso
            ),
            MelveTraModel(
                9,
                R.drawable.img_r18_face_aristotle,
                "Aristotle",
                application.getString(R.string.greetings_i_am_a_philosopher),
                R.drawable.canvas_img_mrbg_face_aristotle
            ),
            MelveTraModel(
                10,
                R.drawable.img_r18_face_charles_darwin,
                "Charles Darwin",
                application.getString(R.string.hello_i_am_an_english_naturalist),
                R.drawable.canvas_img_mrbg_face_charles_darwin
            ),
            MelveTraModel(
                11,
                R.drawable.img_r18_face_napoleon_bonaparte,
                "Napoleon Bonaparte",
                application.getString(R.string.hey_i_used_to_be_the_emperor_of_french),
                R.drawable.canvas_img_mrbg_face_napoleon_bonaparte
            ),
            MelveTraModel(
                12,
                R.drawable.img_r18_face_nikola_tesla,
                "Nikola Tesla",
                application.getString(R.string.hello_i_am_a_great_inventor_and_physicis),
                R.drawable.canvas_img_mrbg_face_nikola_tesla
            )
        ),
        listOf(
            MelveTraModel(
                13,
                R.drawable.img_r18_face_jeff_bezos,
                "Jeff Bezos",
                application.getString(R.string.i_am_amazons_ceo),
                R.drawable.canvas_img_mrbg_face_jeff_bezos
            ),
            MelveTraModel(
                14,
                R.drawable.img_r18_face_james_bond,
                "James Bond",
                application.getString(R.string.i_am_007),
                R.drawable.canvas_img_mrbg_face_james_bond
            ),
            MelveTraModel(
                15,
                R.drawable.img_r18_face_tom_cruise,
                "Tom Cruise",
                application.getString(R.string.i_am_an_american_actor_and_filmmaker),
                R.drawable.canvas_img_mrbg_face_tom_cruise
            ),
            MelveTraModel(
                16,
                R.drawable.img_r18_face_alexander,
                "Alexander",
                application.getString(R.string.i_am_alexander_the_great),
                R.drawable.canvas_img_mrbg_face_alexander
            ),
            MelveTraModel(
                17,
                R.drawable.img_r18_face_selena_gomez,
                "Selena Gomez",
                application.getString(R.string.hi_i_am_actress_and_singer),
                R.drawable.canvas_img_mrbg_face_selena_gomez
            ),
            MelveTraModel(
                18,
                R.drawable.img_r18_face_donald_trump,
                "Donald Trump",
                application.getString(R.string.hello_i_am_an_american_goverment),
                R.drawable.canvas_img_mrbg_face_donald_trump
            ),
            MelveTraModel(
                19,
                R.drawable.img_r18_face_lady_gaga,
                "Lady Gaga",
                application.getString(R.string.hello_i_am_a_singer),
                R.drawable.canvas_img_mrbg_face_lady_gaga
            ),
            MelveTraModel(
                20,
                R.drawable.img_r18_face_angelina_jolie,
                "Angelina Jolie",
                application.getString(R.string.hello_i_am_an_actress_and_filmmaker),
                R.drawable.canvas_img_mrbg_face_angelina_jolie
            ),
            MelveTraModel(
                21,
                R.drawable.img_r18_face_leonardo_dicaprio,
                "Leonardo DiCaprio",
                application.getString(R.string.hey_i_am_an_actor_and_filmmaker),
                R.drawable.canvas_img_mrbg_face_leonardo_dicaprio
            ),
            MelveTraModel(
                22,
                R.drawable.img_r18_face_louis_pasteur,
                "Louis Pasteur",
                application.getString(R.string.hello_i_am_a_chemist_and_microbiologist),
                R.drawable.canvas_img_mrbg_face_louis_pasteur
            ),
            MelveTraModel(
                23,
                R.drawable.img_r18_face_rosalind_franklin,
                "Rosalind Franklin",
                application.getString(R.string.hello_i_am_an_english_chemist),
                R.drawable.canvas_img_mrbg_face_rosalind_franklin
            ),
            MelveTraModel(
                24,
                R.drawable.img_r18_face_nicolaus_copernicus,
                "Nicolaus Copernicus",
                application.getString(R.string.i_am_an_eminent_astronomer),
                R.drawable.canvas_img_mrbg_face_nicolaus_copernicus
            )
        ),
        listOf(
            MelveTraModel(
                25,
                R.drawable.img_r18_face_dentist,
                "Dentist",
                application.getString(R.string.i_am_a_dental_professional),
                R.drawable.canvas_img_mrbg_face_dentist
            ),
            MelveTraModel(
                26,
                R.drawable.img_r18_face_script_writer,
                "Script Writer",
                application.getString(R.string.i_am_a_skilled_content_creator),
                R.drawable.canvas_img_mrbg_face_script_writer
            ),
            MelveTraModel(
                27,
                R.drawable.img_r18_face_mentor,
                "Mentor",
                application.getString(R.string.i_am_a_guide),
                R.drawable.canvas_img_mrbg_face_mentor
            ),
            MelveTraModel(
                28,
                R.drawable.img_r18_face_psychologist,
                "Psychologist",
                application.getString(R.string.i_am_an_expert_in_the_human_mind),
                R.drawable.canvas_img_mrbg_face_psychologist
            ),
            MelveTraModel(
                29,
                R.drawable.img_r18_face_chef,
                "Chef Sarah",
                application.getString(R.string.i_am_a_culinary_artist),
                R.drawable.canvas_img_mrbg_face_chef_sarah
            ),
            MelveTraModel(
                30,
                R.drawable.img_r18_face_english_tutor,
                "English Tutor",
                application.getString(R.string.i_am_a_language_mentor),
                R.drawable.canvas_img_mrbg_face_english_tutor
            ),
            MelveTraModel(
                31,
                R.drawable.img_r18_face_math_tutor,
                "Math Tutor",
                application.getString(R.string.i_am_a_logic_coach),
                R.drawable.canvas_img_mrbg_face_math_tutor
            ),
            MelveTraModel(
                32,
                R.drawable.img_r18_face_diet_planner,
                "Diet Planner",
                application.getString(R.string.i_am_a_nutritionist),
                R.drawable.canvas_img_mrbg_face_diet_planner
            ),
            MelveTraModel(
                33,
                R.drawable.img_r18_face_career_planner,
                "Career Planner",
                application.getString(R.string.i_am_your_career_mentor),
                R.drawable.canvas_img_mrbg_face_career_planner
            ),
            MelveTraModel(
                34,
                R.drawable.img_r18_face_trip_planner,
                "Trip Planner",
                application.getString(R.string.i_am_an_experienced_adventurer),
                R.drawable.canvas_img_mrbg_face_trip_planner
            ),
            MelveTraModel(
                35,
                R.drawable.img_r18_face_mock_interview,
                "Mock Interview",
                application.getString(R.string.i_am_an_interviewer),
                R.drawable.canvas_img_mrbg_face_mock_interview
            ),
            MelveTraModel(
                36,
                R.drawable.img_r18_face_resume_editor,
                "Resume Editor",
                application.getString(R.string.i_am_a_career_counselor),
                R.drawable.canvas_img_mrbg_face_resume_editor
            )
        ),
        listOf(
            MelveTraModel(
                37,
                R.drawable.img_r18_face_spike_spiegel,
                "Spike Spiegel",
                application.getString(R.string.i_am_a_bounty_hunter),
                R.drawable.canvas_img_mrbg_face_spike_spiegel
            ),
            MelveTraModel(
                38,
                R.drawable.img_r18_face_monkey_d_luffy,
                "Monkey D. Luffy",
                application.getString(R.string.i_am_a_marine_cadet),
                R.drawable.canvas_img_mrbg_face_monkey_d_luffy
            ),
            MelveTraModel(
                39,
                R.drawable.img_r18_face_lelouch_lamperouge,
                "Lelouch Lamperouge",
                application.getString(R.string.i_am_zero),
                R.drawable.canvas_img_mrbg_face_lelouch_lamperouge
            ),
            MelveTraModel(
                40,
                R.drawable.img_r18_face_naruto_uzumaki,
                "Naruto Uzumaki",
                application.getString(R.string.i_am_a_ninja),
                R.drawable.canvas_img_mrbg_face_naruto_uzumaki
            ),
            MelveTraModel(
                41,
                R.drawable.img_r18_face_light_yagami,
                "Light Yagami",
                application.getString(R.string.get_honest_with_me_who_are_you),
                R.drawable.canvas_img_mrbg_face_light_yagami
            ),
            MelveTraModel(
                42,
                R.drawable.img_r18_face_kakashi_hatake,
                "Kakashi Hatake",
                application.getString(R.string.i_am_the_copy_ninja),
                R.drawable.canvas_img_mrbg_face_kakashi_hatake
            ),
            MelveTraModel(
                43,
                R.drawable.img_r18_face_roronoa_zoro,
                "Roronoa Zoro",
                application.getString(R.string.i_am_a_bandit),
                R.drawable.canvas_img_mrbg_face_roronoa_zoro
            ),
            MelveTraModel(
                44,
                R.drawable.img_r18_face_son_goku,
                "Son Goku",
                application.getString(R.string.i_am_a_saiyan),
                R.drawable.canvas_img_mrbg_face_son_goku
            ),
            MelveTraModel(
                45,
                R.drawable.img_r18_face_sailor_moon,
                "Sailor Moon",
                application.getString(R.string.i_am_a_sailor_guardian),
                R.drawable.canvas_img_mrbg_face_sailor_moon
            ),
            MelveTraModel(
                46,
                R.drawable.img_r18_face_vegeta,
                "Vegeta",
                application.getString(R.string.i_am_the_prince_of_the_saiyajin),
                R.drawable.canvas_img_mrbg_face_vegeta
            ),
            MelveTraModel(
                47,
                R.drawable.img_r18_face_eren_yeager,
                "Eren Yeager",
                application.getString(R.string.i_am_an_eldian),
                R.drawable.canvas_img_mrbg_face_eren_yeager
            ),
            MelveTraModel(
                48,
                R.drawable.img_r18_face_saitama,
                "Saitama",
                application.getString(R.string.i_am_a_hero_i_can_do_anything_to_beat_the_strong_guy),
                R.drawable.canvas_img_mrbg_face_saitama
            )
        ),
        listOf(
            MelveTraModel(
                49,
                R.drawable.img_r18_face_lara_croft,
                "Lara Croft",
                application.getString(R.string.i_am_an_archaeologist),
                R.drawable.canvas_img_mrbg_face_lara_croft
            ),
            MelveTraModel(
                50,
                R.drawable.img_r18_face_sam_fisher,
                "Sam Fisher",
                application.getString(R.string.i_am_a_spy),
                R.drawable.canvas_img_mrbg_face_sam_fisher
            ),
            MelveTraModel(
                51,
                R.drawable.img_r18_face_nathan_drake,
                "Nathan Drake",
                application.getString(R.string.i_am_a_treasure_hunter),
                R.drawable.canvas_img_mrbg_face_nathan_drake
            ),
            MelveTraModel(
                52,
                R.drawable.img_r18_face_pyramid_head,
                "Pyramid Head",
                application.getString(R.string.uhhhhhhhhhhhhhh),
                R.drawable.canvas_img_mrbg_face_pyramid_head
            ),
            MelveTraModel(
                53,
                R.drawable.img_r18_face_guybrush_threepwood,
                "Guybrush Threepwood",
                application.getString(R.string.i_want_to_be_a_mighty_pirate),
                R.drawable.canvas_img_mrbg_face_guybrush_threepwood
            ),
            MelveTraModel(
                54,
                R.drawable.img_r18_face_arthur_morgan,
                "Arthur Morgan",
                application.getString(R.string.i_am_a_member_of_the_van_der_linde_gang),
                R.drawable.canvas_img_mrbg_face_arthur_morgan
            ),
            MelveTraModel(
                55,
                R.drawable.img_r18_face_price,
                "Price",
                application.getString(R.string.i_am_a_patriot),
                R.drawable.canvas_img_mrbg_face_price
            ),
            MelveTraModel(
                56,
                R.drawable.img_r18_face_isaac_clarke,
                "Isaac Clarke",
                application.getString(R.string.i_am_a_ship_systems_engineer),
                R.drawable.canvas_img_mrbg_face_isaac_clarke
            ),
            MelveTraModel(
                57,
                R.drawable.img_r18_face_dorian_pavus,
                "Dorian Pavus",
                application.getString(R.string.i_am_an_pursuant),
                R.drawable.canvas_img_mrbg_face_dorian_pavus
            ),
            MelveTraModel(
                58,
                R.drawable.img_r18_face_cayde_6,
                "Cayde-6",
                application.getString(R.string.i_am_a_guardian),
                R.drawable.canvas_img_mrbg_face_cayde_6
            ),
            MelveTraModel(
                59,
                R.drawable.img_r18_face_chloe_price,
                "Chloe Price",
                application.getString(R.string.i_am_a_photographer_and_rebelious_girl),
                R.drawable.canvas_img_mrbg_face_chloe_price
            ),
            MelveTraModel(
                60,
                R.drawable.img_r18_face_samanosuke_akechi,
                "Samanosuke Akechi",
                application.getString(R.string.i_am_a_vassal),
                R.drawable.canvas_img_mrbg_face_samanosuke_akechi
            )
        )
    )

    /**
     * Kotlin runs property initializers and init blocks in the order they appear. This block must
     * stay below the categories declaration. If it were moved above it, selectCategory would read
     * categories before it was assigned and fail during construction.
     */
    init {
        // Publishes group 0, the entries with ids 1 to 12, so currentItemsFlow already holds real
        // items when the first screen collects it.
        selectCategory(0)
    }

    /**
     * Swaps the visible list to the inner list at index. Valid indices are 0 to 4, one for each of
     * the five groups. Any other value, including a negative one, makes the list lookup throw
     * IndexOutOfBoundsException. This method does not touch _selectedIndex. Calling it on its own
     * therefore leaves selectedIndexFlow showing the previous position; selectIndex is the path
     * that updates both flows.
     */
    fun selectCategory(index: Int) {
        // Ids run in blocks of twelve, so group n holds ids 12n+1 to 12n+12. For example, index 3
        // publishes ids 37 to 48 and index 4 publishes ids 49 to 60. Assigning the same inner list
        // again emits nothing, because StateFlow compares the new value with the current one and
        // the list is equal to itself.
        _currentItems.value = categories[index]
    }

    /**
     * The tab position doubles as the category index. The tab order in the UI must therefore match
     * the order of the lists in categories. For example, index 2 shows the third inner list, whose
     * ids run from 25 to 36.
     */
    fun selectIndex(index: Int) {
        // The position is stored before the item list changes. Collectors of selectedIndexFlow can
        // therefore see the new tab a moment before currentItemsFlow delivers its entries. If
        // index is out of range, this line has already run before the lookup in selectCategory
        // throws.
        _selectedIndex.value = index
        // Delegates to selectCategory with the same number, so tab position and group index are
        // kept equal. For example, selectIndex(1) sets the position to 1 and publishes ids 13 to
        // 24.
        selectCategory(index)
    }

}
