/*
 * An options type with no members, taken by uploadSingle and uploadFile.
 */
package com.zentalio.common.utils.qiNiu

class UploadOptions
