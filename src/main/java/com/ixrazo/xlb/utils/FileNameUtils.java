/*
 * Turns a file name into a form whose main part is URL-safe Base64 while the extension stays
 * readable, and reverses it. encodeFileName encodes the main part as UTF-8, swaps '+' and '/' for
 * '-' and '_' and drops the '=' padding. decodeFileName undoes each step and, on any failure,
 * returns its input unchanged.
 */
package com.ixrazo.xlb.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Date;

public class FileNameUtils {

    /**
     * 将文件名编码为 URL 安全的 Base64 编码
     *
     * @param fileName 原始文件名
     * @return 编码后的文件名
     */
    public static String encodeFileName(String fileName) {
        try {
            // 1. 分离文件主名和扩展名
            int lastDotIndex = fileName.lastIndexOf('.');
            String mainName;
            String extension = "";

            if (lastDotIndex == -1) {
                mainName = fileName;
            } else {
                mainName = fileName.substring(0, lastDotIndex);
                extension = fileName.substring(lastDotIndex + 1);
            }

            // 2. 对主文件名进行 Base64 编码，并替换为 URL 安全字符
            byte[] fileNameBytes = mainName.getBytes(StandardCharsets.UTF_8);
            String encodedName = Base64.encodeToString(
                    fileNameBytes,
                    Base64.NO_WRAP
            ).replace('+', '-').replace('/', '_');

            // 3. 移除填充字符 '='
            encodedName = encodedName.replace("=", "");

            // 4. 构建最终结果
            return encodedName + "." + extension;
        } catch (Exception e) {
            // 编码失败时返回简化名
            e.printStackTrace();
            // If encoding throws, the name falls back to a millisecond timestamp and keeps the
            // extension found by the same last-dot rule.
            long timestamp = new Date().getTime();
            int lastDotIndex = fileName.lastIndexOf('.');
            String extension = lastDotIndex == -1 ? "" : fileName.substring(lastDotIndex + 1);
            return  "file_" + timestamp + "." + extension;
        }
    }

    /**
     * 解码名称 Base64 编码的文件名
     *
     * @param encodedFileName 编码的文件名
     * @return 解码的文件名
     */
    public static String decodeFileName(String encodedFileName) {
        try {
            // 1. 分离文件主名和扩展名
            String[] parts = encodedFileName.split("\\.");
            String encodedMainName = parts[0];
            String extension = parts.length > 1 ? parts[1] : "";

            // 2. 恢复 Base64 标准字符集
            String standardEncodedName = encodedMainName
                    .replace('-', '+')
                    .replace('_', '/');

            // 3. 添加填充字符（确保长度是4的倍数）
            int padding = (4 - standardEncodedName.length() % 4) % 4;
            // A char array of length padding holds only '\0' characters, and each of them is
            // replaced by '='.
            String paddedEncodedName = standardEncodedName +
                    new String(new char[padding]).replace("\0", "=");

            // 4. 解码文件名
            byte[] decodedBytes = Base64.decode(
                    paddedEncodedName,
                    Base64.DEFAULT
            );
            String decodedMainName = new String(decodedBytes, StandardCharsets.UTF_8);

            // 5. 组合文件名和扩展名
            return extension.isEmpty() ?
                    decodedMainName :
                    decodedMainName + "." + extension;
        } catch (Exception e) {
            // 解码失败时返回原始文件名
            return encodedFileName;
        }
    }

    /**
     * 判断是否为编码后的文件名
     *
     * @param fileName 文件名
     * @return true (编码后的文件名)
     */
    public static boolean isEncodedFileName(String fileName) {
        // 1. 没有扩展名时直接返回
        int lastDotIndex = fileName.lastIndexOf('.');
        if(lastDotIndex == -1){
            return false;
        }

        if (fileName.matches("^file_\\d+$")) {
            return true;
        }
        return false;
    }

    /**
     * 检查字节数组是否是有效 UTF-8
     */
    private static boolean isValidUTF8(byte[] bytes) {
        try {
            new String(bytes, StandardCharsets.UTF_8);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
