/*
 * Request states that BaseVm posts and that the observers turn into dialogs, list updates and
 * toasts.
 */
package cn.torrivex.id_photo.base.vm

/**
 * State of the request BaseVm.loadingLaunch runs: Loading, then Success or Error.
 */
sealed class LoadState {
    /**
     * These are objects, so every Loading and every Success is the same instance and carries no
     * data.
     */
    object Loading : LoadState()
    object Success : LoadState()

    /**
     * message is the failure's message: the server's text for a refused request.
     */
    class Error(val message: String?) : LoadState()
}
