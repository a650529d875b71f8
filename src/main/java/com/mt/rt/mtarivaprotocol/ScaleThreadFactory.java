/*
 * Hands out one process-wide executor, created on the first call and returned on every later one.
 * The method is synchronized, so concurrent first calls still build only one pool. The pool has
 * zero core threads and a SynchronousQueue, so each task goes straight to an idle thread or starts
 * a new one; nothing waits in a queue.
 */
package com.mt.rt.mtarivaprotocol;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The one pool every scale worker runs on: scans, connection attempts and their timeout loop, and
 * socket writes. The scan and the timeout loop block for long stretches while other tasks must
 * still start, so the pool is unbounded; idle threads end after 60 s. Threads are daemons, so the
 * pool never keeps the process alive.
 */
public class ScaleThreadFactory implements ThreadFactory
{
    private static ThreadPoolExecutor s_threadPoolExecutor = null;
    private final AtomicInteger mThreadCount = new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable _runnable)
    {
        // Threads are numbered ScaleThread-1, ScaleThread-2 and so on per factory instance;
        // getThreadPoolExecutor creates only one instance, so names do not repeat within the pool.
        Thread thread = new Thread(_runnable, "ScaleThread-" + mThreadCount.getAndIncrement());
        thread.setDaemon(true);
        return thread;
    }

    public static synchronized ThreadPoolExecutor getThreadPoolExecutor()
    {
        if (s_threadPoolExecutor == null)
        {
            s_threadPoolExecutor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(), new ScaleThreadFactory());
        }

        return s_threadPoolExecutor;
    }
}
