package app.model

/**
 * Every field has a default, so a no-argument constructor exists.
 */
data class Conversation(
    var cid:Long=0L,
    var conv_date: String="",
    var conv_time:String="",
    var person_type:Int=0,
    var language_first:Int=0,
    var language_second:Int=0,
    var text_first:String="",
    var text_second:String=""
)
