/*
 * Writes ready-made dependencies into the fields of the three conversion tabs, with one static
 * method per tab. Each call overwrites the earlier values of those fields.
 */
package app.injection;

import android.content.ClipboardManager;

import app.binding.ChatBinding;
import app.binding.SearchBarBinding;
import app.ui.convert.CodecFragment;
import app.ui.convert.DecorateFrag;
import app.ui.convert.StylishFrag;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * Direct setters for the text-conversion tabs' injected fields, with no check on the values passed.
 */
public final class ConvertFieldInjector {
    /**
     * The codec tab takes only its binding and the main dispatcher, with no clipboard and no
     * background dispatcher.
     */
    public static void injectCodec(CodecFragment target, ChatBinding binding,
                                   MainCoroutineDispatcher mainDispatcher) {
        target.binding = binding;
        target.mainCoroutineDispatcher = mainDispatcher;
    }

    /**
     * MainCoroutineDispatcher is a CoroutineDispatcher, so passing the main dispatcher as
     * ioDispatcher still compiles; argument order is not checked.
     */
    public static void injectDecorate(DecorateFrag target, ChatBinding binding, ClipboardManager clipboardManager,
                                      CoroutineDispatcher ioDispatcher, MainCoroutineDispatcher mainDispatcher) {
        target.binding = binding;
        target.clipboardManager = clipboardManager;
        target.coroutineDispatcher = ioDispatcher;
        target.mainCoroutineDispatcher = mainDispatcher;
    }

    /**
     * Works like the decorate setter, but Stylish takes a SearchBarBinding instead of a
     * ChatBinding.
     */
    public static void injectStylish(StylishFrag target, SearchBarBinding binding, ClipboardManager clipboardManager,
                                     CoroutineDispatcher ioDispatcher, MainCoroutineDispatcher mainDispatcher) {
        target.binding = binding;
        target.clipboardManager = clipboardManager;
        target.coroutineDispatcher = ioDispatcher;
        target.mainCoroutineDispatcher = mainDispatcher;
    }
}
