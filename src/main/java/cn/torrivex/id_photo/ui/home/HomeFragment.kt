/*
 * Home screen offering four preset photo sizes and a more-sizes button. One shared click listener,
 * installed in initView after the binding is inflated, picks the preset by view id. It then
 * navigates along main_to_size with a bundle that describes that preset. The more-sizes button
 * navigates along main_to_more_size with no arguments. Resume and pause mark the page's start and
 * end for analytics.
 */
package cn.torrivex.id_photo.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import cn.torrivex.id_photo.R
import cn.torrivex.id_photo.databinding.FragmentHomeBinding
import com.umeng.analytics.MobclickAgent
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt's generated base class Hilt_HomeFragment performs the injection that this annotation
 * requests.
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {

    private lateinit var binding: FragmentHomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        val onClickListener = View.OnClickListener {
            // Each pixel size is the millimetre size at 300 dpi, rounded. For example, 25 mm /
            // 25.4 × 300 ≈ 295 px and 35 mm gives ≈ 413 px, which matches "295x413px".
            if (it.id == R.id.iv_size1) {
                // photoSize is the preset's index, 0 to 3 in button order. The other three values
                // are preformatted strings, not numbers.
                val photoDetailBundle = bundleOf(
                    "photoMm" to "25x35mm", "photoPx" to "295x413px",
                    "photoDpi" to "300dpi", "photoSize" to 0
                )
                findNavController().navigate(
                    R.id.main_to_size, photoDetailBundle
                )
            } else if (it.id == R.id.iv_size2) {
                val photoDetailBundle = bundleOf(
                    "photoMm" to "35x53mm", "photoPx" to "413x626px",
                    "photoDpi" to "300dpi", "photoSize" to 1
                )
                findNavController().navigate(
                    R.id.main_to_size, photoDetailBundle
                )
            } else if (it.id == R.id.iv_size3) {
                val photoDetailBundle = bundleOf(
                    "photoMm" to "33x48mm", "photoPx" to "390x567px",
                    "photoDpi" to "300dpi", "photoSize" to 2
                )
                findNavController().navigate(
                    R.id.main_to_size, photoDetailBundle
                )
            } else if (it.id == R.id.iv_size4) {
                val photoDetailBundle = bundleOf(
                    "photoMm" to "22x32mm", "photoPx" to "260x378px",
                    "photoDpi" to "300dpi", "photoSize" to 3
                )
                findNavController().navigate(
                    R.id.main_to_size, photoDetailBundle
                )
            } else if (it.id == R.id.btn_more_size) {
                findNavController().navigate(R.id.main_to_more_size)
            }
        }

        binding.ivSize1.setOnClickListener(onClickListener)
        binding.ivSize2.setOnClickListener(onClickListener)
        binding.ivSize3.setOnClickListener(onClickListener)
        binding.ivSize4.setOnClickListener(onClickListener)
        binding.btnMoreSize.setOnClickListener(onClickListener)
    }

    override fun onResume() {
        super.onResume()
        // Uses the same page name as onPageEnd in onPause so the two calls pair up.
        MobclickAgent.onPageStart("HomeFragment")
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("HomeFragment")
    }
}
