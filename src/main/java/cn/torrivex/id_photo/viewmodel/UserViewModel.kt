/*
 * Connects the user screens to UserRepository: each public method starts one repository flow and
 * copies every value it emits into a LiveData that screens observe. No method waits for or returns
 * a result; callers observe the matching getter. Some holders are shared, so an observer sees only
 * the latest value whatever call produced it, and nothing here clears userInfo after logout or
 * account deletion.
 */
package cn.torrivex.id_photo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import cn.torrivex.id_photo.base.vm.BaseVm
import cn.torrivex.id_photo.data.User
import cn.torrivex.id_photo.data.repository.UserRepository
import cn.torrivex.id_photo.data.response.CommonResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest

class UserViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val userRepository: UserRepository
) : BaseVm() {

    /**
     * The mutable holders stay private and views observe the read-only getters, so only this view
     * model publishes results. Every call runs through loadingLaunch, so a failure reaches the
     * screens as loadState's error and the holder keeps its old value.
     */
    private val _userInfo = MutableLiveData<User?>()
    private val _user = MutableLiveData<User>()
    private val _userLatestInfo = MutableLiveData<User>()
    /**
     * Written by sendSmsCode, sendOldSmsCode and sendNewSmsCode alike, so the screen can tell them
     * apart only by which call it made last.
     */
    private val _sendResult = MutableLiveData<CommonResponse>()
    private val _verifyResult = MutableLiveData<CommonResponse>()
    private val _verifyNewResult = MutableLiveData<CommonResponse>()
    private val _modifyPwdResult = MutableLiveData<CommonResponse>()
    private val _editState = MutableLiveData<User>()
    private val _uploadUrl = MutableLiveData<String>()
    private val _loginOutState = MutableLiveData<Boolean>()
    private val _destroyResult = MutableLiveData<CommonResponse>()
    private val _submitState = MutableLiveData<CommonResponse>()

    /**
     * The stored user; null when nobody is logged in.
     */
    val userInfo: LiveData<User?>
        get() = _userInfo

    /**
     * A user just logged in (password, code or one-click) or verified by phone and code.
     */
    val user: LiveData<User>
        get() = _user

    /**
     * The user fresh from the server, already stored.
     */
    val userLatestInfo: LiveData<User>
        get() = _userLatestInfo

    val sendResult: LiveData<CommonResponse>
        get() = _sendResult

    val verifyResult: LiveData<CommonResponse>
        get() = _verifyResult

    val verifyNewResult: LiveData<CommonResponse>
        get() = _verifyNewResult

    val modifyPwdResult: LiveData<CommonResponse>
        get() = _modifyPwdResult

    val editState: LiveData<User>
        get() = _editState

    /**
     * The URL the server serves an uploaded avatar at.
     */
    val uploadUrl: LiveData<String>
        get() = _uploadUrl

    val loginOutState: LiveData<Boolean>
        get() = _loginOutState

    val destroyResult: LiveData<CommonResponse>
        get() = _destroyResult

    val submitState: LiveData<CommonResponse>
        get() = _submitState

    fun loadUser() {
        loadingLaunch({
            // collectLatest returns only when the flow completes, so a flow that keeps emitting
            // keeps updating userInfo for as long as the launch runs.
            userRepository.getUser().collectLatest {
                // setValue must run on the main thread, so these flows have to be collected there.
                _userInfo.value = it
            }
        })
    }

    fun loadUserInfo() {
        loadingLaunch({
            userRepository.getUserInfo().collectLatest {
                // userLatestInfo first, then userInfo, so observers of either one see the
                // refreshed user without a second request.
                _userLatestInfo.value = it
                _userInfo.value = it
            }
        })
    }

    fun sendSmsCode(phone: String) {
        loadingLaunch({
            userRepository.sendSmsCode(phone).collectLatest {
                _sendResult.value = it
            }
        })
    }

    fun login(phone: String, pwdOrCode: String, isCodeLogin: Boolean) {
        loadingLaunch({
            userRepository.login(phone, pwdOrCode, isCodeLogin).collectLatest {
                _user.value = it
            }
        })
    }

    fun oneClickLogin(token: String, gyuid: String, phone: String) {
        loadingLaunch({
            userRepository.oneClickLogin(token, gyuid, phone).collectLatest {
                _user.value = it
            }
        })
    }

    fun verifyPhone(phone: String, code: String) {
        loadingLaunch({
            // A passed phone check also lands in user, not verifyResult, so it reaches the same
            // observer as a sign-in.
            userRepository.verifyPhone(phone, code).collectLatest {
                _user.value = it
            }
        })
    }

    fun modifyPwd(pwd: String, confirmPwd: String) {
        loadingLaunch({
            // pwd and confirmPwd go to the repository as given; nothing here compares them.
            userRepository.modifyPwd(pwd, confirmPwd).collectLatest {
                _modifyPwdResult.value = it
            }
        })
    }

    fun clearUser() {
        loadingLaunch({
            userRepository.clearUser().collectLatest {
                // userInfo is left as it was, so screens watching it still show the old user until
                // loadUser runs again.
                _loginOutState.value = it
            }
        })
    }

    fun destroyAccount() {
        loadingLaunch({
            userRepository.destroyAccount().collectLatest {
                // Like clearUser, this leaves userInfo untouched.
                _destroyResult.value = it
            }
        })
    }

    fun uploadImageFile(filePath: String) {
        loadingLaunch({
            userRepository.uploadImageFile(filePath).collectLatest {
                // Only publishes the URL; nothing here writes it into the profile.
                _uploadUrl.value = it
            }
        })
    }

    fun editUserInfo(name: String, avatar: String) {
        loadingLaunch({
            userRepository.editUserInfo(name, avatar).collectLatest {
                // editState gets the returned user, but userInfo does not; loadUser or
                // loadUserInfo refreshes it.
                _editState.value = it
            }
        })
    }

    fun verifyOldPhone(code: String) {
        loadingLaunch({
            userRepository.verifyOldPhone(code).collectLatest {
                // Old-phone and new-phone checks have their own holders, unlike the code sends,
                // which share sendResult.
                _verifyResult.value = it
            }
        })
    }

    fun verifyNewPhone(phone: String, code: String) {
        loadingLaunch({
            userRepository.verifyNewPhone(phone, code).collectLatest {
                _verifyNewResult.value = it
            }
        })
    }

    fun sendOldSmsCode() {
        loadingLaunch({
            userRepository.sendOldSmsCode().collectLatest {
                _sendResult.value = it
            }
        })
    }

    fun sendNewSmsCode(phone: String) {
        loadingLaunch({
            userRepository.sendNewSmsCode(phone).collectLatest {
                _sendResult.value = it
            }
        })
    }

    fun submitFeedback(title: String, content: String) {
        loadingLaunch({
            userRepository.submitFeedback(title, content).collectLatest {
                // The raw response is published as is; whether it succeeded is for the observer to
                // decide.
                _submitState.value = it
            }
        })
    }
}
