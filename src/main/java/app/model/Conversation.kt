/*
 * Mutable data holder for one record with two texts, two integer languages, date and time strings
 * and a person type.
 */
package app.model

data class Conversation(
    var cid:Long=0L,
    var convDate: String="",
    var convTime:String="",
    var personType:Int=0,
    var languageFirst:Int=0,
    var languageSecond:Int=0,
    var textFirst:String="",
    var textSecond:String=""
)
