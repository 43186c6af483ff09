package app.base

import ads.splash.InterstitialShowController
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.di2.AppClassBase
import app.nativead.NetworkChecker
import app.storage.AppPrefs

abstract class BaseFragment : Fragment() {

    lateinit var mActivity: FragmentActivity
    lateinit var myPref: AppPrefs
    lateinit var internetController: NetworkChecker
    lateinit var interAppController: InterstitialShowController

    /**
     * ViewModels whose constructors take arguments come from the app-wide component; the others
     * from the default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = (requireActivity().application as AppClassBase).component.viewModelFactory(super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The shared fields come from the app-wide component before anything reads them.
        with((requireActivity().application as AppClassBase).component) {
            myPref = appPrefsProvider.get()
            internetController = networkCheckerProvider.get()
            interAppController = interstitialShowController()
        }
        super.onCreate(savedInstanceState)
        // requireActivity throws if the fragment is not attached, and mActivity cannot be used
        // before this line.
        mActivity = requireActivity()

    }


}
