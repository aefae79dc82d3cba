/*
 * Singleton ticker that calls its TimeListener observers about once a second with the current
 * time. A background thread posts an empty message each second while running and not paused. The
 * Handler, bound to the looper of the thread that created the instance, receives it and calls
 * notifyObservers, so listeners run on that thread, not the timer thread. start launches the
 * thread, pause and resume only control posting, and destroy stops the loop and drops the
 * singleton.
 */
package ctrip.android.flight.view.common.util;

import android.os.Handler;
import android.os.Message;

import ctrip.foundation.util.LogUtil;

import java.util.ArrayList;

public class TimerObservable {
    private static final String TAG = "TimerObservable";
    private static final int MSG_ID_TIMER_NOTIFY_OBSERVERS = 2;

    private static TimerObservable instance;
    private TimerThread timerThread;
    ArrayList<TimeListener> observers = new ArrayList();
    /**
     * While paused, the thread keeps sleeping but sends nothing, so ticks are skipped, not queued.
     */
    private boolean paused = false;

    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_ID_TIMER_NOTIFY_OBSERVERS) {
                LogUtil.v(TAG, "this is notifyObservers" + System.currentTimeMillis());
                notifyObservers(System.currentTimeMillis());
            }
        }

    };
    /**
     * Read by the timer thread's loop. start sets it before starting the thread so the loop does
     * not exit at once.
     */
    private boolean running = false;


    public static TimerObservable getInstance() {
        if (instance == null) {
            instance = new TimerObservable();
        }
        return instance;
    }

    private TimerObservable() {
        if (timerThread == null) {
            timerThread = new TimerThread(this);
        }
    }

    public void start() {
        if (timerThread != null) {
            if (!timerThread.isAlive()) {
                running = true;
                timerThread.start();
            }
        }
    }

    /**
     * Clearing running ends the thread's loop after its current sleep. Dropping the instance makes
     * the next getInstance build a new timer and thread.
     */
    public void destroy() {
        LogUtil.v(TAG, "this is destroyObservable");
        running = false;
        if (instance != null) {
            instance.observers.clear();
            instance = null;
            timerThread = null;
        }
    }

    public void pause() {
        LogUtil.v(TAG, "this is pauseObserable");
        paused = true;
    }

    public void resume() {
        LogUtil.v(TAG, "this is resumeObserable");
        paused = false;
    }

    class TimerThread extends Thread {
        private TimerObservable owner;

        public TimerThread(TimerObservable owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            while (owner.running) {
                if (!paused) {
                    handler.sendEmptyMessage(MSG_ID_TIMER_NOTIFY_OBSERVERS);
                }
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    public void notifyObservers(long time) {
        for (TimeListener observer : observers) {
            observer.handleNewTime(time);
        }
    }
}
