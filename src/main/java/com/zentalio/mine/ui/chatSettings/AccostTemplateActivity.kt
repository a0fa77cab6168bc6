/*
 * Shows a pull-to-refresh list of templates loaded through MineViewModel. From the list the user
 * can open the add/edit screen or play a template's voice clip with an animated icon. Each refresh
 * calls requestQueryTemplate, and the result arrives through queryTemplateData, where it replaces
 * the adapter's list; an empty list shows the inflated emptyView. LiveEventBus events either
 * trigger another refresh or remove a deleted item by id. The shared AudioPlayer singleton is
 * stopped before each new clip and again when the screen finishes.
 */
package com.zentalio.mine.ui.chatSettings

import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zentalio.common.base.BaseActivity
import com.zentalio.common.network.DataState
import com.zentalio.common.utils.singleclick.determineTriggerSingleClick
import com.zentalio.mine.R
import com.zentalio.mine.databinding.ActivityAccostTemplateBinding
import com.zentalio.mine.ui.adapter.AccostTemplateAdapter
import com.zentalio.mine.viewModel.MineViewModel
import com.tencent.qcloud.tim.uikit.component.AudioPlayer
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/mine/AccostTemplateActivity")
class AccostTemplateActivity : BaseActivity<ActivityAccostTemplateBinding>() {

    private val mAdapter by lazy { AccostTemplateAdapter(null) }

    private val mViewModel: MineViewModel by viewModel()

    /**
     * Inflated in initView; both the delete observer and queryTemplateData observer call
     * setEmptyView with it, so it must be assigned before either fires or access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var emptyView:View

    override fun getLayoutId(): Int = R.layout.activity_accost_template

    override fun init() {
        initImmersionBar()
        val immersionBar = ImmersionBar.with(this)

        mBinding?.toolbarLayout?.apply {
            // The toolbar container is registered here and only takes effect when
            // immersionBar.init() runs after the toolbar is configured.
            immersionBar.titleBar(clToolbar)
            //设置toolbar相关属性
            toolbar.apply {
                setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF))
                setNavigationIcon(R.drawable.ic_arrow_black)
                setNavigationOnClickListener { finish() }
            }
            tvTitle.text = "搭讪模板"
        }
        immersionBar.init()
    }

    override fun initView() {
        mBinding?.apply {
            activity = this@AccostTemplateActivity
            recyclerView.adapter = mAdapter

            // Only taps on these two child ids reach the item-child listener below.
            mAdapter.addChildClickViewIds(R.id.ivEdit,R.id.llAudio)
            mAdapter.setOnItemChildClickListener { _, view, position ->
                view.determineTriggerSingleClick {
                    if (view.id == R.id.ivEdit){
                        // Editing sends the whole item as JSON under "result", while the add
                        // button in click sends no extras.
                        ARouter.getInstance()
                            .build("/mine/AddAccostTemplateActivity")
                            .withString("result",Gson().toJson(mAdapter.getItem(position)))
                            .navigation()
                    }else if (view.id == R.id.llAudio){
                        // Stopping first means a new tap never overlaps the clip already playing.
                        if (AudioPlayer.getInstance().isPlaying){
                            AudioPlayer.getInstance().stopPlay()
                        }
                        //播放动画
                        val viewHolder = mAdapter.recyclerView.layoutManager?.findViewByPosition(position) ?: return@determineTriggerSingleClick
                        val clItem = viewHolder.findViewById<ViewGroup>(R.id.clItem) ?: return@determineTriggerSingleClick
                        val ivAudio = clItem.findViewById<ImageView>(R.id.ivAudio) ?: return@determineTriggerSingleClick
                        ivAudio.setImageResource(R.drawable.play_voice_accost_template)
                        ivAudio.rotation = 180f
                        // The cast needs play_voice_accost_template to be an animation-list
                        // drawable.
                        val play = ivAudio.drawable as AnimationDrawable
                        play.start()
                        // The isPlay flag is ignored, so the icon is reset however playback ends;
                        // post runs that reset on the view's thread.
                        AudioPlayer.getInstance().startPlay(mAdapter.getItem(position).voiceUrl){isPlay->
                            ivAudio.post {
                                play.stop()
                                ivAudio.setImageResource(R.drawable.ic_accost_template_voice_3)
                                ivAudio.rotation = 0f
                            }
                        }
                    }
                }
            }

            emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view,recyclerView,false)
            emptyView.findViewById<ImageView>(R.id.ivEmpty).setImageResource(R.drawable.bg_accost_template_empty)
            emptyView.findViewById<TextView>(R.id.tvEmpty).text = "当前没有模板\n添加模板会获得更多推荐，快点添加吧。"

        }
    }

    override fun initListener() {
        mBinding?.apply {
            //集成刷新组件
            smartRefreshLayout.autoRefresh()
            smartRefreshLayout.setOnRefreshListener {
                // Load-more is disabled below, so every refresh reloads the whole list.
                pageIndex = 1
                requestQueryTemplate()
            }
            smartRefreshLayout.setEnableLoadMore(false)
        }
    }

    override fun initData() {
        mBinding?.let {  binding->
            //更新搭讪模板列表
            LiveEventBus.get<Any>("refreshAccostTemplate").observe(this){
                binding.smartRefreshLayout.autoRefresh()
            }

            //删除模板
            LiveEventBus.get("deleteAccostTemplate", Int::class.java).observe(this){
                // Matching is by id, so an event for an id not in the list gives -1 and changes
                // nothing.
                val index = mAdapter.data.indexOfFirst { queryAccountBean -> it == queryAccountBean.id }
                if (index >= 0){
                    mAdapter.removeAt(index)
                    // Removing the last remaining item switches the list to the empty view.
                    if (mAdapter.data.size <=0){
                        mAdapter.setEmptyView(emptyView)
                    }
                }
            }
        }
    }

    private fun requestQueryTemplate() {
        mViewModel.requestQueryTemplate(true)
    }

    override fun initViewModel() {
        mBinding?.apply {
            mViewModel.loadingLiveData.observe(this@AccostTemplateActivity){
                // When needLoading is false the dialog is hidden even if loading is true.
                if (it.needLoading){
                    showLoading(it.loading)
                }else{
                    showLoading(false)
                }
            }

            mViewModel.queryTemplateData.observe(this@AccostTemplateActivity){
                if (it.dataState == DataState.STATE_SUCCESS){
                    mAdapter.setList(it.result)
                    smartRefreshLayout.finishRefresh()
                }else{
                    if (smartRefreshLayout.isRefreshing){
                        smartRefreshLayout.finishRefresh()
                    }
                }

                // This runs after both branches, so a failed first load still shows the empty
                // view, while a non-empty list marks that no further pages exist.
                if (mAdapter.data.size <= 0){
                    mAdapter.setEmptyView(emptyView)
                }else{
                    smartRefreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        }
    }

    override fun click(view: View) {
        mBinding?.apply {
            if (view == tvAdd){
                ARouter.getInstance().build("/mine/AddAccostTemplateActivity").navigation()
            }
        }
    }

    override fun finish() {
        // Stopping here keeps a clip from playing on after the screen closes.
        AudioPlayer.getInstance().stopPlay()
        super.finish()
    }
}
