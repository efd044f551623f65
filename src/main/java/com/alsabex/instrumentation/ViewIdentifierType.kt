/*
 * Enum constants spelled in lowercase or camelCase, so name() and valueOf() use exactly these
 * texts, and ordinals follow declaration order.
 */
package com.alsabex.instrumentation

enum class ViewIdentifierType {
    event,
    uuid,
    url,
    reward,
    eventfilter,
    pollingGame,
    like,
    unlike,
    buttonHelpChat,
    answer,
    boost,
    addon,
    socialShare,
    movieDetails,
    movieSearch,
    helpSearch,
    helpSearchResult,
    /**
     * Two constants share this line, and movies still follows deeplink in ordinal order.
     */
    deeplink, movies,
    cinemaPreferences,
    entryPoints,
    featured,
    banner,
    moviesWebTracking,
    giveAways,
    notification,
    gameId,
    modal,
    sphere,
    sphereOnboarding,
    promotionId,
    referral,
    subscriptionFeedback,
    unlimitedXP,
    unlimitedDataRollover,
    registration,
    wfhSpecial,
    sistic,
    shop,
    insurancePA,
    applyCode,
    referralbanner
}
