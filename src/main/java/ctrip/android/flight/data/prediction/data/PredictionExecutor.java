/*
 * Gives one process-wide executor that runs every task passed to runTask one at a time, in the
 * order submitted, on a thread named "predictionThread". The thread factory resets daemon status
 * and priority, because a new thread would otherwise copy them from whichever thread created it.
 */
package ctrip.android.flight.data.prediction.data;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class PredictionExecutor {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile PredictionExecutor instance;

    /**
     * Because it is a single-thread executor, a task that throws does not stop later tasks; the
     * executor starts a new worker thread in its place.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(new PredictionThreadFactory());

    public static PredictionExecutor getInstance(){
        if(instance == null){
            synchronized (PredictionExecutor.class){
                if( instance == null){
                    instance = new PredictionExecutor();
                }
            }
        }
        return  instance;
    }

    public void runTask(Runnable runnable){
        executor.execute(runnable);
    }

    private static class PredictionThreadFactory implements ThreadFactory {
        private final ThreadGroup threadGroup;
        private final String threadName;

        PredictionThreadFactory(){
            SecurityManager s = System.getSecurityManager();
            // Uses the security manager's thread group when one is installed; otherwise it uses
            // the group of the thread that creates the factory.
            threadGroup = (s != null) ? s.getThreadGroup() : Thread.currentThread().getThreadGroup();
            threadName = "predictionThread";
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(threadGroup, r,
                    threadName,
                    0L);
            // New threads copy daemon status and priority from their creator; these checks force
            // non-daemon and NORM_PRIORITY, and setPriority is still capped by the group's
            // maximum.
            if (t.isDaemon()){
                t.setDaemon(false);
            }
            if (t.getPriority() != Thread.NORM_PRIORITY){
                t.setPriority(Thread.NORM_PRIORITY);
            }
            return t;
        }
    }


}
