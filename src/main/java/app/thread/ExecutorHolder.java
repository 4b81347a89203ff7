/*
 * Hands out a fresh cached thread pool on each call; callers own the pool they get and shut it
 * down themselves.
 */
package app.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Thread pools for work kept off the main thread (database writes, favicon lookups, cache
 * clearing).
 */
public class ExecutorHolder {

    private ExecutorHolder() {
    }

    /**
     * Each call returns a new cached pool, so a caller may shut its pool down without affecting
     * others. Idle threads end after 60 seconds, so an unclosed pool does not keep threads alive.
     */
    public static ExecutorService createThreadPool() {
        // A cached pool has no thread limit: each task that finds no idle thread starts a new one.
        return Executors.newCachedThreadPool();
    }
}
