package itemclick

import androidx.lifecycle.MutableLiveData

/** The clicked row's item, for the list screen to observe. */
class ObservableItemClick<T> : MutableLiveData<T>()
