/*
 * Flattens a list of modules and their dependencies into an ordered set. It then passes each
 * module with the skip flag to moduleInstaller.b and adds its packages to moduleInstaller.d. Only
 * after every module has been through that step are the types of each module added to the
 * registry.
 */
package modules

import androidx.navigation.i_2
import java.util.concurrent.ConcurrentHashMap
import logging.DefaultLogger
import logging.Logger
import module.Module
import registry.ModuleKind

class ModuleLoader {
    private val registry = ModuleKind(this)
    private val moduleInstaller = i_2(this)
    private val moduleCache = ConcurrentHashMap<Any, Any>()
    var logger: Logger = DefaultLogger()

    fun loadModules(modules: List<Module>, skip: Boolean) {
        var remaining = modules
        var result: Set<Module> = setOf()

        // Depth-first walk. For A depending on B and C, the visit order is A, B, C, then the rest
        // of the list. The set drops duplicates and keeps the order in which modules were first
        // added.
        while (remaining.isNotEmpty()) {
            val head = remaining.firstOrNull()
                ?: throw IllegalStateException(
                    "Flatten - No head element in list".toString()
                )

            remaining = remaining.subList(1, remaining.size)

            if (head.dependencies.isEmpty()) {
                result += head
                continue
            }

            // Dependencies go ahead of the remaining siblings so they are visited next, while the
            // module itself is recorded before them.
            remaining = head.dependencies + remaining
            result = result + head
        }

        // Runs in the set's insertion order, so each module comes before its dependencies.
        result.forEach {
            moduleInstaller.b(it, skip)
            moduleInstaller.d.addAll(it.packages)
        }

        result.forEach {
            registry.types.addAll(it.types)
        }
    }

}
