/*
 * Holds a QuiltApi reference and adds no behaviour of its own.
 */
package app.mapping

class QuiltRepository(val api: QuiltApi)
