/*
 * Immutable Parcelable record of id, title, avatar, button, description, question and answer text,
 * so it can be passed through Bundles and Intents.
 */
package com.elrodex.unisearch.base

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CounselorListState(
    val id: Int,
    val title: String,
    val avatar: String,
    val button: String,
    val description: String,
    val question: String,
    val answer: String
): Parcelable
