/*
 * Picks the inject overload by the fragment's runtime type. A subclass that is none of the three
 * listed types is attached with nothing injected.
 */
package app.ui.convert

import android.content.Context
import app.base.BaseFragment
import app.di2.AppClassBase
import app.injection.ConvertFragmentInjector

/**
 * The base of the text-conversion tabs (Hilt's Hilt_DecorateFrag and its siblings): injects the
 * tab's fields from the app-wide component when it is attached, before its view is made.
 */
abstract class ConvertBaseFragment : BaseFragment() {

    override fun onAttach(context: Context) {
        // Either cast throws if the application or its component is of another type.
        val injector = (context.applicationContext as AppClassBase).component as ConvertFragmentInjector
        when (this) {
            is CodecFragment -> injector.inject(this)
            is DecorateFrag -> injector.inject(this)
            is StylishFrag -> injector.inject(this)
        }
        // Injection comes before super.onAttach, so fields are set before any later lifecycle
        // step.
        super.onAttach(context)
    }
}
