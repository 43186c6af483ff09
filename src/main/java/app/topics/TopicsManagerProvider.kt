/*
 * Wraps a w_2 instance. create returns null when w_2.a.a gives none for the context.
 * getTopicsAsync runs the request in async on a new main-dispatcher scope and returns whatever
 * A0.b_2.c produces from the resulting Deferred.
 */
package app.topics

import E0.c_2
import E0.i_2
import E0.w_2
import android.content.Context
import d5.d_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

abstract class TopicsManagerProvider {
    abstract fun getTopicsAsync(request: c_2): d_2<i_2>

    class CommonApiJavaImpl(
        val topicsManager: w_2
    ) : TopicsManagerProvider() {
        override fun getTopicsAsync(request: c_2): d_2<i_2> {
            // Each call makes its own scope, which is not bound to any lifecycle.
            val coroutineScope = CoroutineScope(Dispatchers.Main)
            val deferredTask = coroutineScope.async { topicsManager.a(request) }
            return A0.b_2.c(deferredTask, null, 1, null)
        }
    }

    companion object {
        /** Returns null when no topics manager can be obtained for the context. */
        @JvmStatic
        fun create(context: Context): TopicsManagerProvider? =
            w_2.a.a(context)?.let { CommonApiJavaImpl(it) }
    }
}
