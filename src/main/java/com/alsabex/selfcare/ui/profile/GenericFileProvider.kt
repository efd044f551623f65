package com.alsabex.selfcare.ui.profile

import androidx.core.content.FileProvider

/**
 * Shares the camera's temporary profile picture file (authority "<package>.ui.profile.GenericFileProvider").
 */
class GenericFileProvider : FileProvider()
