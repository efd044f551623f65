/*
 * Requires implementors to expose a Koin Scope and, through ScopeProvider, a ModuleLoader handle.
 */
package koin.scope

import org.koin.core.scope.Scope

interface KoinScopeOwner : ScopeProvider {

    val scope: Scope
}
