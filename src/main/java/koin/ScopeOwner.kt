package koin

import org.koin.core.scope.Scope

/**
 *  Base helpful interface to store current Koin's Scope
 *  @see Scope
 */
interface ScopeOwner {

    /**
     *  Scope instance reference
     */
    val scope: Scope
}
