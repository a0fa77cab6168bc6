/*
 * BannerBean and BannerListBean name the same type and can be used interchangeably.
 */
package com.zentalio.common.bean

typealias BannerBean = BannerListBean
