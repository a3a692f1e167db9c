/*
 * Lets the user change their user name. It asks UserViewModel to load the current user, fills the
 * name field from userInfo and keeps the avatar, then on save sends the typed name with that
 * avatar through editUserInfo. The editState observer then shows a toast and navigates back.
 */
package cn.torrivex.id_photo.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import cn.torrivex.id_photo.databinding.FragmentModifyUserNameBinding
import cn.torrivex.id_photo.util.StatusBarUtils
import cn.torrivex.id_photo.util.showToast
import cn.torrivex.id_photo.viewmodel.UserViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ModifyUserNameFragment : Hilt_ModifyUserNameFragment() {
    private lateinit var binding: FragmentModifyUserNameBinding
    /**
     * Stays false until userInfo first emits, so Save clicks before the current data arrives are
     * ignored.
     */
    private var isUserLoaded = false
    private val userViewModel: UserViewModel by viewModels()
    /**
     * Holds the loaded avatar so it is resent unchanged with the new name; a null user or avatar
     * becomes the text "null" through toString().
     */
    private var avatar = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentModifyUserNameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    private fun initView() {
        //处理状态栏
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(requireContext())
        // The layout params are reassigned so the view applies the new height, which matches the
        // status bar so the title bar sits below it.
        binding.topBar.viewStatusFill.layoutParams =
            binding.topBar.viewStatusFill.layoutParams.apply {
                height = statusBarHeight
            }
        binding.topBar.tvMainTitle.text = "修改用户名称"
        binding.topBar.ivBack.setOnClickListener {
            it.findNavController().navigateUp()
        }

        // This runs before initData attaches the observers, but LiveData still delivers its latest
        // value to a new observer.
        userViewModel.loadUser()

        binding.btnSave.setOnClickListener {
            if (isUserLoaded) {
                val name = binding.etUserName.text.toString()
                // An empty field shows its hint as a toast and sends nothing; a name made only of
                // spaces passes this check.
                if (name.isEmpty()) {
                    showToast(this, binding.etUserName.hint.toString())
                    return@setOnClickListener
                }

                userViewModel.editUserInfo(name, avatar)
            }

        }
    }

    private fun initData() {
        userViewModel.userInfo.observe(viewLifecycleOwner) {
            avatar = it?.avatar.toString()
            binding.etUserName.setText(it?.userName)
            isUserLoaded = true
        }

        // Each emission shows the success toast and navigates back without looking at the emitted
        // value.
        userViewModel.editState.observe(viewLifecycleOwner) {
            showToast(this, "修改成功")
            findNavController().navigateUp()
        }
    }
}
