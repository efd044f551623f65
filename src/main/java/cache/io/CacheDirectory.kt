/*
 * Ensures the cache directory exists, logging only when mkdirs creates it.
 */
package cache.io

import logging.Logger2
import java.io.File

class CacheDirectory(val dir: File) {

    init {

        if (dir.mkdirs()) {
            Logger2.log("initializing cache dir: ${dir.path}")
        }
    }
}
