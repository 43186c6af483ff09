package app.nativead

import java.util.ArrayList

/**
 * Declares no members; all behaviour comes from the superclass with the type argument
 * ArrayList<Any>.
 */
class ObjectListTypeToken : x6.a_2<ArrayList<Any>>()
