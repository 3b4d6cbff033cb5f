package com.elrodex.unisearch.base

/**
 * The task number of a writing request, polled with quertWritingState.
 */
data class WirtingSubmitState(val taskNo: String)
