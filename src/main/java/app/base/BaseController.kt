package app.base

/**
 * Base of the app's small preference-backed controllers.
 */
abstract class BaseController
