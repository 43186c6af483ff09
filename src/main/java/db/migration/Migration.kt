package db.migration

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.driver.SupportSQLiteConnection

/**
 * A migration step from startVersion to endVersion; subclasses override whichever migrate overload
 * their database setup calls.
 */
abstract class Migration(
    @JvmField val startVersion: Int,
    @JvmField val endVersion: Int,
) {

    /**
     * Override this function in order to provide an implementation of the in-between migration
     * from [startVersion] to [endVersion] when a [androidx.sqlite.SQLiteDriver] isn't provided.
     *
     * @param db A [SupportSQLiteDatabase] instance to run the migration on.
     */
    open fun migrate(db: SupportSQLiteDatabase) {
        throw NotImplementedError(
            "Migration functionality with a SupportSQLiteDatabase (without a " +
                    "provided SQLiteDriver) requires overriding the migrate(SupportSQLiteDatabase) function.",
        )
    }

    /**
     * Migrates from [startVersion] to [endVersion] on the [connection]. Unless overridden, only a
     * connection that wraps a [SupportSQLiteDatabase] is supported.
     */
    open fun migrate(connection: SQLiteConnection) {
        // Only a SupportSQLiteConnection can be bridged to the SupportSQLiteDatabase overload;
        // other connections require overriding this function.
        if (connection !is SupportSQLiteConnection) {
            throw NotImplementedError(
                "Migration functionality with a provided SQLiteDriver requires overriding the " +
                        "migrate(SQLiteConnection) function.",
            )
        } else {
            // Unless that overload is overridden too, this call throws NotImplementedError.
            migrate(connection.db)
        }
    }
}
