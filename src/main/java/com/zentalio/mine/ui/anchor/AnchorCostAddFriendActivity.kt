/*
 * Lets an anchor set the gold-coin fee for adding them as a friend. On start it asks
 * CommonViewModel for the anchor's current gold settings; the reply fills in the price, the total
 * online time and any pending price. The plus and minus buttons change the price in steps of 5,
 * with a higher cap once onlineTime reaches 3600. Save asks for confirmation, then sends the price
 * through MineViewModel and closes the screen on success. Both view models drive the same loading
 * indicator.
 */
package com.zentalio.mine.ui.anchor

import com.alibaba.android.arouter.facade.annotation.Route
import com.zentalio.common.support.loginInfo
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.gyf.immersionbar.ImmersionBar
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.bean.GetAnchorGoldBean
import com.zentalio.common.network.DataState
import com.zentalio.common.utils.singleclick.onSingleClick
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.dialog.PublicDialog
import com.zentalio.mine.R
import com.zentalio.mine.databinding.ActivityAnchorCoseAddFriendBinding
import com.zentalio.mine.viewModel.MineViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/mine/AnchorCostAddFriendActivity")
class AnchorCostAddFriendActivity : BaseActivity<ActivityAnchorCoseAddFriendBinding>() {

    private val mViewModel: MineViewModel by viewModel()
    /**
     * Starts at 10 and is replaced by the server's addFriendPrice once the settings load.
     */
    private var price = 10
    /**
     * Set only by a successful settings load, so every read first checks isInitialized.
     */
    lateinit var getAnchorGoldBean: GetAnchorGoldBean
    private val mCommonViewModel: CommonViewModel by viewModel()

    override fun getLayoutId(): Int {
        return R.layout.activity_anchor_cose_add_friend
    }

    override fun init() {
        initImmersionBar()
        ImmersionBar.with(this).apply {
            mBinding?.toolbarLayout?.let { tb ->
                titleBar(tb.clToolbar)
                tb.toolbarLine.visibility = View.GONE

                tb.tvBack.visibility = View.VISIBLE
                tb.tvBack.text = getString(R.string.cancel)
                tb.tvBack.setTextColor(ContextCompat.getColor(mContext, R.color.color_ADB1BA))
                tb.tvBack.onSingleClick {
                    finish()
                }

                tb.tvSure.visibility = View.VISIBLE
                tb.tvSure.text = getString(R.string.save)
                tb.tvSure.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF2742))
                tb.tvSure.onSingleClick {
                    PublicDialog(mContext) {
                        // Sends only when the dialog callback value is 2 and the settings have
                        // loaded, because onlineTime comes from them; saving before the load does
                        // nothing.
                        if (it == 2 && ::getAnchorGoldBean.isInitialized) {
                            // Sends the "AddFriend" key with the current price and the onlineTime
                            // from the loaded settings.
                            mViewModel.requestSetAnchorGold("AddFriend", price, getAnchorGoldBean.onlineTime)
                        }
                    }.setTitle("确定将加好友费用设置为${price}金币吗?").show()
                }

                tb.tvTitle.text = getString(R.string.mine_anchor_cost_title)
            }
        }.init()
    }

    override fun initViewModel() {
        mBinding?.let { binding ->

            mViewModel.loadingLiveData.observe(this as LifecycleOwner) {
                if (it.needLoading) {
                    showLoading(it.loading)
                } else {
                    showLoading(false)
                }
            }

            // On success it shows a toast and closes the screen; any other state is ignored and
            // the screen stays open.
            mViewModel.setAnchorGoldData.observe(this as LifecycleOwner) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    mViewModel.showToast("设置成功")
                    finish()
                }
            }


            // 获取信息
            mCommonViewModel.requestGetAnchorGold(loginInfo.userId, true)

            mCommonViewModel.loadingLiveData.observe(this as LifecycleOwner) {
                if (it.needLoading) {
                    showLoading(it.loading)
                } else {
                    showLoading(false)
                }
            }

            // Only a success that carries a result updates the screen; failures leave price at its
            // current value.
            mCommonViewModel.getAnchorGoldData.observe(this as LifecycleOwner) {
                if (it.dataState == DataState.STATE_SUCCESS) {
                    val data = it.result
                    data?.let {
                        getAnchorGoldBean = it
                        // Later steps start from the server price, so a value that is not a
                        // multiple of 5 stays off that grid.
                        price = it.addFriendPrice
                        binding.tvDuration.text = "总在线时长:${it.strOnlineTime}"
                        binding.tvNumber.text = price.toString()
                        binding.tvPrice.text = "即将生效价格：${it.addFriendPriceSet}"
                        // The pending price is shown only when it is nonzero.
                        if (it.addFriendPriceSet != 0) {
                            binding.tvPrice.visibility = View.VISIBLE
                        } else {
                            binding.tvPrice.visibility = View.GONE
                        }

                    }

                }
            }
        }
    }

    override fun initView() {
        // Gives the layout a reference to this activity, so its click bindings can reach click().
        mBinding?.activity = this
    }

    override fun click(view: View) {
        mBinding?.let { binding ->

            if (view == binding.flMinus) {
                // Lowers the price only while it is above 10; for example, 15 becomes 10 and
                // further presses do nothing.
                if (price > 10) {
                    price -= 5
                    binding.tvNumber.text = price.toString()
                }
            } else if (view == binding.flPlus) {
                // Plus does nothing until the settings have loaded.
                if (::getAnchorGoldBean.isInitialized) {
                    // Below 3600, raising stops once the price reaches 50, so 45 becomes 50 and
                    // then stays. At 3600 or more the cap is 100.
                    if (getAnchorGoldBean.onlineTime < 3600) {
                        if (price < 50) {
                            price += 5
                            binding.tvNumber.text = price.toString()
                        }

                    } else if (getAnchorGoldBean.onlineTime >= 3600) {
                        if (price < 100) {
                            price += 5
                            binding.tvNumber.text = price.toString()
                        }

                    }
                }

            }
        }
    }


}
