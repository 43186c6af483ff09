/*
 * Keeps the app's settings and flags as typed getters and setters over one private
 * SharedPreferences file named by the app_name string resource. Each getter and setter pair shares
 * a literal key, and the getter returns its default when the key is absent. Setters stage one
 * value in an editor and call apply, so later reads in the same process see it at once while the
 * disk write finishes in the background. Construction also ties the stored coinUsed value to
 * CoinCounter.coins: the stored number seeds the flow, and every later coin value is written back
 * under the same key.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences

import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_1.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch


class AppPrefs(context: Context) {

    /**
     * Opened once per instance; every accessor below reads and writes this same file, so keys must
     * stay unique across all of them.
     */
    private var prefs: SharedPreferences =
        context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE)
    private val serviceRunningKey = "serviceRunning"
    private fun writeCoinUsed(value: Float){
        setCoinUsed(value)
    }
    private fun readCoinUsed(): Float{
        return getCoinUsed()
    }

    // Seeds the shared coin counter from storage and persists every later change
    init {
        // Runs on an IO scope that nothing here keeps or cancels, and each new AppPrefs repeats
        // the seed and starts another collector. Emitting before collecting makes the stored count
        // replace the flow's starting 8; for example, a stored 3.0f seeds 3. A StateFlow hands a
        // new collector its current value and never completes, so that seed is written straight
        // back and this coroutine keeps persisting each distinct count.
        CoroutineScope(Dispatchers.IO).launch {
            // toInt truncates, so a stored 4.7f would seed 4; with nothing stored, the default
            // 5.0f seeds 5.
            CoinCounter.coins.emit(readCoinUsed().toInt())
            CoinCounter.coins.collectLatest {
                writeCoinUsed(java.lang.Float.valueOf(it.toFloat()))
            }
        }
    }



    fun setSelectedLanguage(value: Int) {
        val editor = prefs.edit()
        editor.putInt("selectedLanguage", value)
        editor.apply()
    }

    fun getSelectedLanguage(): Int {
        return prefs.getInt("selectedLanguage", 0)
    }

    fun setThemeSet(value: Boolean) {
        val editor = prefs.edit()
        editor.putBoolean("isThemeSet", value)
        editor.apply()
    }

    fun getThemeSet(): Boolean {
        return prefs.getBoolean("isThemeSet", false)
    }

    fun setDictionarySpinnerValue(value: Int) {
        val editor = prefs.edit()
        editor.putInt("dictionarySpinnerValue", value)
        editor.apply()
    }

    fun getDictionarySpinnerValue(): Int {
        return prefs.getInt("dictionarySpinnerValue", 0)
    }

    fun setLanguageAlreadyAppeared(value: Boolean) {
        val editor = prefs.edit()
        editor.putBoolean("isLanguageAlreadyAppeared", value)
        editor.apply()
    }
    /**
     * Auto-speak and auto-copy both default to true, and this class has no setter for either key.
     */
    fun getAutoSpeakManager(): Boolean {
        return prefs.getBoolean("autoSpeakManager", true)
    }
    fun getAutoCopyManager(): Boolean {
        return prefs.getBoolean("autoCopyManager", true)
    }


    fun setAiTabVisibleDot(value: Boolean) {
        val editor = prefs.edit()
        editor.putBoolean("aiTabVisibleDot", value)
        editor.apply()
    }

    fun getAiTabVisibleDot(): Boolean {
        return prefs.getBoolean("aiTabVisibleDot", true)
    }
    fun setMoreTabVisibleDot(value: Boolean) {
        val editor = prefs.edit()
        editor.putBoolean("moreTabVisibleDot", value)
        editor.apply()
    }

    fun getMoreTabVisibleDot(): Boolean {
        return prefs.getBoolean("moreTabVisibleDot", true)
    }

    fun getLanguageAlreadyAppeared(): Boolean {
        return prefs.getBoolean("isLanguageAlreadyAppeared", false)
    }

    fun setThemeModes(value: Boolean) {
        val editor = prefs.edit()
        editor.putBoolean("theme_modes", value)
        editor.apply()
    }

    fun getThemeModes(): Boolean {
        return prefs.getBoolean("theme_modes", false)
    }

    fun setOnBoardingAlreadyAppeared(value: Boolean) {
        val editor = prefs.edit()
        editor.putBoolean("isOnBoardingAlreadyAppeared", value)
        editor.apply()
    }

    fun getOnBoardingAlreadyAppeared(): Boolean {
        return prefs.getBoolean("isOnBoardingAlreadyAppeared", false)
    }

    fun setPremiumAlreadyAppeared(value: Boolean) {
        val editor = prefs.edit()
        editor.putBoolean("isPremiumAlreadyAppeared", value)
        editor.apply()
    }

    fun getPremiumAlreadyAppeared(): Boolean {
        return prefs.getBoolean("isPremiumAlreadyAppeared", false)
    }

    fun setPhrasesFromPos(value: Int) {
        val editor = prefs.edit()
        editor.putInt("phrasesFromPos", value)
        editor.apply()
    }

    fun getPhrasesFromPos(): Int {
        return prefs.getInt("phrasesFromPos", 0)
    }

    fun setPhrasesToPos(value: Int) {
        val editor = prefs.edit()
        editor.putInt("phrasesToPos", value)
        editor.apply()
    }

    fun getPhrasesToPos(): Int {
        // When nothing is stored, the to-position defaults to 88 while the from-position defaults
        // to 0; toPos and toPos2 use the same pair of defaults.
        return prefs.getInt("phrasesToPos", 88)
    }

    fun setAiLanguageSelect(value: String) {
        val editor = prefs.edit()
        editor.putString("AiLanguageSelect", value)
        editor.apply()
    }

    fun getAiLanguageSelect(): String {
        // Returns en until a value is saved; toString only turns the nullable platform return into
        // a non-null String.
        return prefs.getString("AiLanguageSelect", "en").toString()
    }

    fun setMelveTraSelectLanguage(value: String) {
        val editor = prefs.edit()
        editor.putString("MelveTraSelectLanguage", value)
        editor.apply()
    }

    fun getMelveTraSelectLanguage(): String {
        return prefs.getString("MelveTraSelectLanguage", "en").toString()
    }

    fun setFromPos(value: Int) {
        val editor = prefs.edit()
        editor.putInt("fromPos", value)
        editor.apply()
    }

    fun getFromPos(): Int {
        return prefs.getInt("fromPos", 0)
    }

    fun setToPos(value: Int) {
        val editor = prefs.edit()
        editor.putInt("toPos", value)
        editor.apply()
    }

    fun getToPos(): Int {
        return prefs.getInt("toPos", 88)
    }

    fun setFromPos2(value: Int) {
        val editor = prefs.edit()
        editor.putInt("fromPos2", value)
        editor.apply()
    }

    fun getFromPos2(): Int {
        return prefs.getInt("fromPos2", 0)
    }

    fun setToPos2(value: Int) {
        val editor = prefs.edit()
        editor.putInt("toPos2", value)
        editor.apply()
    }

    fun getToPos2(): Int {
        return prefs.getInt("toPos2", 88)
    }

    fun setUserRated(value: Boolean) {
        val editor = prefs.edit()
        editor.putBoolean("KEY_USER_RATED", value)
        editor.apply()
    }

    /** Set by the home screen's "refreshList" broadcast. */
    fun setListRefresh(value: Boolean) {
        val editor = prefs.edit()
        editor.putBoolean("listRefresh", value)
        editor.apply()
    }

    /**
     * Lets callers choose their own key; such keys share the file with the named ones above, so a
     * clash would overwrite them.
     */
    fun getInt(key: String, defaultValue: Int): Int {
        return prefs.getInt(key, defaultValue)
    }

    fun saveInt(key: String, value: Int) {
        val editor = prefs.edit()
        editor.putInt(key, value)
        editor.apply()
    }

    fun setAppPurchased(value: Boolean) {
        val editor = prefs.edit()
        // getAppPurchased reads this key exactly as spelled; changing it in only one place would
        // make stored purchases read back as false.
        editor.putBoolean("isAppPurhcase", value)
        editor.apply()
    }

    fun getAppPurchased(): Boolean {
        return prefs.getBoolean("isAppPurhcase", false)
    }

    fun setFirstTimeTranslate(value: Boolean) {
        val editor = prefs.edit()
        editor.putBoolean("isFirstTimeTranslate", value)
        editor.apply()
    }

    fun getFirstTimeTranslate(): Boolean {
        return prefs.getBoolean("isFirstTimeTranslate", true)
    }

    fun setServiceRunning(value: Boolean) {
        val editor = prefs.edit()
        editor.putBoolean(serviceRunningKey, value)
        editor.apply()
    }

    fun getThemeColor(): Int {
        // Stores a colour resource id rather than a colour value, and falls back to R.color.one
        // when unset.
        return prefs.getInt("ThemeColorNew1", R.color.one)
    }

    // The old splash and home (Splash2, NewMainActivity): the theme colour resource, the theme
    // style, the copy-to-translate service, the first start and the one-time tours by name.
    fun setThemeColor(value: Int) = prefs.edit().putInt("ThemeColorNew1", value).apply()

    fun getThemeStyle(): Int = prefs.getInt("ThemeStyle", 0)

    /**
     * Writes the ThemeStyle key that getThemeStyle reads, which is separate from the theme_modes
     * flag of setThemeModes.
     */
    fun setThemeMode(value: Int) = prefs.edit().putInt("ThemeStyle", value).apply()

    fun isServiceRunning(): Boolean = prefs.getBoolean(serviceRunningKey, false)

    fun setLaunched(value: Boolean) = prefs.edit().putBoolean("launched", value).apply()

    /**
     * Together with markShown, this forms a one-time flag per caller key: it is false until
     * marked, and markShown only ever writes true, so nothing here clears it.
     */
    fun hasShown(key: String): Boolean = prefs.getBoolean(key, false)

    fun markShown(key: String) = prefs.edit().putBoolean(key, true).apply()


    fun getCoinUsed(): Float {
        // The default 5.0f is what the init block seeds into CoinCounter on a fresh install.
        return prefs.getFloat("coinUsed", 5.0f)
    }

    fun setCoinUsed(value: Float) {
        prefs.edit().putFloat("coinUsed",value).apply()
    }
}
