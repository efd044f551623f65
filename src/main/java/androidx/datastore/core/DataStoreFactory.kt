package androidx.datastore.core

import b1.d_2
import b1.h_2

import bp.w_2

import d0.c_2

import java.io.File

object DataStoreFactory {
    /**
     * Creates a SingleProcessDataStore that runs the given migrations when it is first initialized.
     *
     * @param serializer The serializer for `T`.
     * @param api Not used; a new default corruption handler is always installed.
     * @param migrations The migrations to run at initialization
     * @param scope all created flows will run on this scope.
     * @param produceFile functional to produce file.
     */
    @JvmStatic
    fun <T : Any> create(
        serializer: h_2<T>,
        api: c_2?,
        migrations: List<DataMigration<T>>,
        scope: w_2,
        produceFile: () -> File
    ): d_2<T> {
        // Each call gets a fresh corruption handler.
        val corruptionHandler = c1.a_2<T>()
        // The migrations become the only init task, so they run before the store's first read or
        // write.
        val initTasks = c_2.I(DataMigrationInitializer.getInitializer(migrations))
        return SingleProcessDataStore(produceFile, serializer, initTasks, corruptionHandler, scope)
    }
}
