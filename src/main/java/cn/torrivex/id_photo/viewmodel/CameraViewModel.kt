/*
 * Loads the camera screen's size options, color options, access info and matting result from
 * CameraRepository and exposes each as read-only LiveData. Each public method passes a suspending
 * block to BaseVm's loadingLaunch; that block collects a repository flow and writes every emitted
 * value into the matching private MutableLiveData. The four loads are independent and may be
 * called in any order.
 */
package cn.torrivex.id_photo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import cn.torrivex.id_photo.base.vm.BaseVm
import cn.torrivex.id_photo.data.ColorItem
import cn.torrivex.id_photo.data.HsAccessInfo
import cn.torrivex.id_photo.data.Matting
import cn.torrivex.id_photo.data.SizeItem
import cn.torrivex.id_photo.data.repository.CameraRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest

class CameraViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val cameraRepository: CameraRepository
) : BaseVm() {

    /**
     * Only this class can write the mutable backing fields; observers get them through the
     * LiveData getters below.
     */
    private val _sizeList = MutableLiveData<List<SizeItem>>()
    private val _colorList = MutableLiveData<List<ColorItem>>()
    private val _hsAccessInfo = MutableLiveData<HsAccessInfo>()
    private val _mattingInfo = MutableLiveData<Matting>()

    val sizeList : LiveData<List<SizeItem>>
        get() = _sizeList

    val colorList: LiveData<List<ColorItem>>
        get() = _colorList

    val hsAccessInfo: LiveData<HsAccessInfo>
        get() = _hsAccessInfo

    val mattingInfo: LiveData<Matting>
        get() = _mattingInfo

    val paramSizePage = 1
    val paramColorPage = 1

    fun loadSizeList() {
        loadingLaunch({
            // Assigning value is only allowed on the main thread, so the collecting block must run
            // there; each emission replaces the previous list.
            cameraRepository.getSizeList().collectLatest {
                _sizeList.value = it
            }
        })
    }

    fun loadColorList() {
        loadingLaunch({
            cameraRepository.getColorList().collectLatest {
                _colorList.value = it
            }
        })
    }

    fun loadHsAccessInfo() {
        loadingLaunch({
            cameraRepository.getHsAccessInfo().collectLatest {
                _hsAccessInfo.value = it
            }
        })
    }

    fun matting(storeUri:String) {
        loadingLaunch({
            // storeUri goes to the repository as is; each emitted Matting overwrites the last
            // result.
            cameraRepository.matting(storeUri).collectLatest {
                _mattingInfo.value = it
            }
        })
    }

}
