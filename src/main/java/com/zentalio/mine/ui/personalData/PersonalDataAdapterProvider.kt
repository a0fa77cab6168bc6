/*
 * Builds a new picture adapter backed by a fresh empty mutable list on every call.
 */
package com.zentalio.mine.ui.personalData

import com.zentalio.mine.ui.adapter.PersonalDateSelectPictureAdapter

internal object PersonalDataAdapterProvider : () -> PersonalDateSelectPictureAdapter {
    override fun invoke(): PersonalDateSelectPictureAdapter = PersonalDateSelectPictureAdapter(mutableListOf())
}
