/*
 * Process-wide queue of Runnables: callers add work with addTask, and a later runTaskQueue call
 * runs everything queued so far in insertion order, then empties the queue.
 */
package ctrip.android.flight.view.common.passenger;

import java.util.ArrayList;

/**
 * 乘机人数据变化后要做的事排成队，数据更新后依次执行并清空
 */
public class TaskQueueManager {

    private static TaskQueueManager instance;
    private final ArrayList<Runnable> taskQueue = new ArrayList<Runnable>();

    public static synchronized TaskQueueManager getInstance() {
        if (instance == null) {
            instance = new TaskQueueManager();
        }
        return instance;
    }

    public synchronized void addTask(Runnable task) {
        if (task != null) {
            taskQueue.add(task);
        }
    }

    public void runTaskQueue() {
        ArrayList<Runnable> tasks;
        synchronized (this) {
            // Snapshot and clear under the lock, then run outside it, so a task that calls addTask
            // neither deadlocks nor runs in this same pass.
            tasks = new ArrayList<Runnable>(taskQueue);
            taskQueue.clear();
        }
        for (Runnable task : tasks) {
            task.run();
        }
    }
}
