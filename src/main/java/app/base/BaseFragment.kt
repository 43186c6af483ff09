package app.base

import ads.splash.InterstitialShowController
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.nativead.NetworkChecker
import app.storage.AppPrefs

abstract class BaseFragment : ComponentFragment() {

    lateinit var mActivity: FragmentActivity
    lateinit var myPref: AppPrefs
    lateinit var internetController: NetworkChecker
    lateinit var interAppController: InterstitialShowController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireActivity throws if the fragment is not attached, and mActivity cannot be used
        // before this line.
        mActivity = requireActivity()

    }


}
