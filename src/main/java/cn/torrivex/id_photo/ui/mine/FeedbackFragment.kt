/*
 * Shows a feedback form, checks that the title and content fields are not empty, and passes them
 * to UserViewModel.submitFeedback. When the view model's submitState emits, a thank-you toast is
 * shown and the screen pops back. onCreateView must assign binding before onViewCreated runs
 * initView and initData, since both read it.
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
import cn.torrivex.id_photo.databinding.FragmentFeedbackBinding
import cn.torrivex.id_photo.util.StatusBarUtils
import cn.torrivex.id_photo.util.showToast
import cn.torrivex.id_photo.viewmodel.UserViewModel
import com.umeng.analytics.MobclickAgent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FeedbackFragment : Hilt_FeedbackFragment() {

    private lateinit var binding: FragmentFeedbackBinding
    /**
     * viewModels() scopes this view model to the fragment, so its state outlives a recreated view
     * but not the fragment.
     */
    private val userViewModel: UserViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFeedbackBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    private fun initView() {
        binding.topBar.tvMainTitle.text = "问题反馈"
        // The status-bar filler is sized to the status bar height so the title bar sits below it;
        // reassigning layoutParams makes the view lay out again.
        val barHeight = StatusBarUtils.getStatusBarHeight(requireContext())
        val fillParams = binding.topBar.viewStatusFill.layoutParams
        fillParams.height = barHeight
        binding.topBar.viewStatusFill.layoutParams = fillParams
        binding.topBar.ivBack.setOnClickListener {
            it.findNavController().navigateUp()
        }
        binding.btnSubmit.setOnClickListener {
            val title = binding.editFeedbackTitle.text.toString()
            val content = binding.editFeedbackContent.text.toString()
            // Only an empty string is rejected, so whitespace-only input passes; each field's hint
            // text doubles as its error toast.
            if (title.isEmpty()) {
                showToast(binding.editFeedbackTitle.hint.toString())
                return@setOnClickListener
            }
            if (content.isEmpty()) {
                showToast(binding.editFeedbackContent.hint.toString())
                return@setOnClickListener
            }
            userViewModel.submitFeedback(title, content)
        }
    }

    private fun initData() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not stack duplicate observers.
        userViewModel.submitState.observe(viewLifecycleOwner) {
            showToast("反馈成功，感谢您的建议")
            findNavController().navigateUp()
        }
    }

    override fun onResume() {
        super.onResume()
        // The same page name must be passed to onPageStart and onPageEnd so the two calls pair up.
        MobclickAgent.onPageStart("FeedbackFragment")
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("FeedbackFragment")
    }

}
