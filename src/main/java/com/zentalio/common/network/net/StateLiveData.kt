/*
 * LiveData whose observers receive the full BaseResp wrapper, not bare T.
 */
package com.zentalio.common.network.net

import androidx.lifecycle.MutableLiveData
import com.zentalio.common.network.BaseResp

class StateLiveData<T>:MutableLiveData<BaseResp<T>>()
