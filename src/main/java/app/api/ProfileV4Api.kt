package app.api

/**
 * Retrofit service for the v4 profile endpoints. No call of it is left in this copy of the app:
 * the repositories that hold it use ProfileImageApi and UserServiceApi instead.
 */
interface ProfileV4Api
