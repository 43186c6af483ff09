package app.coroutines

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

object CoroutineIntrinsics : SuspendBase() {

    @JvmStatic
    fun coroutineSuspended(): Any {
        // The shared marker a suspend function returns when it suspends.
        return COROUTINE_SUSPENDED
    }
}
