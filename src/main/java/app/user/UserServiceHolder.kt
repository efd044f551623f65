/*
 * Wraps a UserServiceApi instance so it can be passed around as one object.
 */
package app.user

import app.network2.UserServiceApi

class UserServiceHolder(val userService: UserServiceApi)
