package com.zentalio.common.ui

import com.zentalio.common.R
import com.zentalio.common.base.BaseFragment
import com.zentalio.common.databinding.FragmentEmptyBinding

/**
 * A blank page, so a ViewPager can drive a tab strip while the real pages live elsewhere.
 */
class EmptyFragment : BaseFragment<FragmentEmptyBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_empty
    }

    override fun initView() {
        mBinding?.fragment = this
    }

    override fun init() {
    }
}
