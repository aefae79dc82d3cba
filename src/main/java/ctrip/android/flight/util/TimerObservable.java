/*
 * Process-wide one-second ticker. A TimerThread loop sends message 2 to a Handler about once a
 * second while running and not paused, and the Handler then calls handleNewTime on every
 * registered TimerObserver with the current time. startToCount starts the loop, pauseObserable and
 * resumeObserable only stop and restart the sending, and destroyObservable ends the loop, clears
 * the observers and drops the singleton, so the next getInstance builds a fresh instance and
 * thread.
 */
package ctrip.android.flight.util;

import android.os.Handler;
import android.os.Message;

import ctrip.foundation.util.LogUtil;

import java.util.ArrayList;

public class TimerObservable {

	private static TimerObservable instance = null;
	ArrayList<TimerObserver> observers = new ArrayList<TimerObserver>();
	private boolean paused = false;
	/**
	 * Built with no Looper argument, so it binds to the looper of the thread that first calls
	 * getInstance, and observers are notified on that thread.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 2) {

				LogUtil.v("TimerObservable",
						"this is notifyObservers"
								+ System.currentTimeMillis());
				// The time passed is read when the message is handled, not when the tick was sent.
				notifyObservers(System.currentTimeMillis());

			}
		};
	};
	private TimerThread timerThread;
	private boolean running = false;

	public static TimerObservable getInstance() {
		if (instance == null)
			instance = new TimerObservable();
		return instance;
	}

	private TimerObservable() {
		if (timerThread == null)
			timerThread = new TimerThread(this);
	}

	public void startToCount() {
		// The isAlive check stops a second start of a thread that is already running.
		if (timerThread != null && !timerThread.isAlive()) {
			running = true;
			timerThread.start();
		}
	}

	public void destroyObservable() {

		LogUtil.v("TimerObservable", "this is destroyObservable");
		// The loop sees this flag only between sleeps, so the thread ends within about a second,
		// not at once.
		running = false;

		if (instance != null) {
			instance.observers.clear();
			instance = null;
			timerThread = null;
		}
	}

	public void registerObserver(TimerObserver observer) {
		// Null and already-registered observers are ignored, so each observer is notified at most
		// once per tick.
		if (null != observer)
			if (!observers.contains(observer))
				observers.add(observer);
	}

	public void pauseObserable() {

		LogUtil.v("TimerObservable", "this is pauseObserable");
		paused = true;

	}

	public void resumeObserable() {

		LogUtil.v("TimerObservable", "this is resumeObserable");
		paused = false;

	}

	public void removeObserver(TimerObserver observer) {
		if (observers.contains(observer))
			observers.remove(observer);
	}

	public void notifyObservers(long callTime) {

		// The for-each loop runs over the live list, so observers must not register or remove
		// observers from inside handleNewTime.
		for (TimerObserver item : observers) {
			item.handleNewTime(callTime);
		}

	}

	/**
	 * 每秒向主线程发送一次计时消息，暂停时不发送
	 */
	class TimerThread extends Thread {

		private TimerObservable owner = null;

		public TimerThread(TimerObservable _owner) {
			owner = _owner;
		}

		@Override
		public void run() {

			// It sleeps even while paused, so resumeObserable takes effect on the next pass,
			// within about a second.
			while (owner.running) {
                if (!paused)
                    handler.sendEmptyMessage(2);

                try {
                    Thread.sleep(1000);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
		}
	}

}
