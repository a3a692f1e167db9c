/*
 * Hosts the main screen: a two-page ViewPager2 with HomeFragment at 0 and MineFragment at 1,
 * bottom radio buttons rb1 and rb2 kept in step with it, and a camera button that navigates with
 * main_to_camera. The page callback and the radio listener drive each other, so after a swipe or a
 * tap the page and the checked button match. Analytics page start and end bracket the time the
 * screen is resumed.
 */
package cn.torrivex.id_photo.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import cn.torrivex.id_photo.R
import cn.torrivex.id_photo.databinding.FragmentMainBinding
import cn.torrivex.id_photo.ui.home.HomeFragment
import cn.torrivex.id_photo.ui.mine.MineFragment
import com.umeng.analytics.MobclickAgent

/**
 * 主页面：首页和我的两个页面放在 ViewPager2 中，底部两个单选按钮切换页面，中间按钮进入拍照页面
 */
class MainFragment : Fragment() {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentMainBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // The pages are children of this fragment (childFragmentManager), so their own
        // findNavController() reaches the NavController through this fragment and the main_to_*
        // actions work from inside the pager. The adapter follows the view's lifecycle, so it is
        // let go together with the view when the main screen goes to the back stack.
        binding.viewPager.adapter =
            object : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
                override fun getItemCount(): Int = 2

                // Position 0 is HomeFragment and any other position is MineFragment; with
                // getItemCount at 2, only 0 and 1 are asked for.
                override fun createFragment(position: Int): Fragment =
                    if (position == 0) HomeFragment() else MineFragment()
            }

        // 滑动切换页面时同步底部按钮
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Example: swiping to page 1 checks rb2, which fires the radio listener and calls
                // setCurrentItem(1, false) on the page already shown.
                if (position == 0) binding.rb1.isChecked = true else binding.rb2.isChecked = true
            }
        })

        // 点击底部按钮切换页面; checking the button of the current page again changes nothing.
        binding.radioGroupTab.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                // The false argument jumps straight to the page without the smooth scroll.
                R.id.rb1 -> binding.viewPager.setCurrentItem(0, false)
                R.id.rb2 -> binding.viewPager.setCurrentItem(1, false)
            }
        }

        // 拍照
        binding.frameCamera.setOnClickListener {
            // main_to_camera must be an action reachable from the destination that holds this
            // fragment.
            findNavController().navigate(R.id.main_to_camera)
        }
    }

    override fun onResume() {
        super.onResume()
        // The page name must match onPageEnd in onPause so the analytics page session closes.
        MobclickAgent.onPageStart("MainFragment")
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("MainFragment")
    }
}
