/*
 * Guava TypeToken that keeps List<ChatTextBean> available at runtime for parsing lists.
 */
package com.zentalio.message.ui

import com.google.common.reflect.TypeToken
import com.zentalio.common.bean.ChatTextBean

class ChatTextListType : TypeToken<List<ChatTextBean>>()
