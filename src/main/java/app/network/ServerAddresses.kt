/*
 * Keeps three mutable base addresses in one shared singleton; whatever a caller assigns is what
 * every later read sees.
 */
package app.network

/**
 * Base addresses of the servers that the translation and dictionary code calls, one setting each;
 * the defaults are the addresses the code names. Tests and the start command point them at the
 * stand-in servers (stubs/standin). The speech address is TtsUrlBuilder.baseUrl.
 */
object ServerAddresses {
    @JvmField var translate = "https://translate.google.com"
    @JvmField var translateClients = "https://clients4.google.com"
    @JvmField var dictionary = "https://api.dictionaryapi.dev"
}
