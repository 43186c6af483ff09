/*
 * Exposes BaseFragment's mActivity and myPref as hostActivity() and adPrefs() to the native-ad
 * fragments that extend it.
 */
package app.ads2

import androidx.fragment.app.FragmentActivity
import app.base.BaseFragment
import app.storage.AppPrefs

/**
 * Base of the native-ad fragments (NativeAdFragment, SingleNativeFragment): BaseFragment's
 * injected host activity and preferences under the names they call.
 */
abstract class BaseActivityFragment : BaseFragment() {

    fun hostActivity(): FragmentActivity = mActivity

    fun adPrefs(): AppPrefs = myPref
}
