/*
 * Wraps an Application so it can be passed around as one object.
 */
package analytics.viewmodel

import android.app.Application

class ApplicationHolder(val application: Application)
