/*
 * Each call builds a new PersonalResourcePicAdapter that starts with no data.
 */
package com.zentalio.home.ui

import com.zentalio.home.ui.adapter.PersonalResourcePicAdapter

val PersonalDetailsResourceAdapter: () -> PersonalResourcePicAdapter = { PersonalResourcePicAdapter(null) }
