/*
 * Holds one AccountApiV4 instance, exposed read-only as accountApiV4.
 */
package app.listeners4

import app.api.AccountApiV4

class AccountApiHolder(val accountApiV4: AccountApiV4)
