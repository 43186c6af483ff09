package app.ui.convert

/** StylishFrag's base: injected like the other conversion tabs. */
abstract class StylishBaseFragment : ConvertBaseFragment()
