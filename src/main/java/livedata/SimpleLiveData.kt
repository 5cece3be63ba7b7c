/*
 * A plain MutableLiveData subclass that adds no members of its own.
 */
package livedata

import androidx.lifecycle.MutableLiveData

class SimpleLiveData<T> : MutableLiveData<T>()
