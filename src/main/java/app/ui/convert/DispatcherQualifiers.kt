package app.ui.convert

import javax.inject.Qualifier

/** The IO dispatcher (AppProvidersModule.provideIoDispatcher). */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IoDispatcher

/** The main dispatcher that the convert tabs hand their results over on. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MainDispatcher
