/*
 * Base view model that runs requests and reports their progress through loadState, which
 * LoadingObserver and ListObserver watch.
 */
package cn.torrivex.id_photo.base.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

open class BaseVm : ViewModel() {
    private val _loadState = MutableLiveData<LoadState>()

    val loadState: LiveData<LoadState>
        get() = _loadState

    /**
     * Runs block in viewModelScope (main thread), setting loadState to Loading, then Success, or
     * Error with the exception's message. Cancellation (the view model cleared) sets no state.
     */
    fun loadingLaunch(block: suspend () -> Unit) {
        // Each call launches its own coroutine. Two requests running at once share the one
        // loadState, so observers see their states interleaved.
        viewModelScope.launch {
            // Set before block starts, so observers always see Loading before the outcome.
            _loadState.value = LoadState.Loading
            try {
                block()
                _loadState.value = LoadState.Success
            } catch (e: CancellationException) {
                // Rethrown so the coroutine ends as cancelled. Without this, the Exception branch
                // below would report a cancelled request as an error.
                throw e
            } catch (e: Exception) {
                _loadState.value = LoadState.Error(e.message)
            }
        }
    }
}
