package androidx.datastore.core

import b1.f_2

class DataMigrationInitializer<T> {
    companion object {
        /** Wraps [migrations] into an init task for a data store. */
        fun <T> getInitializer(migrations: List<DataMigration<T>>): suspend (api: f_2<T>) -> Unit =
            { api -> runMigrations(migrations, api) }

        /**
         * Applies all migrations in one update and then runs every collected cleanup.
         *
         * All cleanups run even if some of them fail; the first failure is thrown
         * afterwards with the later ones added as suppressed.
         *
         * @param migrations the migrations to apply in order
         * @param api the initializer api used to update the stored data
         */
        private suspend fun <T> runMigrations(
            migrations: List<DataMigration<T>>,
            api: f_2<T>
        ) {
            val cleanUps = mutableListOf<suspend () -> Unit>()

            // Every migration runs inside one update. Each migration receives the data returned by
            // the previous one.
            api.a { startingData ->
                migrations.fold(startingData) { data, migration ->
                    if (migration.shouldMigrate(data)) {
                        // Cleanups are collected only for migrations that ran, and they run in
                        // that same order.
                        cleanUps.add { migration.cleanUp() }
                        migration.migrate(data)
                    } else {
                        data
                    }
                }
            }

            // Cleanups run only after the update has finished. If the update throws, none of them
            // run.
            var cleanUpFailure: Throwable? = null
            cleanUps.forEach { cleanUp ->
                try {
                    cleanUp()
                } catch (exception: Throwable) {
                    if (cleanUpFailure == null) {
                        cleanUpFailure = exception
                    } else {
                        cleanUpFailure!!.addSuppressed(exception)
                    }
                }
            }
            cleanUpFailure?.let { throw it }
        }
    }
}
