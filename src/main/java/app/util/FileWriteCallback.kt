/*
 * Completion callback for FileUtils.writeFileAsync, called on its worker thread.
 */
package app.util

interface FileWriteCallback {
    /**
     * 文件写入完成
     */
    fun onComplete()
}
