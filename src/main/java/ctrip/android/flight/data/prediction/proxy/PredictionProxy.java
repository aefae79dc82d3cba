/*
 * Wraps an IPredictionInteractive in a JDK dynamic proxy, so each interface call is handed to
 * PredictionExecutor as a task instead of running on the caller's thread.
 */
package ctrip.android.flight.data.prediction.proxy;

import ctrip.android.flight.data.prediction.data.PredictionExecutor;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class PredictionProxy {

    public IPredictionInteractive getTarget(IPredictionInteractive target) {
        return (IPredictionInteractive) new PredictionInvocationHandler().bindTarget(target);
    }

    private static class PredictionInvocationHandler implements InvocationHandler {

        private IPredictionInteractive target;

        public Object bindTarget(IPredictionInteractive target) {
            this.target = target;
            return Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{IPredictionInteractive.class}, this);
        }

        /**
         * Returns null at once, which works because every IPredictionInteractive method returns
         * void; the real call runs later inside the task.
         */
        @Override
        public Object invoke(final Object proxy, final Method method, final Object[] args) {
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    try {
                        method.invoke(target, args);
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            };
            PredictionExecutor.getInstance().runTask(r);
            return null;
        }
    }
}
