/*
 * Lists line statuses with the raw strings TelcoInfo.status matches against; contains returns
 * false only for null.
 */
package com.alsabex.modules.login.api.model.user

enum class TelcoStatus(val value: String) {
  ACTIVE("Active"),
  GRACE("Grace"),
  SUSPENDED("Suspend"),
  INACTIVE("Inactive");

  companion object {
    fun contains(status: TelcoStatus?): Boolean =
      status?.let {
        TelcoStatus.values().contains(status)
      } ?: false

    fun isActive(status: TelcoStatus?): Boolean = status == ACTIVE
  }
}
