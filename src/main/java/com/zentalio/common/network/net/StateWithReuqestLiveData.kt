package com.zentalio.common.network.net

import androidx.lifecycle.MutableLiveData
import com.zentalio.common.bean.ResultWithRequestBean

/**
 * @desc 带有请求回来的参数
 */
class StateWithReuqestLiveData<T> : MutableLiveData<ResultWithRequestBean<T>>()
