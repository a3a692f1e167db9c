package cn.torrivex.id_photo.ui.camera

/**
 * Suspend action that shows the fragment's "processing" loading indicator.
 */
internal class CaptureLoadingAction(private val fragment: Camera2BasicFragment) : suspend () -> Unit {
    override suspend fun invoke() {
        fragment.showLoading("处理中...")
    }
}
