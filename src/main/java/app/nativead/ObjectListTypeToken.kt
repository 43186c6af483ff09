/*
 * Captures the generic type ArrayList<Any> as a Gson TypeToken, so the type is kept at runtime.
 */
package app.nativead

import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class ObjectListTypeToken : TypeToken<ArrayList<Any>>()
