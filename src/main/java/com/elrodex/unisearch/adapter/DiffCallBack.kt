/*
 * Adds nothing to DiffUtil.ItemCallback; subclasses still implement both item comparisons.
 */
package com.elrodex.unisearch.adapter

import androidx.recyclerview.widget.DiffUtil

abstract class DiffCallBack<T> : DiffUtil.ItemCallback<T>()
