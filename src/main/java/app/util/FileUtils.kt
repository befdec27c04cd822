/*
 * Gathers file helpers built on java.io and the app's external files directories: copying,
 * creating and deleting files and directory trees, resolving a content or file Uri to a path, and
 * writing a shared temp text file. Recursive deletes go through deleteDirectory, which removes
 * children first and stops at the first failure. writeFileAsync writes the temp file on a new
 * thread, and exportToShare copies it to a timestamped file for sharing.
 */
package app.util

import log.Logger
import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import com.renrorex.ims.cons.RenrorexApplication
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * File utils
 */
object FileUtils {
    /**
     * Name of the pictures subfolder that createImageFile fills and clearTempFolder deletes.
     */
    private var tempFileName = "temporaryFile"
    /**
     * External files subfolder that holds tempFile; clearTempCache removes it.
     */
    private val tempDirName = "temp"

    /**
     * 删除目录下的直接子项（非递归）
     */
    fun deleteFilesInDirectory(path: String?) {
        // A child directory that still has content stays, because File.delete fails on it;
        // failures are not reported.
        val dir = File(path)
        if (dir.isDirectory) {
            val files = dir.listFiles()
            if (files != null && files.isNotEmpty()) {
                for (i in files.indices) {
                    files[i].delete()
                }
            }
        }
    }

    // 复制单个文件
    // oldPath String 原文件路径
    // newPath String 复制后路径
    fun copyFile(oldPath: String, newPath: String): Boolean {
        // Returns true only when the source exists and the whole copy finished; a missing source
        // returns false without creating the target.
        var isSuccess = false
        var bytesum = 0
        var byteread = 0
        try {
            val oldfile = File(oldPath)
            if (oldfile.exists()) {
                val inStream: InputStream = FileInputStream(oldPath) //读入原文件
                val fs = FileOutputStream(newPath)
                // Copies in chunks of 1444 bytes and writes exactly byteread bytes each pass, so
                // the last partial chunk is not padded.
                val buffer = ByteArray(1444)
                while (inStream.read(buffer).also { byteread = it } != -1) {
                    bytesum += byteread
                    println(bytesum)
                    fs.write(buffer, 0, byteread)
                }
                inStream.close()
                fs.close()
                isSuccess = true
            }
        } catch (e: Exception) {
            // On an exception the result stays false, and the target may hold part of the data.
            Logger.info("复制单个文件操作出错")
            e.printStackTrace()
        }
        return isSuccess
    }

    /**
     * True when the path already is a directory or mkdirs creates it; an existing plain file at
     * the path gives false.
     */
    fun ensureDirectory(file: File?): Boolean {
        if (file == null) {
            return false
        }
        return if (file.exists()) {
            file.isDirectory
        } else file.mkdirs()
    }

    /**
     * With recreateIfExisted false, an existing entry counts as success only if it is a file. With
     * true, it is deleted and recreated, and a failed delete returns false. Missing parent
     * directories are created first.
     */
    fun createFile(file: File?, recreateIfExisted: Boolean): Boolean {
        if (file == null) {
            return false
        }
        if (file.exists()) {
            if (!recreateIfExisted) {
                return file.isFile
            }
            if (!file.delete()) {
                return false
            }
        }
        return if (!ensureDirectory(file.parentFile)) {
            false
        } else try {
            file.createNewFile()
        } catch (e: IOException) {
            false
        }
    }

    /**
     * 创建文件夹
     */
    fun createFolder(dirName: String): Boolean {
        // An existing path counts as success even if it is a file.
        val myFolderPath = File(dirName)
        return try {
            if (myFolderPath.exists()) {
                true
            } else {
                myFolderPath.mkdirs()
            }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 清空缓存
     */
    fun clearTempCache() {
        // Removes the whole temp folder, not just its contents; a missing context or storage makes
        // this a no-op.
        val fileDirs = RenrorexApplication.getContext()?.getExternalFilesDir(tempDirName) ?: return
        val cacheDir = fileDirs.path ?: return
        removePath(cacheDir)
    }

    /**
     * 递归删除文件、文件目录（包括自身）
     * 兼容文件和文件目录
     *
     * @param fileName 删除文件的路径
     */
    fun deletePath(fileName: String): Boolean {
        // Same dispatch as removePath, but it logs a missing path and uses the logging
        // deleteSingleFile for files.
        val file = File(fileName)
        if (!file.exists()) {
            Logger.error("删除文件失败:" + fileName + "不存在！")
            return false
        }
        return if (file.isFile) {
            deleteSingleFile(fileName)
        } else {
            deleteDirectory(fileName)
        }
    }

    /**
     * 递归删除文件夹（包括自身）
     *
     * @param filePath 要删除的目录的文件路径
     * @return 目录删除成功返回true，否则返回false
     */
    fun deleteDirectory(filePath: String): Boolean {
        // 如果dir不以文件分隔符结尾，自动添加文件分隔符
        var filePath = filePath
        if (!filePath.endsWith(File.separator)) {
            filePath = filePath + File.separator
        }
        val dirFile = File(filePath)
        if (!dirFile.exists() || !dirFile.isDirectory) {
            return false
        }
        var flag = true
        // Children are removed depth first. The first failure stops the walk and the directory
        // itself is kept, so one undeletable file leaves all its parent directories in place.
        val files = dirFile.listFiles()
        for (i in files.indices) {
            // 删除子文件
            if (files[i].isFile()) {
                flag = deleteFile(files[i].absolutePath)
                if (!flag) break
            } else {
                flag = deleteDirectory(files[i].absolutePath)
                if (!flag) break
            }
        }
        return if (!flag) {
            false
        } else {
            dirFile.delete()
        }
    }

    /**
     * 删除单个文件
     * @param   filePath    被删除文件的文件名
     * @return 文件删除成功返回true，否则返回false
     */
    fun deleteFile(filePath: String): Boolean {
        // Returns false for directories and missing paths instead of deleting them.
        val file = File(filePath)
        return if (file.isFile && file.exists()) {
            file.delete()
        } else false
    }

    /**
     * 删除单个文件
     *
     * @param fileName 文件路径
     */
    fun deleteSingleFile(fileName: String): Boolean {
        // Same result as deleteFile, with a log line for success, failure and a missing path.
        val file = File(fileName)
        // 如果文件路径所对应的文件存在，并且是一个文件，则直接删除
        return if (file.exists() && file.isFile) {
            if (file.delete()) {
                Logger.info("删除单个文件" + fileName + "成功！")
                true
            } else {
                Logger.error("删除单个文件" + fileName + "失败！")
                false
            }
        } else {
            Logger.error("删除单个文件失败：" + fileName + "不存在！")
            false
        }
    }

    /**
     * 递归删除文件、文件目录（包括自身）
     * 兼容文件和文件目录
     *
     * @param fileAbsolutePath 删除文件的路径
     */
    fun removePath(fileAbsolutePath: String): Boolean {
        // Dispatches to deleteFile or deleteDirectory; a missing path returns false without
        // logging.
        val file = File(fileAbsolutePath)
        if (!file.exists()) {
            return false
        }
        return if (file.isFile) {
            deleteFile(fileAbsolutePath)
        } else {
            deleteDirectory(fileAbsolutePath)
        }
    }

    /**
     * 清空临时文件夹
     */
    fun clearTempFolder() {
        // Deletes the tempFileName folder under the pictures directory, the one createImageFile
        // fills.
        val fileDir = File(
            RenrorexApplication.getContext()?.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            tempFileName
        )
        if (fileDir.exists()) {
            deletePath(fileDir.absolutePath)
        } else {
            Logger.error("临时文件夹为空")
        }
    }

    /**
     * 获取临时文件
     */
    val tempFile: File
        get() {
            // A fixed path, so every write replaces the same file; it is not created here.
            val imageFileDir: File? = RenrorexApplication.getContext()?.getExternalFilesDir(tempDirName)
            return File(imageFileDir, "ims_terminal.txt")
        }

    fun getImageSize(url: String): Double {
        // decodeFile returns null for an unreadable or non-image file, which gives a size of 0.
        val bitmap = BitmapFactory.decodeFile(url) ?: return 0.0
        // The size is the decoded bitmap's memory in bytes, not the file length; a 100 × 100
        // ARGB_8888 image gives 40000.
        val size = bitmap.byteCount.toDouble()
        bitmap.recycle()
        Logger.debug("kami ------------> image size = $size")
        return size
    }

    /**
     * 将Uri转换为路径
     */
    @SuppressLint("Range")
    fun getPathFromUri(context: Context, uri: Uri): String? {
        var path: String? = null
        // Content Uris are resolved through the MediaStore DATA column. If reading the column
        // throws, the Uri path is used instead, with a leading "/root/" reduced to "/". File Uris
        // return their path, and other schemes give null.
        if (ContentResolver.SCHEME_CONTENT.equals(uri.scheme, ignoreCase = true)) {
            val cursor = context.contentResolver.query(
                uri, arrayOf<String?>(MediaStore.Images.ImageColumns.DATA), null, null, null
            ) ?: return null
            try {
                // Only the first row is read; an empty cursor leaves the path null.
                if (cursor.moveToNext()) {
                    path =
                        cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA))
                }
            } catch (e: Exception) {
                Logger.debug("errrrr$e")
                path = if (uri.path!!.startsWith("/root/")) {
                    uri.path!!.replace("/root/", "/")
                } else {
                    uri.path
                }
            } finally {
                cursor.close()
            }
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.scheme, ignoreCase = true)) {
            path = uri.path
        }
        return path
    }


    /**
     * 获取图片目录下的子目录（不存在则创建）
     */
    fun getPicturesDir(type: String?): File? {
        // Creates the subfolder if needed and returns it even when mkdirs fails.
        val imageFileDir: File? = RenrorexApplication.getContext()?.getExternalFilesDir(
            Environment.DIRECTORY_PICTURES
        )
        val file = File(imageFileDir, type)
        file.mkdirs()
        return file
    }

    fun createImageFile(): File? {
        // The name is the current time in milliseconds, so two calls within the same millisecond
        // share one file.
        val time = System.currentTimeMillis().toString()
        val fileName = "$time.jpg"
        val file = File(getPicturesDir(tempFileName), fileName)
        if (!file.exists()) {
            try {
                // If creation throws, the File is still returned.
                file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return file
    }

    private fun openOutputStream(): OutputStream? {
        return try {
            // Opening the stream truncates the temp file, so each write replaces earlier content.
            FileOutputStream(tempFile)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * onComplete runs from finally, so the callback fires after a success and after a failed open
     * or write alike.
     */
    private fun writeToFile(outputString: String, iFileCreate: FileWriteCallback) {
        var out: OutputStream? = null
        try {
            out = openOutputStream()
            out?.write(outputString.toByteArray())
            out?.flush()
        } catch (e: IOException) {
            // ignore the exception
        } finally {
            if (out != null) {
                out.close()
            }
            iFileCreate.onComplete()
        }
    }

    fun writeFileAsync(outputString: String, iFileCreate: FileWriteCallback) {
        // Runs on a new plain thread, so onComplete is called off the main thread.
        val run: Runnable = Runnable { writeToFile(outputString, iFileCreate) }
        Thread(run).start()
    }

    /**
     * 从临时文件分享出去
     */
    fun exportToShare(fileName: String): String? {
        // Copies tempFile into localShare as "name date.txt" and returns the new path, or null
        // when the copy failed, for example because nothing has been written yet.
        val dateString = DimenUtil.formatDate(System.currentTimeMillis(), "yyyy.MM.dd HH:mm:ss")
        val file = File(
            RenrorexApplication.getContext()?.getExternalFilesDir("localShare"), "$fileName $dateString.txt"
        )
        return if (copyFile(tempFile.absolutePath, file.absolutePath)) {
            file.absolutePath
        } else {
            null
        }
    }
}
