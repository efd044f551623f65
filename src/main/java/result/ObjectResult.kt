/*
 * A ResultViewModel typed to Any; its internal constructor limits creation to this module.
 */
package result

import app.viewmodel.ResultViewModel

class ObjectResult internal constructor() : ResultViewModel<Any>()
