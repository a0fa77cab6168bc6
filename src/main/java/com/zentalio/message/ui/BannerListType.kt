/*
 * Guava TypeToken that keeps the generic List<BannerListBean> type available at runtime for
 * parsing.
 */
package com.zentalio.message.ui

import com.google.common.reflect.TypeToken
import com.zentalio.common.bean.BannerListBean

class BannerListType : TypeToken<List<BannerListBean>>()
