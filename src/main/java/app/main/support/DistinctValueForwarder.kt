package app.main.support

import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData

/**
 * Forwards every value to [target], skipping a value equal to the last forwarded one.
 */
class DistinctValueForwarder<T>(
    val target: MutableLiveData<T>
) : Observer<T> {
    var initialized = false
    var lastValue: T? = null

    override fun onChanged(value: T) {
        // The first value is always forwarded, even null, because lastValue starts as null and
        // could otherwise match it.
        val newValue = !initialized || value != lastValue
        initialized = true
        if (newValue) {
            lastValue = value
            target.postValue(value)
        }
    }
}
