/*
 * Short toasts; @JvmName avoids a clash, since both compile to static showToast(Context, String).
 */
package com.elrodex.unisearch.reform

import android.content.Context
import android.widget.Toast

@JvmName("toast")
fun Context.showToast(msg: String) = Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()

fun showToast(context: Context, msg: String) = context.showToast(msg)
