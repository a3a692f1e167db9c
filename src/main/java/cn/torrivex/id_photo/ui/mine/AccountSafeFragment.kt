/*
 * Account settings screen that lets the user rename, change the password, change the bound phone,
 * pick a new avatar, log out or delete the account. Rename, password and phone rows only navigate
 * to other destinations, while the other actions go through UserViewModel and its LiveData. An
 * avatar change runs permission request, gallery picker, onActivityResult, file-path lookup and
 * upload, and the returned URL is saved together with the cached username. Deleting the account
 * ends in clearUser, and the loginOutState observer then clears all activities and restarts at
 * MainActivity.
 */
package cn.torrivex.id_photo.ui.mine

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import cn.torrivex.id_photo.R
import cn.torrivex.id_photo.base.MyApplication
import cn.torrivex.id_photo.base.vm.LoadingObserver
import cn.torrivex.id_photo.databinding.FragmentAccountSafeBinding
import cn.torrivex.id_photo.ui.MainActivity
import cn.torrivex.id_photo.util.PermissionUtils
import cn.torrivex.id_photo.util.StatusBarUtils
import cn.torrivex.id_photo.viewmodel.UserViewModel
import cn.torrivex.id_photo.widget.CommonDialog

import com.bumptech.glide.Glide
import com.umeng.analytics.MobclickAgent

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AccountSafeFragment : Hilt_AccountSafeFragment() {
    /**
     * Set in onCreateView, so initView and initData may only run after it, as onViewCreated does.
     */
    private lateinit var binding: FragmentAccountSafeBinding
    private val userViewModel: UserViewModel by viewModels()
    /**
     * Request code passed to the gallery picker; onActivityResult only handles results that carry
     * this value.
     */
    private val PICK_IMAGE_REQUEST = 1
    /**
     * Latest user name from userInfo, empty until the first emission; it is sent back with each
     * uploaded avatar URL so the edit keeps the current name.
     */
    private var username = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAccountSafeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Sizes the top bar's filler view to the status bar height so the title row sits below the
        // status bar.
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(requireContext())
        val layoutParams = binding.topBar.viewStatusFill.layoutParams
        layoutParams.height = statusBarHeight
        binding.topBar.viewStatusFill.layoutParams = layoutParams
        binding.topBar.tvMainTitle.text = "设置"
        // One listener serves all rows and dispatches on the clicked view's id; an id not listed
        // does nothing.
        val onClickListener = View.OnClickListener {
            when (it.id) {
                R.id.linear_modify_user_name -> {
                    findNavController().navigate(R.id.account_safe_to_modify_user_name)
                }
                R.id.linear_modify_photo -> {
                    modifyPhoto()
                }
                R.id.linear_modify_pwd -> {
                    findNavController().navigate(R.id.account_safe_to_modify_pwd)
                }
                R.id.linear_login_out -> {
                    accountLoginOut()
                }
                R.id.linear_change_bind_phone -> {
                    findNavController().navigate(R.id.account_safe_to_current_bind_phone)
                }
                R.id.linear_destroy -> {
                    accountDestroy()
                }
                R.id.iv_back -> {
                    findNavController().navigateUp()
                }
            }
        }
        binding.linearModifyUserName.setOnClickListener(onClickListener)
        binding.linearModifyPhoto.setOnClickListener(onClickListener)
        binding.linearModifyPwd.setOnClickListener(onClickListener)
        binding.linearLoginOut.setOnClickListener(onClickListener)
        binding.linearChangeBindPhone.setOnClickListener(onClickListener)
        binding.linearDestroy.setOnClickListener(onClickListener)
        binding.topBar.ivBack.setOnClickListener(onClickListener)

    }

    private fun modifyPhoto() {
        // Asks for media read access suited to the running Android version: READ_MEDIA_IMAGES and
        // READ_MEDIA_VIDEO on API 33 and newer, READ_EXTERNAL_STORAGE below.
        requestPermissions(0, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_VIDEO
            )
        } else {
            arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        }, object : PermissionUtils.OnPermissionListener {
            override fun onPermissionGranted() {
                // ACTION_PICK on the external images collection with an image MIME type opens a
                // gallery chooser limited to images.
                val pickImageIntent = Intent(Intent.ACTION_PICK)
                pickImageIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                startActivityForResult(pickImageIntent, PICK_IMAGE_REQUEST)
            }
            override fun onPermissionDenied() {
                val commonDialog = CommonDialog(requireContext(), R.style.CustomDialog)
                commonDialog.setType(1)
                commonDialog.setTitle("温馨提示")
                commonDialog.setContent("当前应用缺少必要权限，该功能暂时无法使用。如若需要，请单击【确定】按钮前往设置中心进行权限授权。")
                commonDialog.setAgree {
                    commonDialog.dismiss()
                    // On agree, opens this app's system details page, addressed by a package: URI,
                    // so the user can grant the permission by hand.
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri: Uri = Uri.parse("package:${context!!.packageName}")
                    intent.data = uri
                    context!!.startActivity(intent)
                }
                commonDialog.setDisagree {
                    commonDialog.dismiss()
                }
                commonDialog.show()
            }
        })
    }

    private fun accountLoginOut() {
        val commonDialog = CommonDialog(requireContext(), R.style.CustomDialog)
        commonDialog.setType(0)
        commonDialog.setTitle("是否退出登录？")
        commonDialog.setAgree {
            commonDialog.dismiss()
            // Only clears the user; the restart is done by the loginOutState observer in initData.
            userViewModel.clearUser()
        }
        commonDialog.setDisagree {
            commonDialog.dismiss()
        }
        commonDialog.show()
    }

    private fun accountDestroy() {
        val commonDialog = CommonDialog(requireContext(), R.style.CustomDialog)
        commonDialog.setType(1)
        commonDialog.setTitle("温馨提示")
        commonDialog.setContent("注销账号后，您的所有用户数据将被删除且无法恢复，请仔细考虑后选择")
        commonDialog.setAgree {
            commonDialog.dismiss()
            // The outcome comes back through destroyResult, observed in initData.
            userViewModel.destroyAccount()
        }
        commonDialog.setDisagree {
            commonDialog.dismiss()
        }
        commonDialog.show()
    }

    @SuppressLint("CheckResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and results for other request codes fall through untouched.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == Activity.RESULT_OK) {
            data?.data?.also { uri ->
                // 通过工具方法获取文件路径
                val filePath = getFilePathFromUri(requireContext(), uri)
                userViewModel.loadState.observe(viewLifecycleOwner, LoadingObserver(requireContext(), dialog, "上传中..."))
                // A null path, meaning no matching row or a failed query, skips both the preview
                // and the upload.
                filePath?.let {
                    // Shows the chosen local file as a circular preview before the upload
                    // finishes.
                    Glide.with(this).load(it).circleCrop().into(binding.ivPhoto)
                    userViewModel.uploadImageFile(filePath) // 上传选择的图片
                }
            }
        }
    }
    /**
     * Reads the MediaStore DATA column for the picked URI and returns the first row's value. The
     * return inside use leaves the function and closes the cursor. A null cursor, an empty result
     * or any thrown exception all give null.
     */
    private fun getFilePathFromUri(context: Context, uri: Uri): String? {
        val contentResolver: ContentResolver = context.contentResolver
        return try {
            val cursor = contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)
            cursor?.use {
                if (it.moveToFirst()) {
                    val columnIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                    return it.getString(columnIndex)
                }
                return null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        userViewModel.loadUser()
        userViewModel.userInfo.observe(viewLifecycleOwner) {
            // A null user or null name gives the text "null" here, because toString is called on
            // the null result.
            username = it?.userName.toString()
            // The avatar value "default" uses the bundled drawable; any other value, null
            // included, is handed to Glide as the image source.
            if (it?.avatar == "default") {
                binding.ivPhoto.setImageResource(R.drawable.ic_default_user_photo)
            } else {
                Glide.with(requireContext()).load(it?.avatar).circleCrop().into(binding.ivPhoto)
            }
            binding.tvPhone.text = it?.phone
        }
        userViewModel.editState.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), "修改成功", Toast.LENGTH_LONG).show()
        }
        // Second step of an avatar change: the URL returned by uploadImageFile is saved as the
        // avatar along with the cached name.
        userViewModel.uploadUrl.observe(viewLifecycleOwner) {
            userViewModel.editUserInfo(username, it)
        }
        // Observed with the view as owner, so each new view of this page (back from a page it
        // opened) replaces the observer instead of adding one more restart. Logout and account
        // destruction both end in clearUser, so both arrive here, clear every open activity and
        // restart at MainActivity.
        userViewModel.loginOutState.observe(viewLifecycleOwner) {
            MyApplication.app.clearActivities()
            startActivity(Intent(requireActivity(), MainActivity::class.java))
        }
        // Deleting the account is followed by the same clearUser path as logging out, so both end
        // with the restart above.
        userViewModel.destroyResult.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), "注销成功", Toast.LENGTH_LONG).show()
            userViewModel.clearUser()
        }
    }

    override fun onResume() {
        super.onResume()
        //友盟统计
        MobclickAgent.onPageStart("AccountSafeFragment")
    }

    override fun onPause() {
        super.onPause()
        //友盟统计
        MobclickAgent.onPageEnd("AccountSafeFragment")
    }
}
