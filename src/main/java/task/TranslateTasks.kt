/*
 * Three callback-style tasks wrap coroutines launched on the main dispatcher. Two of them
 * translate through a shared helper that gets the repository from the app component and turns
 * display names into language codes; the third splits text into sentences. Each task keeps a
 * listener, starts its work in execute() and reports once when done. The listener is read only
 * when the result is ready, so one set after execute() still receives it.
 */
package task

import android.app.Activity
import app.di2.AppClassBase
import app.encoding.LanguageRepository
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_1.AppClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.text.BreakIterator

/*
 * The old translator screen's (NewTranslatorActivity) background jobs, run through the app's
 * TranslateRepository. Languages are passed as LanguageRepository display names; results and
 * listeners run on the main thread. A failed translation gives "".
 */

fun interface OnResultListener {
    fun onResult(result: String)
}

fun interface OnDetectedListener {
    fun onDetected(sentences: List<String>)
}

/**
 * Both language names go through LanguageRepository.findByName to get the codes the repository
 * takes; the repository is fetched again on every call.
 */
private suspend fun translate(text: String, from: String, target: String): String {
    val repository = (AppClass.getAppContext() as AppClassBase).component.translateRepositoryProvider.get()
    return repository.translateWithLangCodes(text, LanguageRepository.findByName(from).code, LanguageRepository.findByName(target).code)
}

/** One request for the whole text (flag: unused in this version). */
class TranslateTextTask(private val target: String, private val from: String, flag: Boolean) {
    private var listener: OnResultListener? = null

    fun setOnResultListener(listener: OnResultListener?) {
        this.listener = listener
    }

    fun execute(text: String) {
        CoroutineScope(Dispatchers.Main).launch {
            val result = translate(text, from, target)
            listener?.onResult(result)
        }
    }
}

/** One request per piece, the translations joined with spaces (flag: unused in this version). */
class BatchTranslateTask(private val pieces: List<String>, private val target: String, private val from: String, flag: Boolean) {
    private var listener: OnResultListener? = null
    private var job: Job? = null

    fun setOnResultListener(listener: OnResultListener?) {
        this.listener = listener
    }

    fun execute() {
        job = CoroutineScope(Dispatchers.Main).launch {
            val translated = ArrayList<String>()
            // Pieces are translated one after another, each waiting for the one before, so the
            // output keeps the input order.
            for (piece in pieces) translated.add(translate(piece, from, target))
            // For example, "Hello" and "world." join to "Hello world."; a piece that comes back
            // empty leaves a doubled space between its neighbours, because trim() only clears the
            // ends.
            listener?.onResult(translated.joinToString(" ").trim())
        }
    }

    fun cancel(mayInterrupt: Boolean) {
        // Does nothing before execute(), while job is still null.
        job?.cancel()
    }
}

/** Splits a text into its sentences. */
class DetectTask(activity: Activity) {
    private var listener: OnDetectedListener? = null
    private var job: Job? = null

    fun setOnDetectedListener(listener: OnDetectedListener?) {
        this.listener = listener
    }

    fun execute(text: String) {
        job = CoroutineScope(Dispatchers.Main).launch {
            val sentences = ArrayList<String>()
            // Uses the default locale's sentence rules.
            val iterator = BreakIterator.getSentenceInstance()
            iterator.setText(text)
            var start = iterator.first()
            var end = iterator.next()
            while (end != BreakIterator.DONE) {
                // Each span between two boundaries is one sentence plus its trailing spaces. With
                // trimming and empty spans skipped, "Hi there.  How are you?" gives "Hi there."
                // and "How are you?".
                text.substring(start, end).trim().takeIf { it.isNotEmpty() }?.let { sentences.add(it) }
                start = end
                end = iterator.next()
            }
            listener?.onDetected(sentences)
        }
    }

    fun cancel(mayInterrupt: Boolean) {
        // The body has no suspension point and runs on the main thread, so cancelling only matters
        // before it starts; a coroutine cancelled before it starts never runs, and the listener is
        // not called.
        job?.cancel()
    }
}
