// Stand-in dictionary server (not app code): /api/v2/entries/{lang}/{word} answers the entries shape
// the app's DictionaryImpl parses (meanings -> definitions with definition, example, synonyms), built
// from a small word list per language; an unknown word answers 404 "No Definitions Found".
package standin;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class DictionaryStandIn {
    private DictionaryStandIn() {
    }

    /** word -> {partOfSpeech, definition, example ("" none), synonyms separated by ','} ... */
    private static final Map<String, Map<String, String[][]>> ENTRIES = Map.of(
            "en", Map.of(
                    "book", new String[][]{
                            {"noun", "A set of written pages bound together.", "She read the book.", "volume,tome"},
                            {"verb", "To reserve a place in advance.", "Book a table for two.", "reserve"}},
                    "run", new String[][]{
                            {"verb", "To move quickly on foot.", "They run every morning.", "sprint,jog"},
                            {"noun", "An act of running.", "", ""}},
                    "house", new String[][]{
                            {"noun", "A building for people to live in.", "They bought a house.", "home,dwelling"}},
                    "water", new String[][]{
                            {"noun", "A clear liquid that falls as rain.", "A glass of water.", ""}}),
            "es", Map.of(
                    "libro", new String[][]{
                            {"sustantivo", "Conjunto de hojas escritas y encuadernadas.", "Leo un libro.", "tomo,volumen"}}));

    static StandInServers.Answer entries(String path, Map<String, String> query) {
        String[] parts = path.substring("/api/v2/entries/".length()).split("/");
        String lang = parts.length > 0 ? URLDecoder.decode(parts[0], StandardCharsets.UTF_8) : "";
        String word = parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "";
        // Only the few words in ENTRIES are found, after trimming and lowercasing, where a real
        // dictionary server covers its whole language; any other word, or any language but en and
        // es, gets the 404 below.
        String[][] meanings = ENTRIES.getOrDefault(lang, Map.of()).get(word.trim().toLowerCase());
        if (meanings == null) {
            return StandInServers.Answer.text(404, "application/json",
                    "{\"title\":\"No Definitions Found\",\"message\":\"No definitions for " + word.replace("\"", "")
                            + "\",\"resolution\":\"Try another word.\"}");
        }
        List<String> items = new ArrayList<>();
        for (String[] m : meanings) {
            List<String> synonyms = new ArrayList<>();
            for (String s : m[3].split(",")) if (!s.isEmpty()) synonyms.add(TranslationStandIn.Json.string(s));
            items.add("{\"partOfSpeech\":" + TranslationStandIn.Json.string(m[0]) + ",\"definitions\":[{\"definition\":"
                    + TranslationStandIn.Json.string(m[1])
                    + (m[2].isEmpty() ? "" : ",\"example\":" + TranslationStandIn.Json.string(m[2]))
                    + ",\"synonyms\":[" + String.join(",", synonyms) + "],\"antonyms\":[]}]}");
        }
        return StandInServers.Answer.text(200, "application/json",
                "[{\"word\":" + TranslationStandIn.Json.string(word.trim().toLowerCase()) + ",\"meanings\":["
                        + String.join(",", items) + "]}]");
    }
}
