// Stand-in for the AI chat server (no real one is reachable here): a plain JDK HTTP server on
// 127.0.0.1 that answers POST .../chat/completions the way app.chat.usecase.ChatUseCase reads it.
// The reply is built from the request: it answers the last user message, speaking as the persona
// and in the language that the system instruction asks for. With "stream": true it sends the
// reply as server-sent events ("data: {chunk}" lines, one word each, then "data: [DONE]").
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.net.InetSocketAddress

class AiChatServer private constructor(private val server: HttpServer) {
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/v1/"

    fun stop() = server.stop(0)

    companion object {
        fun start(port: Int = 0): AiChatServer {
            val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            server.createContext("/") { exchange -> exchange.use { handle(it) } }
            server.start()
            return AiChatServer(server)
        }

        @JvmStatic
        fun main(args: Array<String>) {
            println("AI chat stand-in at " + start(args.firstOrNull()?.toInt() ?: 8093).baseUrl)
        }

        private fun handle(exchange: HttpExchange) {
            val request = try {
                Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject
            } catch (e: Exception) {
                null
            }
            val messages = request?.get("messages") as? JsonArray
            if (exchange.requestMethod != "POST" || !exchange.requestURI.path.endsWith("/chat/completions") || messages.isNullOrEmpty()) {
                exchange.sendResponseHeaders(400, -1)
                return
            }
            val reply = reply(messages.map { it.jsonObject })
            if (request["stream"]?.jsonPrimitive?.boolean == true) {
                exchange.responseHeaders.add("Content-Type", "text/event-stream")
                exchange.sendResponseHeaders(200, 0)
                val out = exchange.responseBody
                fun send(data: String) = out.write("data: $data\n\n".encodeToByteArray()).also { out.flush() }
                send(chunk(buildJsonObject { put("role", "assistant") }))
                Regex("\\S+\\s*").findAll(reply).forEach { word -> send(chunk(buildJsonObject { put("content", word.value) })) }
                send("[DONE]")
            } else {
                val body = buildJsonObject {
                    put("choices", buildJsonArray {
                        add(buildJsonObject {
                            put("message", buildJsonObject { put("role", "assistant"); put("content", reply) })
                        })
                    })
                }.toString().encodeToByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.write(body)
            }
        }

        private fun chunk(delta: JsonObject) =
            buildJsonObject { put("choices", buildJsonArray { add(buildJsonObject { put("delta", delta) }) }) }.toString()

        /** Persona and language come from the system messages, the question from the last message. */
        private fun reply(messages: List<JsonObject>): String {
            fun text(m: JsonObject) = m["content"]?.jsonPrimitive?.content.orEmpty()
            val system = messages.filter { it["role"]?.jsonPrimitive?.content == "system" }.joinToString(" ") { text(it) }
            val persona = Regex("like you are an? (.+?) in this language", RegexOption.IGNORE_CASE).find(system)?.groupValues?.get(1)
            val language = Regex("(?:respond in|in this language) (\\S+)", RegexOption.IGNORE_CASE).find(system)?.groupValues?.get(1)
            val question = text(messages.last())
            val turn = messages.count { it["role"]?.jsonPrimitive?.content == "user" }
            return (if (persona != null) "Speaking as $persona" else "Answering") +
                (if (language != null) " in $language" else "") +
                " (turn $turn): you asked \"$question\", ${question.split(Regex("\\s+")).count { it.isNotEmpty() }} words."
        }
    }
}
