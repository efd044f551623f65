/*
 * Keeps the base rendering, which logs an error and yields no view.
 */
package addon.sections

class StubSectionC : BaseSection()
