/*
 * Bundles a user id, a bill type and paging details into one read-only request value.
 */
package com.zentalio.mine.params

import com.zentalio.common.params.BaseParams
import com.zentalio.common.params.PageInfoParams

data class QueryBillsParams(val userId: Int, val billType: Int, val page: PageInfoParams): BaseParams()
