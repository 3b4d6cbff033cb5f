/*
 * Callbacks for download results: the local path of a file, and a status, payload and progress
 * counts.
 */
package com.elrodex.unisearch.utils.download

interface IFileDownListener {
    fun onDownLoadFilePath(downloadPath: String)
    fun onFileDownStatus(
        status: Int,
        any: Any,
        progress: Int,
        currentDownProgress: Long,
        totalProgress: Long,
    )
}
