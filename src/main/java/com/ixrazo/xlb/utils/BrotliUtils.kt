/*
 * Decodes Brotli-compressed files and unpacks tar archives on local storage, reporting the outcome
 * as a Boolean and logging any exception rather than throwing it. decompressTarBrFile chains the
 * two steps. It decodes to a sibling tar file, extracts that tar into the destination through
 * extractTarFile, then deletes the tar. decompressAllBrFiles walks a directory tree and decodes
 * each .br file in place. The object holds no state.
 */
package com.ixrazo.xlb.utils

import android.util.Log

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

import org.apache.commons.compress.archivers.tar.TarArchiveEntry
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream
import org.brotli.dec.BrotliInputStream

object BrotliUtils {

    /**
     * 尝试解压 Brotli 压缩文件
     * @param inputFile 输入的 .br 文件
     * @param outputFile 输出的目标文件
     * @return 是否解压成功
     */
    fun decompressBrotli(inputFile: File, outputFile: File): Boolean {
        try {
            // 确保父目录存在
            outputFile.parentFile?.let { parent ->
                if (!parent.exists()) {
                    parent.mkdirs()
                }
            }

            // The output file is created or truncated before decoding starts, so any existing file
            // at outputFile is overwritten. The three streams close in reverse order of opening.
            FileInputStream(inputFile).use { fis ->
                FileOutputStream(outputFile).use { fos ->
                    BrotliInputStream(fis).use { brs ->
                        brs.copyTo(fos)
                    }
                }
            }
            // Reached only after copyTo has drained the whole Brotli stream without an exception.
            return true
        } catch (e: Exception) {
            Log.e("BrotliUtils","decompressBrotli 解压错误: $e")
            return false
        }
    }

    /**
     * 解压 .tar 文件
     */
    fun extractTarFile(tarFile: File, destDir: File): Boolean {
        try {
            // The destination is resolved once, so each entry's canonical path, with ".." and
            // symlinks already resolved, can be compared against the same root.
            val destRoot = destDir.canonicalFile
            TarArchiveInputStream(FileInputStream(tarFile)).use { tis ->
                var entry: TarArchiveEntry? = null
                // nextTarEntry returns null at the end of the archive; also() stores each entry so
                // the loop body can use it.
                while (tis.nextTarEntry.also { entry = it } != null) {
                    val outputFile = File(destDir, entry!!.name)
                    // An entry named "../x" resolves outside destRoot, so the whole extraction
                    // stops with an exception and returns false.
                    if (!isWithin(destRoot, outputFile.canonicalFile)) {
                        throw IOException("Entry is outside of the target dir: ${entry!!.name}")
                    }
                    if (entry!!.isDirectory) {
                        outputFile.mkdirs()
                    } else {
                        // 确保父目录存在
                        outputFile.parentFile?.mkdirs()
                        // The tar stream reports end of data at the current entry's boundary, so
                        // copyTo writes only this entry's bytes.
                        FileOutputStream(outputFile).use { fos ->
                            tis.copyTo(fos)
                        }
                    }
                }
            }
            return true
        } catch (e: Exception) {
            Log.e("BrotliUtils","extractTarFile error: $e")
            return false
        }
    }

    private fun isWithin(base: File, target: File): Boolean {
        val basePath = base.path
        // Appending the separator stops "/data/app" from matching "/data/app2/f". A path equal to
        // the base itself still counts as inside.
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        return target.path == basePath || target.path.startsWith(prefix)
    }

    /**
     * 尝试解压 .tar.br 文件,先解br再解tar
     */
    fun decompressTarBrFile(tarBrFile: File, destDir: File): Boolean {
        try {
            val startTime = System.currentTimeMillis()
            
            // 1. 首先解压 .br 文件
            val parentDir = tarBrFile.parentFile
            // The last three characters are dropped, so "assets.tar.br" becomes "assets.tar" in
            // the same folder. A name shorter than three characters makes substring throw, which
            // the catch turns into false.
            val tarFile = File(parentDir, tarBrFile.name.substring(0, tarBrFile.name.length - 3))
            
            if (decompressBrotli(tarBrFile, tarFile)) {           
                // 2. 然后解压 .tar 文件
                val success = extractTarFile(tarFile, destDir)
                // If the tar extraction fails, control falls through to the false return below.
                if (success) {
                        // 删除临时tar文件
                    tarFile.delete()
                    val endTime = System.currentTimeMillis()
                    Log.d("BrotliUtils","decompressTarBrFile Tar.br解压总耗时: ${endTime - startTime}ms, 文件: ${tarBrFile.name}")
                    return true
                }
            }
        } catch (e: Exception) {
            Log.e("BrotliUtils","decompressTarBrFile error $e")
        }
        return false
    }

    fun decompressAllBrFiles(directory: File) {
        try {
            // listFiles returns null for a non-directory or unreadable path, and then nothing is
            // done. Each recursive call has its own try, so an error only stops that subtree.
            directory.listFiles()?.forEach { file ->
                if (file.isDirectory) {
                    // 递归处理子目录
                    decompressAllBrFiles(file)
                } else if (file.name.endsWith(".br")) {
                    // 直接尝试解压 Brotli 文件
                    val targetFile = File(file.parentFile, file.name.substring(0, file.name.length - 3))
                    if (decompressBrotli(file, targetFile)) {
                        // The .br source is removed only after a successful decode; a file that
                        // fails to decode is left in place.
                        file.delete()
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("BrotliUtils","decompressAllBrFiles error $e")
        }
    }
}
