package app.files.extension

/** The missing base of FileExtensionUtils; nothing calls a member of its own. */
open class FileUtilsBase
