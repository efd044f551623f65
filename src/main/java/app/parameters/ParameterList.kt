/*
 * Wraps a list of values and prints it as DefinitionParameters followed by the text that w0 builds
 * from the list.
 */
package app.parameters

import jo.w0

open class ParameterList(
  val _values: List<Any?> = ArrayList(),
) {
  override fun toString(): String {
    return "DefinitionParameters" + _values.w0()
  }
}
