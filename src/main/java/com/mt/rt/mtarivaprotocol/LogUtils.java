/*
 * Static logging helper that sends each message to Android's Log. The tag is built from the
 * calling frame's class, method and line, and each level has its own public flag that can switch
 * it off. The d and e levels also append a timestamped line to a text file in the public Music
 * directory. That file goes through one shared writer, opened lazily on the first write and kept
 * open until closeMtLogFile. After closing, the next write reopens the file in append mode.
 */
package com.mt.rt.mtarivaprotocol;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * log utils
 */
public class LogUtils
{
    /**
     * Prefix for every tag; when empty, the tag is only the caller part.
     */
    public static String TAG = "ArivaWifiTestLog";
    /**
     * Computed once when the class loads, so a later change of storage state does not move the
     * file.
     */
    public static String MTLOG_PATH = Environment.getExternalStoragePublicDirectory(Environment .DIRECTORY_MUSIC).getAbsolutePath()+ File.separator+"ArivaWifiTestLog.txt";
    private static SimpleDateFormat mtLogSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    /**
     * Null until the first file write and again after a successful close.
     */
    private static OutputStreamWriter writer = null;
    /**
     * Public and mutable so callers can silence a level at runtime; a false flag also stops that
     * level's file output.
     */
    public static boolean allowD = true;
    public static boolean allowE = true;
    public static boolean allowI = true;
    public static boolean allowV = true;
    public static boolean allowW = true;
    public static boolean allowWtf = true;

    private LogUtils()
    {
    }

    private static String generateTag(StackTraceElement caller)
    {
        String tag = "%s.%s(L:%d)";
        String callerClazzName = caller.getClassName();
        // lastIndexOf gives -1 when there is no dot, so +1 keeps the whole name; nested classes
        // keep their $ suffix.
        callerClazzName = callerClazzName.substring(callerClazzName.lastIndexOf(".") + 1);
        tag = String.format(Locale.US, tag, callerClazzName, caller.getMethodName(), caller.getLineNumber());

        if (TextUtils.isEmpty(TAG))
        {
            return tag;
        }
        else
        {
            return TAG + ":" + tag;
        }
    }

    public static StackTraceElement getCurrentStackTraceElement()
    {
        // Same fixed-depth lookup as getCallerStackTraceElement, one frame shallower.
        return Thread.currentThread().getStackTrace()[3];
    }

    public static StackTraceElement getCallerStackTraceElement()
    {
        // The fixed depth assumes this is called directly inside one of the level methods, so the
        // frame found is the code that called that method. Adding another wrapper in between
        // shifts the tag to the wrong frame.
        return Thread.currentThread().getStackTrace()[4];
    }

    public static void d(String content)
    {
        if (!allowD)
            return;

        String tag = generateTag(getCallerStackTraceElement());
        Log.d(tag, content);

        // Only the message text goes to the file, with no tag or level.
        writeMtLogFile(content);
    }

    public static void d(String content, Throwable tr)
    {
        if (!allowD)
            return;

        String tag = generateTag(getCallerStackTraceElement());
        Log.d(tag, content, tr);

        // The Throwable reaches logcat only; the file gets just the message.
        writeMtLogFile(content);
    }

    public static void e(String content)
    {
        if (!allowE)
            return;

        String tag = generateTag(getCallerStackTraceElement());
        Log.e(tag, content);

        writeMtLogFile(content);
    }

    public static void e(String content, Throwable tr)
    {
        if (!allowE)
            return;

        String tag = generateTag(getCallerStackTraceElement());
        Log.e(tag, content, tr);

        writeMtLogFile(content);
    }

    public static void i(String content)
    {
        if (!allowI)
            return;

        String tag = generateTag(getCallerStackTraceElement());
        // The i, v, w and wtf levels write to logcat only, never to the file.
        Log.i(tag, content);
    }

    public static void i(String content, Throwable tr)
    {
        if (!allowI)
            return;

        String tag = generateTag(getCallerStackTraceElement());
        Log.i(tag, content, tr);
    }

    public static void v(String content)
    {
        if (!allowV)
            return;

        String tag = generateTag(getCallerStackTraceElement());
        Log.v(tag, content);
    }

    public static void v(String content, Throwable tr)
    {
        if (!allowV)
            return;

        String tag = generateTag(getCallerStackTraceElement());
        Log.v(tag, content, tr);
    }

    public static void w(String content)
    {
        if (!allowW)
            return;

        String tag = generateTag(getCallerStackTraceElement());
        Log.w(tag, content);
    }

    public static void w(String content, Throwable tr)
    {
        if (!allowW)
            return;

        String tag = generateTag(getCallerStackTraceElement());
        Log.w(tag, content, tr);
    }

    public static void w(Throwable tr)
    {
        if (!allowW)
            return;

        String tag = generateTag(getCallerStackTraceElement());
        Log.w(tag, tr);
    }

    public static void wtf(String content)
    {
        if (!allowWtf)
            return;

        String tag = generateTag(getCallerStackTraceElement());
        // Log.wtf is Android's "should never happen" level; depending on system settings it may
        // end the process.
        Log.wtf(tag, content);
    }

    public static void wtf(String content, Throwable tr)
    {
        if (!allowWtf)
            return;

        String tag = generateTag(getCallerStackTraceElement());
        Log.wtf(tag, content, tr);
    }

    public static void wtf(Throwable tr)
    {
        if (!allowWtf)
            return;

        String tag = generateTag(getCallerStackTraceElement());
        Log.wtf(tag, tr);
    }

    /**
     * Public, so it can be called directly to write to the file without anything going to logcat.
     */
    public static void writeMtLogFile(String msg)
    {
        if (writer == null)
        {
            try
            {
                // Append mode keeps lines from earlier runs. If opening fails, writer stays null,
                // this message is lost, and the next call tries to open the file again.
                writer = new OutputStreamWriter(new FileOutputStream(MTLOG_PATH, true));
            }
            catch (FileNotFoundException e)
            {
                e.printStackTrace();
                Log.e(TAG, e.getMessage(), e);
            }
        }

        if (writer != null)
        {
            try
            {
                Date dtTime = new Date();
                String strTxtLog = mtLogSdf.format(dtTime) + " : " + msg;
                writer.write(strTxtLog);
                writer.write("\n");
                // Flushed after each line so the text reaches the file even if closeMtLogFile is
                // never called.
                writer.flush();
            }
            catch (IOException e)
            {
                e.printStackTrace();
                Log.e(TAG, e.getMessage(), e);
            }
        }
    }

    public static void closeMtLogFile()
    {
        if (null != writer)
        {
            try
            {
                writer.flush();
                writer.close();
                // Cleared only when flush and close both succeed; on an exception the old writer
                // stays set.
                writer = null;
            }
            catch (IOException e)
            {
                e.printStackTrace();
                Log.e(TAG, e.getMessage(), e);
            }
        }
    }

}
