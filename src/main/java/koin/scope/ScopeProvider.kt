/*
 * Contract for anything that can hand out a ModuleLoader through getScopeHandle.
 */
package koin.scope

import modules.ModuleLoader

interface ScopeProvider {

    fun getScopeHandle(): ModuleLoader
}
