/*
 * Declares one inject overload per AI chat or character screen; an implementation fills that
 * screen's injected fields. Java picks the overload by the argument's compile-time type, so a
 * caller must pass the screen as its own class, not as a plain Activity.
 */
package app.injection;

import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.aiCharacters.ui.AiCharactersActivity;
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.aiChatActivity.ui.AiChatLanguageActivity;
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.aiChatActivity.ui.AiTranslatorActivity;
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.aiChatActivity.ui.MelveTraChatActivity;
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.aiTutorCharacters.AiTutorCharactersActivity;

/**
 * Contract for supplying dependencies to the AI chat and AI character screens.
 */
public interface AiChatActivityInjector {
    void inject(AiTranslatorActivity target);

    void inject(MelveTraChatActivity target);

    void inject(AiChatLanguageActivity target);

    void inject(AiCharactersActivity target);

    void inject(AiTutorCharactersActivity target);
}
