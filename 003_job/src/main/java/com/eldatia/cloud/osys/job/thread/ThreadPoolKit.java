/*
 * Shares one fixed pool of 20 worker threads, built when the class loads, with every caller of the
 * getter.
 */
package com.eldatia.cloud.osys.job.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolKit {
    /** 线程池初始容量 */
    private static final int THREAD_POOL = 20;

    /**
     * Tasks beyond 20 running at once wait in the pool's unbounded queue.
     */
    private static final ExecutorService fixedThreadPool = Executors.newFixedThreadPool(THREAD_POOL);

    /**
     * 获取线程池对象
     * @return 创建线程池对象
     */
    public static ExecutorService getFixedThreadPool() {
        return fixedThreadPool;
    }

}
