/*
 * Loads the floating broadcast list once when the view model is created, then steps a
 * Compose-observed index through it on a timer that CountBadge reads.
 */
package app.home

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope

import app.api.ApiClient

import com.zentanex.social.bean.HomeBroadcast

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import livedata.SimpleLiveData

import network.toJsonModel

class BroadcastViewModel : androidx.lifecycle.ViewModel() {
    /**
     * Starts at -1 so nothing shows before the first tick.
     */
    var count by mutableStateOf(-1)
    private val countLiveData = SimpleLiveData<Int>()
    var broadcasts = mutableStateListOf<HomeBroadcast>()
    var animateJob: Job? = null
    init {
        viewModelScope.launch {
            val model = ApiClient.getInstance().service.getFloatingList().toJsonModel()
            val data = model?.data
            // A null model or null data leaves the list empty and starts no timer.
            if (data != null) {
                broadcasts.addAll(data)
                animateJob?.cancel()
                // Step to the next broadcast every 3.56 s until the list is exhausted
                animateJob = viewModelScope.launch {
                    // With 3 items, count goes -1, 0, 1, 2, 3 over four ticks, so each item shows
                    // for 3.56 s and the loop stops at 3, leaving the badge empty.
                    while (count < broadcasts.size) {
                        delay(3560L)
                        count += 1
                    }
                }
            }
        }
    }
}
