package app.model

import com.alsabex.quilt.repo.model.etc.ReferralOption

/**
 * Body of quilt/settings/referral-options: the share options offered in the referral sheet.
 */
typealias ReferralOptions = List<ReferralOption>
