/*
 * Looks up a word in a dictionary web service and flattens the JSON reply into one
 * DictionaryDataModel. fetchDictionary builds the request URL, fetches the text and passes each
 * top-level JSON object to parseMeanings. parseMeanings appends definitions, examples and synonyms
 * to that shared model in reply order. Both run on the injected dispatcher. A null or empty reply
 * gives null, while a reply with nothing usable gives a model with empty lists.
 */
package dictionary

import app.network.ServerAddresses
import app.network.TextService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import java.net.URLEncoder

class DictionaryImpl(
    private val networkRepository: TextService,
    private val coroutineDispatcher: CoroutineDispatcher
) : DictionaryRepository {
    override suspend fun fetchDictionary(
        word: String,
        langCode: String
    ): DictionaryDataModel? = withContext(coroutineDispatcher) {
        // Build the dictionary EP
        val url = String.format(
            "${ServerAddresses.dictionary}/api/v2/entries/%s/%s",
            URLEncoder.encode(langCode, "UTF-8"),
            URLEncoder.encode(word, "UTF-8")
        )

        // getText may give null or an empty string, and both lead to a null result below.
        val jsonString = networkRepository.getText(url)

        if (!jsonString.isNullOrEmpty()) {
            val dataModel = DictionaryDataModel()
            // Parse the JSON string returned by the dictionary EP
            val nextValue = JSONTokener(jsonString).nextValue()
            // This guard returns an empty model, not null, so callers can tell "nothing parsed"
            // apart from "no reply".
            if (nextValue == null) return@withContext dataModel

            // A bare JSON value that is neither an object nor an array falls through and yields an
            // empty model.
            if (nextValue is JSONObject) {
                parseMeanings(nextValue, dataModel)
            } else if (nextValue is JSONArray) {
                for (i in 0 until nextValue.length()) {
                    // Every element must be an object, because getJSONObject throws otherwise.
                    // That exception is not caught in this method, so it leaves fetchDictionary.
                    parseMeanings(nextValue.getJSONObject(i), dataModel)
                }
            }
            return@withContext dataModel
        } else {
            return@withContext null
        }
    }

    /**
     * A null object returns without change. Any exception stops parsing of this object, but the
     * items already appended stay in the model.
     */
    private suspend fun parseMeanings(jsonObject: JSONObject?, dataModel: DictionaryDataModel) {
        withContext(coroutineDispatcher) {
            if (jsonObject == null) {
                return@withContext
            }

            try {
                // isNull is true both for a missing key and for a JSON null, so either case adds
                // nothing. A non-array value makes getJSONArray throw into the catch below.
                val meanings =
                    if (jsonObject.isNull("meanings")) null else jsonObject.getJSONArray("meanings")
                if (meanings == null) {
                    return@withContext
                }

                for (i in 0 until meanings.length()) {
                    val meaningsObject = meanings.getJSONObject(i)

                    // Both keys must be present. partOfSpeech is only checked here and never read.
                    if (!meaningsObject.has("partOfSpeech") || !meaningsObject.has("definitions")) {
                        continue
                    }

                    val definitions =
                        if (meaningsObject.isNull("definitions")) null else meaningsObject.getJSONArray(
                            "definitions"
                        )
                    if (definitions == null) {
                        continue
                    }

                    // Each definition may carry a definition text, an example and synonyms
                    for (j in 0 until definitions.length()) {
                        val eachDef = definitions.getJSONObject(j)

                        // An empty definition string is skipped. The fromHtml result is turned
                        // into a String, so the same text goes into both Def lists.
                        if (eachDef.has("definition") && eachDef["definition"] != "") {
                            val fromHtmlParse =
                                networkRepository.fromHtml(eachDef.getString("definition"))
                            dataModel.apiModelListDef.add(fromHtmlParse.toString())
                            dataModel.apiModelListDefTemp.add(fromHtmlParse.toString())
                        }

                        if (eachDef.has("example") && eachDef["example"] != "") {
                            val jsonDefExample: String = eachDef.getString("example")
                            val example = networkRepository.fromHtml(jsonDefExample).toString()
                            dataModel.apiModelListExp.add(example)

                            dataModel.apiModelListExpTemp.add(example)
                        }

                        if (eachDef.has("synonyms")) {
                            val synonyms =
                                if (eachDef.isNull("synonyms")) null else eachDef.getJSONArray("synonyms")
                            if (synonyms != null && synonyms.length() > 0) {
                                for (k in 0 until synonyms.length()) {
                                    // Each element is converted with toString, so a non-string
                                    // element is kept as its JSON text. For example, ["quick", "",
                                    // "fast"] adds two entries to each Syn list.
                                    val synonym: String = synonyms[k].toString()
                                    if (synonym != "") {
                                        val parsedSynonym = networkRepository.fromHtml(synonym).toString()
                                        dataModel.apiModelListSyn.add(parsedSynonym)
                                        dataModel.apiModelListSynTemp.add(parsedSynonym)
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // The error is printed and not rethrown, so fetchDictionary still returns the
                // partly filled model.
                e.printStackTrace()
            }
        }
    }
}
