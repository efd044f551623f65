package device

/**
 * The payment preferences (file "payment_pref").
 */
interface PaymentSettings
