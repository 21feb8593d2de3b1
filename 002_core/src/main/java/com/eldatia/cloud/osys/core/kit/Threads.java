/*
 * Runs tasks concurrently on one shared pool and blocks until each has finished, then rethrows the
 * first failure.
 */
package com.eldatia.cloud.osys.core.kit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 并发执行任务
 */
public class Threads {

    /**
     * Daemon threads stop idle pool threads from holding the JVM open; the cached pool starts a
     * new thread for each task no idle thread can take.
     */
    private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "osys-threads");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * 同时执行各任务并等待全部结束；有任务失败时抛出（按任务顺序）第一个异常
     */
    public static void await(Runnable... tasks) {
        List<Future<?>> futures = new ArrayList<>();
        for (Runnable task : tasks) {
            futures.add(POOL.submit(task));
        }
        // Futures are awaited in submission order, so a later failure never replaces an earlier
        // one, and every task finishes before the throw.
        RuntimeException error = null;
        for (Future<?> future : futures) {
            try {
                future.get();
            } catch (ExecutionException e) {
                if (error == null) {
                    // Checked exceptions and Errors from a task are wrapped in
                    // IllegalStateException.
                    error = e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
                }
            } catch (InterruptedException e) {
                // Restores the interrupt flag and stops waiting; tasks not yet awaited keep
                // running.
                Thread.currentThread().interrupt();
                throw new IllegalStateException(e);
            }
        }
        if (error != null) {
            throw error;
        }
    }
}
