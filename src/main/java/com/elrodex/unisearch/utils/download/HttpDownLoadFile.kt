/*
 * Works out a file name and a location for a server URL, then creates that file on the device,
 * running on the IO dispatcher inside a lifecycle coroutine. One HTTP request supplies only the
 * status code and the Content-Disposition header, and the connection is then closed. The name
 * comes from that header, else from the last path segment of the connection's URL, else from the
 * current time plus the URL's extension. The type string and the cache flag pick one of eight
 * FileDirManager directories. An old file may be deleted, then missing directories and the file
 * are created, and every exception is caught and printed.
 */
package com.elrodex.unisearch.utils.download

import android.os.Environment
import androidx.lifecycle.LifecycleCoroutineScope
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.net.URLDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Only these four Environment directory names are accepted as inserType; any other string throws
 * IllegalArgumentException, which the catch below turns into a printed stack trace.
 */
val pictures = Environment.DIRECTORY_PICTURES
val movies = Environment.DIRECTORY_MOVIES
val music = Environment.DIRECTORY_MUSIC
val documents = Environment.DIRECTORY_DOCUMENTS
/**
 * @param url 服务器文件下载地址
 * @param inserType 需要储存的文件类型，固定四种
 * @param isNeedDeleteOldFile 是否需要删除旧文件
 * @param isDownCacleDir 是否储存到缓存目录
 */
fun LifecycleCoroutineScope.downFileFromServiceToLocalDir(
    url: String, inserType: String, isNeedDeleteOldFile: Boolean,isDownCacleDir:Boolean,
    iFileDownListener: IFileDownListener
) {
    // withContext(Dispatchers.IO) keeps the blocking connection and file calls off the scope's
    // dispatcher, and the job is cancelled along with the scope's lifecycle.
    launch {
        withContext(Dispatchers.IO) {
            try {
                //获得连接服务器资源链接
                val fileUrl = URL(url)
                //打开URL远程链接
                val urlConnection: URLConnection = fileUrl.openConnection()
                //建立链接使用的是HttpURLConnection，这个对象可以设置读取文件时的属性等
                val httpURLConnection = urlConnection as HttpURLConnection
                // This must be set before responseCode is read, because reading it is what
                // connects and sends the request; the 30000 ms limit covers only the connect
                // phase, not reading.
                httpURLConnection.connectTimeout = 30000
                //获取当前时间
                val currentTime = System.currentTimeMillis()
                //获取服务器返回的状态码
                val statuscode = httpURLConnection.responseCode
                // Stays null for any status other than 200, which sends control to the generated
                // name below.
                var filename: String? = null
                //获取文件格式
                val type =
                    url.substring(url.lastIndexOf(".") + 1)
                if (statuscode == HttpURLConnection.HTTP_OK) {
                    // 文件流式下载, 支持中文名称和多种格式
                    val disposition: String? = httpURLConnection.getHeaderField("Content-Disposition")
                    // Without the header, the name is the text after the last slash of URL.file,
                    // which keeps any query string: "/d/a.pdf?v=2" gives "a.pdf?v=2".
                    if (disposition == null || disposition.isEmpty()) {
                        // 获取不到文件名称
                        val icnPicUrl: URL = httpURLConnection.getURL()
                        filename = icnPicUrl.file
                        filename = filename.substring(filename.lastIndexOf("/") + 1)
                    } else {
                        // Takes everything after "filename=", or nothing without it. For
                        // `attachment; filename="a%20b.pdf"`, decoding and stripping quotes gives
                        // "a b.pdf".
                        filename = disposition.substringAfter("filename=", "")
                        filename = URLDecoder.decode(filename, "UTF-8").replace("\"", "")
                    }
                }
                // Status and headers are read; nothing else uses the connection.
                httpURLConnection.disconnect()

                //只保留文件名本身，不带任何目录部分
                filename = filename?.substringAfterLast('/')
                // Once any directory part is dropped, a name of "." or ".." would still point at
                // the directory itself or at its parent, so it is discarded and the generated name
                // is used instead.
                if (filename == "." || filename == "..") {
                    filename = null
                }

                //如果返回数据中并未携带文件名称则自动生成
                if (filename == null || filename.isEmpty()) {
                    filename = "$currentTime.$type"
                }
                // Every branch of both when blocks that does not throw assigns picFile, so it is
                // definitely assigned by the time it is read.
                var picFile : File
                if(!isDownCacleDir){
                    when (inserType) {
                        pictures -> {
                            picFile = File(
                                FileDirManager.getInstance().getPictureDir(),
                                filename
                            )//找到自己存储图片的位置
                        }
                        movies -> {
                            picFile = File(
                                FileDirManager.getInstance().getMovieDir(),
                                filename
                            )
                        }
                        music -> {
                            picFile = File(
                                FileDirManager.getInstance().getMusicDir(),
                                filename
                            )
                        }
                        documents -> {
                            picFile = File(
                                FileDirManager.getInstance().getDocumentDir(),
                                filename
                            )
                        }
                        else -> {
                            throw IllegalArgumentException(
                                "\u8bf7\u9009\u62e9\u89c4\u5b9a\u7684\u56db\u79cd\u7c7b\u578b,\u5982\u679c\u6ca1\u6709\u8bf7\u81ea\u884c\u6dfb\u52a0"
                            )
                        }
                    }
                }else{
                    when (inserType) {
                        pictures -> {
                            picFile = File(
                                FileDirManager.getInstance().getPictureCacheDir(),
                                filename
                            )//找到自己存储图片的位置
                        }
                        movies -> {
                            picFile = File(
                                FileDirManager.getInstance().getMovieCacheDir(),
                                filename
                            )
                        }
                        music -> {
                            picFile = File(
                                FileDirManager.getInstance().getMusicCacheDir(),
                                filename
                            )
                        }
                        documents -> {
                            picFile = File(
                                FileDirManager.getInstance().getDocumentCacheDir(),
                                filename
                            )
                        }
                        else -> {
                            throw IllegalArgumentException(
                                "\u8bf7\u9009\u62e9\u89c4\u5b9a\u7684\u56db\u79cd\u7c7b\u578b,\u5982\u679c\u6ca1\u6709\u8bf7\u81ea\u884c\u6dfb\u52a0"
                            )
                        }
                    }
                }
                // With isNeedDeleteOldFile false an existing file is left as it is, since
                // createNewFile below only runs when nothing exists at that path.
                if (isNeedDeleteOldFile && picFile.exists()){
                    picFile.delete()
                }
                //判断是否存在
                if (!picFile.parentFile.exists())
                    picFile.parentFile.mkdirs()
                //创建文件
                if (!picFile.exists())
                    picFile.createNewFile()
            } catch (e: Exception) {
                // Catches a malformed URL, a non-HTTP URL whose connection fails the cast, I/O
                // errors and an unknown inserType; each is printed and the coroutine ends
                // normally.
                e.printStackTrace()
            }
        }
    }
}
