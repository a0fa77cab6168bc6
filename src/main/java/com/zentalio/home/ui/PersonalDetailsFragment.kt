/*
 * Shows one user's profile from a UserBean passed as JSON under the "result" argument. initView
 * attaches the adapters to three lists and loads four verification icons. initData parses the bean
 * and fills remarks, info rows, verification labels and the VIP privilege count. It also asks the
 * view models for the gift list and the first dynamics page, and listens for mount events.
 * initViewModel's observers put the returned gifts and dynamics into their adapters and hide a
 * section when it comes back empty, while click opens other screens through ARouter carrying this
 * user's id.
 */
package com.zentalio.home.ui

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseFragment
import com.zentalio.common.bean.DynamicItemBean
import com.zentalio.common.bean.HisPageDynListBean
import com.zentalio.common.bean.MyMountsBean
import com.zentalio.common.bean.UserBean
import com.zentalio.common.network.DataState
import com.zentalio.common.support.Constants
import com.zentalio.common.utils.SpUtils
import com.zentalio.common.utils.loadImage
import com.zentalio.common.utils.showMoney
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.common.viewModel.CommonViewModel
import com.zentalio.common.widget.HorizontalPaddingDecoration
import com.zentalio.home.R
import com.zentalio.home.bean.MyGiftListBean
import com.zentalio.home.bean.PersonalUserInfoBean
import com.zentalio.home.databinding.FragmentPersonalDetailsBinding
import com.zentalio.home.ui.adapter.PeopleGiftAdapter
import com.zentalio.home.ui.adapter.PersonalDynamicAdapter
import com.zentalio.home.ui.adapter.PersonalUserInfoAdapter
import com.zentalio.home.viewModel.HomeViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

//用户详情
class PersonalDetailsFragment : BaseFragment<FragmentPersonalDetailsBinding>() {
    /**
     * Lateinit icons for the real-person and real-name labels, assigned with bounds in initView;
     * initData reads them, so reaching it before initView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var realPeopleDrawable: Drawable
    private lateinit var realPeopleNoDrawable: Drawable
    private lateinit var realNameDrawable: Drawable
    private lateinit var realNameNoDrawable: Drawable

    /**
     * Holds an empty default until initData replaces it from the arguments; the click routes read
     * userId from it.
     */
    private var userBean: UserBean = UserBean()
    /**
     * Kept as a field, so initData resets it before counting VIP privileges.
     */
    private var count = 0
    /**
     * The lazy adapters start with null data and are filled later by setList in initData and in
     * the view-model observers.
     */
    private val mDynamicAdapter: PersonalDynamicAdapter by lazy {
        PersonalDynamicAdapter(null)
    }
    private val mInfoAdapter: PersonalUserInfoAdapter by lazy {
        PersonalUserInfoAdapter(null)
    }
    private val mGiftAdapter: PeopleGiftAdapter by lazy {
        PeopleGiftAdapter(null)
    }
    /**
     * Both view models come from Koin; their LiveData is observed in initViewModel and their
     * requests are made in initData.
     */
    private val mViewModel: HomeViewModel by viewModel()
    private val mCommonViewModel: CommonViewModel by viewModel()


    override fun init() {}

    override fun getLayoutId(): Int = R.layout.fragment_personal_details

    /**
     * Sets up the lists and icons only; no user data is read here.
     */
    override fun initView() {
        mBinding?.apply {
            // Passes this fragment into the binding's fragment variable.
            setFragment(this@PersonalDetailsFragment)
            recyclerViewDynamic.run {
                // The decoration receives the dp_8 dimension resource id, not a pixel value.
                addItemDecoration(
                    HorizontalPaddingDecoration(
                        mContext,
                        R.dimen.dp_8
                    )
                )
                adapter = mDynamicAdapter
            }
            // Only clItem is registered, so the child-click listener fires for that view alone,
            // which is the one branch handled below.
            mDynamicAdapter.addChildClickViewIds(R.id.clItem)
            mDynamicAdapter.setOnItemChildClickListener { adapter, view, position ->
                view.determineTriggerSingleClick {
                    val item: DynamicItemBean = mDynamicAdapter.getItem(position)
                    when (view.id) {
                        R.id.clItem -> {
                            // Type 3 opens the video details screen and every other type opens the
                            // general one; both pass the item's id as "detailsId".
                            if (item.type == 3) {
                                ARouter.getInstance()
                                    .build("/dynamic/DynamicVideoDetailsActivity")
                                    .withInt("detailsId", item.id)
                                    .navigation()
                            } else {
                                ARouter.getInstance()
                                    .build("/dynamic/DynamicDetailsActivity")
                                    .withInt("detailsId", item.id)
                                    .navigation()
                            }

                        }
                    }
                }
            }
            recyclerViewInfo.run {
                adapter = mInfoAdapter
            }
            recyclerViewGift.run {
                addItemDecoration(
                    HorizontalPaddingDecoration(
                        mContext,
                        R.dimen.dp_4
                    )
                )
                adapter = mGiftAdapter
            }
            // The `!!` throws if a drawable cannot be loaded.
            realPeopleDrawable =
                ContextCompat.getDrawable(mContext, R.drawable.ic_personal_details_real_people)!!
            realPeopleNoDrawable =
                ContextCompat.getDrawable(mContext, R.drawable.ic_personal_details_real_people_no)!!
            // setCompoundDrawables draws with the drawable's existing bounds, so bounds are set to
            // the minimum size here; with empty bounds the icon would not show.
            realPeopleDrawable.setBounds(
                0, 0, realPeopleDrawable.minimumWidth,
                realPeopleDrawable.minimumHeight
            )
            realPeopleNoDrawable.setBounds(
                0, 0, realPeopleNoDrawable.minimumWidth,
                realPeopleNoDrawable.minimumHeight
            )
            realNameDrawable =
                ContextCompat.getDrawable(mContext, R.drawable.ic_personal_details_real_name)!!
            realNameNoDrawable =
                ContextCompat.getDrawable(mContext, R.drawable.ic_personal_details_real_name_no)!!
            realNameDrawable.setBounds(
                0, 0, realNameDrawable.minimumWidth,
                realNameDrawable.minimumHeight
            )
            realNameNoDrawable.setBounds(
                0, 0, realNameNoDrawable.minimumWidth,
                realNameNoDrawable.minimumHeight
            )

        }
    }

    /**
     * Fills every static section from the bean, then starts the two network requests whose results
     * arrive in initViewModel's observers.
     */
    override fun initData() {
        mBinding?.apply {

            // With no arguments the default empty UserBean stays in place.
            arguments?.let { bundle ->
                userBean =
                    Gson().fromJson(bundle.getString("result", "") ?: "", UserBean::class.java)
            }
            //赠送礼物展示
            if (userBean.isShowGif == 1) {
                clGift.visibility = View.VISIBLE
                // The gift list is requested only when isShowGif is 1; the observer can still hide
                // clGift if the returned list is empty.
                mViewModel.requestGetMyGiveGiftList(userBean.userId)
            } else {
                clGift.visibility = View.GONE
            }
            //个人备注
            llRemark.visibility =
                if (userBean.remark.isNullOrEmpty()) View.GONE
                else View.VISIBLE
            //相亲备注
            llBlindDateRemark.visibility =
                if (userBean.blindRemark.isNullOrEmpty()) View.GONE
                else View.VISIBLE

            // Null remarks become empty text; the matching rows were already hidden above.
            tvRemark.text = userBean.remark ?: ""
            tvBlindRemark.text = userBean.blindRemark ?: ""

            //我的信息
            val userList: ArrayList<PersonalUserInfoBean> = ArrayList()
            // Rows appear in the order they are added: ID and sex always come first, then the
            // optional rows below. Sex 1 shows 男 and any other value, 0 included, shows 女.
            userList.add(
                PersonalUserInfoBean(
                    R.drawable.ic_personal_details_id,
                    userBean.userId.toString(), "ID"
                )
            )
            userList.add(
                PersonalUserInfoBean(
                    R.drawable.ic_personal_details_sex,
                    if (userBean.sex == 1) "男" else "女",
                    "性别"
                )
            )
            //居住
            if (userBean.isDwell == 1) {
                //居住城市
                var city = ""
                // With no area, the name is province (level 1) plus an optional city (level 2).
                // With an area, it is city (level 2) plus area (level 3) and the province is left
                // out.
                if (userBean.dwellArea.isNullOrEmpty()) {
                    if (userBean.dwellProvince.isNullOrEmpty().not()) {
                        // The codes are parsed with toInt, so a non-numeric code throws
                        // NumberFormatException.
                        city = Constants.getCityNameForCode(
                            userBean.dwellProvince.toInt(),
                            1
                        )
                        if (userBean.dwellCity.isNullOrEmpty().not()) {
                            city += Constants.getCityNameForCode(
                                userBean.dwellCity.toInt(),
                                2
                            )
                        }
                    }

                } else {
                    // If an area is set but the city is empty, city stays empty and the row below
                    // is still added with blank text.
                    if (userBean.dwellCity.isNullOrEmpty().not()) {
                        city = Constants.getCityNameForCode(
                            userBean.dwellCity.toInt(),
                            2
                        )
                        city += Constants.getCityNameForCode(
                            userBean.dwellArea.toInt(),
                            3
                        )
                    }
                }
                // Added whenever isDwell is 1, even when no name could be built.
                userList.add(
                    PersonalUserInfoBean(
                        R.drawable.ic_personal_details_city,
                        city, "城市"
                    )
                )
            }
            //年龄
            if (userBean.age > 0) {
                userList.add(
                    PersonalUserInfoBean(
                        R.drawable.ic_personal_details_age,
                        "${userBean.age}岁", "年龄"
                    )
                )
            }
            //身高
            if (userBean.height > 0) {
                userList.add(
                    PersonalUserInfoBean(
                        R.drawable.ic_personal_details_height,
                        "${userBean.height}cm", "身高"
                    )
                )
            }
            //婚姻状态
            if (userBean.civilState.isNullOrEmpty().not()) {
                // Text fields like this one are shown as received, only when non-empty.
                userList.add(
                    PersonalUserInfoBean(
                        R.drawable.ic_personal_details_marital_status,
                        userBean.civilState.toString(), "婚姻状况"
                    )
                )
            }
            //职业
            if (userBean.jobs.isNullOrEmpty().not()) {
                userList.add(
                    PersonalUserInfoBean(
                        R.drawable.ic_personal_details_job,
                        userBean.jobs.toString(), "职业"
                    )
                )
            }
            //学历
            if (userBean.education.isNullOrEmpty().not()) {
                userList.add(
                    PersonalUserInfoBean(
                        R.drawable.ic_personal_details_education,
                        userBean.education.toString(), "学历"
                    )
                )
            }

            // The salary row appears if either bound is non-zero. A start of exactly 50000 shows
            // "50000以上" and ignores the end value. Otherwise both bounds are joined, so 8000 and
            // 12000 give "8000~12000", and 0 with 3000 gives "0~3000".
            if (userBean.salaryStart != 0 || userBean.salaryEnd != 0) {
                if (userBean.salaryStart == 50000) {
                    userList.add(
                        PersonalUserInfoBean(
                            R.drawable.ic_personal_details_salary,
                            "${userBean.salaryStart}以上", "月收入"
                        )
                    )
                } else {
                    userList.add(
                        PersonalUserInfoBean(
                            R.drawable.ic_personal_details_salary,
                            "${userBean.salaryStart}~${userBean.salaryEnd}", "月收入"
                        )
                    )
                }
            }
            //体重
            if (userBean.weight > 0) {
                // The weight is formatted by showMoney as text, then "kg" is appended.
                userList.add(
                    PersonalUserInfoBean(
                        R.drawable.ic_personal_details_weight,
                        showMoney(userBean.weight.toString()) + "kg", "体重"
                    )
                )
            }
            //购房
            if (userBean.isHouse.isNullOrEmpty().not()) {
                // Only "1" counts as owning a house; any other non-empty value shows 未买房.
                userList.add(
                    PersonalUserInfoBean(
                        R.drawable.ic_personal_details_house,
                        if (userBean.isHouse == "1") "已买房" else "未买房", "购房"
                    )
                )
            }
            //购车
            when (userBean.isCar) {
                // A null isCar adds no row; 1 means a car is owned, and any other value, 0
                // included, shows 未买车.
                null -> {}

                1 -> {
                    userList.add(
                        PersonalUserInfoBean(
                            R.drawable.ic_personal_details_car,
                            "已买车", "购车"
                        )
                    )
                }

                else -> {
                    userList.add(
                        PersonalUserInfoBean(
                            R.drawable.ic_personal_details_car,
                            "未买车", "购车"
                        )
                    )
                }
            }
            //多个字段展示
            mInfoAdapter.setList(userList)

            //真人
            if (userBean.isReal == 1) {
                // The icon goes in the top slot, since the second argument of setCompoundDrawables
                // is the top drawable.
                tvRealPeople.text = "真人已认证"
                tvRealPeople.setCompoundDrawables(
                    null,
                    realPeopleDrawable,
                    null,
                    null
                )
            } else {
                tvRealPeople.text = "真人未认证"
                tvRealPeople.setCompoundDrawables(
                    null,
                    realPeopleNoDrawable,
                    null,
                    null
                )
            }
            //实名
            if (userBean.status == 2) {
                // Only status 2 counts as verified; every other status shows the unverified label
                // and icon.
                tvRealName.text = "实名已认证"
                tvRealName.setCompoundDrawables(
                    null,
                    realNameDrawable,
                    null,
                    null
                )
            } else {
                tvRealName.text = "实名未认证"
                tvRealName.setCompoundDrawables(
                    null,
                    realNameNoDrawable,
                    null,
                    null
                )
            }
            //vip展示
            llVip.visibility =
                if (userBean.lvMember > 0) View.VISIBLE else View.GONE
            // The reset stops a repeated initData from adding onto the previous total.
            count = 0
            // Counts the content entries with a non-zero value in each VIP level equal to
            // lvMember. A level with values 1, 0 and 3 gives 2, shown as "拥有2项VIP特权". The count
            // runs even when lvMember is 0 and llVip is hidden.
            Constants.vipJsonBean.vip.forEach { vip ->
                if (vip.lv == userBean.lvMember) {
                    vip.content.forEach { content ->
                        if (content.value != 0) {
                            count++
                        }
                    }
                }
            }
            tvVipPrivilege.text = "拥有${
                count
            }项VIP特权"
            // The title and icon are fixed and do not depend on the member level.
            tvVip.text = "VIP会员"
            ivVip.setImageResource(R.drawable.ic_personal_details_vip)

            // Requests page 1 with 5 items as a preview; tvMore opens the full list.
            mCommonViewModel.requestGetHisPageDynList(
                this@PersonalDetailsFragment.userBean.userId,
                1,
                5
            )

            //挂饰
            LiveEventBus.get("getHisMounts", MyMountsBean::class.java)
                .observe(this@PersonalDetailsFragment) { bean ->
                    if (bean.isSetting == 1){
                        llMount.visibility = View.VISIBLE
                        loadImage(mContext, ivMount, bean.imageURL)
                        tvMount.text = bean.name.toString()
                    }else{
                        llMount.visibility = View.GONE
                    }
                }
        }


    }

    /**
     * Registers the observers that consume the requests made in initData.
     */
    override fun initViewModel() {
        mBinding?.apply {
            //加载 dialog
            mViewModel.loadingLiveData.observe(this@PersonalDetailsFragment) { dataState ->
                if (dataState.needLoading) {
                    showLoading(dataState.loading)
                } else {
                    showLoading(false)
                }
            }
            //礼物墙数据
            mViewModel.myGiveGiftListData.observe(this@PersonalDetailsFragment) {
                // Only success updates the gift section; other states leave it as it was.
                when (it.dataState) {
                    DataState.STATE_SUCCESS -> {
                        // A null result leaves the views unchanged.
                        val data = it.result as MyGiftListBean?
                        data?.apply {
                            // Shows lit gifts over the list size, so haveCount 3 with 10 gifts
                            // gives "已点亮3/10".
                            tvGiftNumber.text = "已点亮${this.haveCount}/${myGiveGiftResp.size}"
                            mGiftAdapter.setList(myGiveGiftResp)
                            // Hides the section when the list comes back empty, even though
                            // isShowGif was 1.
                            clGift.visibility =
                                if (mGiftAdapter.data.size > 0) View.VISIBLE else View.GONE
                        }
                    }

                    else -> {

                    }
                }
            }

            // On success the adapter gets the new dynamics, or null when the result is null; other
            // states keep the current data.
            mCommonViewModel.hisPageDynListData.observe(this@PersonalDetailsFragment) {
                when (it.dataState) {
                    DataState.STATE_SUCCESS -> {
                        val data = it.result as HisPageDynListBean?
                        mDynamicAdapter.setList(data?.dynamicNewResp)
                    }

                    else -> {

                    }
                }
                // Runs on every emission, whatever the state, so a failed first load leaves the
                // list empty and hides the section.
                if (mDynamicAdapter.data.size <= 0) {
                    clDynamic.visibility =  View.GONE
                } else {
                    clDynamic.visibility =  View.VISIBLE
                }
            }
        }
    }

    /**
     * Each branch compares the clicked view against the bound views.
     */
    override fun click(view: View) {
        mBinding?.apply {
            when (view) {

                tvMore -> {
                    // Opens this user's full dynamics list by userId.
                    ARouter.getInstance().build("/home/PersonalDynamicActivity")
                        .withInt("userId", userBean.userId)
                        .navigation()
                }

                tvLookVip -> {
                    // Passes the string saved under "myInfo" in SpUtils, not the bean shown here,
                    // defaulting to empty text.
                    ARouter.getInstance()
                        .build("/mine/VipPrivilegeActivity")
                        .withString(
                            "result",
                            SpUtils.getString("myInfo", "") ?: ""
                        )
                        .navigation()
                }

                tvLookMount -> {
                    // Opens the dress-up screen with no extras.
                    ARouter.getInstance()
                        .build("/mine/DressUpActivity")
                        .navigation()
                }

                clGift -> {
                    // The whole gift block is clickable and opens this user's gift screen by
                    // userId.
                    ARouter.getInstance()
                        .build("/home/PersonalGiftActivity")
                        .withInt("userId", userBean.userId)
                        .navigation()
                }
            }
        }
    }

}
