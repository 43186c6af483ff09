/*
 * Declares one inject overload per conversion tab; the target's compile-time type decides which
 * one runs.
 */
package app.injection;

import app.ui.convert.CodecFragment;
import app.ui.convert.DecorateFrag;
import app.ui.convert.StylishFrag;

/**
 * Contract for supplying dependencies to the text-conversion tabs passed as target.
 */
public interface ConvertFragmentInjector {
    void inject(CodecFragment target);

    void inject(DecorateFrag target);

    void inject(StylishFrag target);
}
