package dependency

/**
 * The services the email login screen is given through Koin. It reads nothing from them yet.
 */
interface ServiceDependency
