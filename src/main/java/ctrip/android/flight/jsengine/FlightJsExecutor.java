/*
 * Runs JavaScript strings with the Rhino engine on one background thread and passes whatever a
 * script gives to __ContextSend on to a callback as strings. A single shared instance owns that
 * thread, so scripts run one at a time in the order they were submitted. Each run gets a fresh
 * scope, so nothing one script defines is visible to the next.
 */
package ctrip.android.flight.jsengine;

import ctrip.android.flight.util.FlightExceptionLogUtil;
import ctrip.android.jscore.InjectFunctionCallBack;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.mozilla.javascript.BaseFunction;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeJSON;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

/**
 * 机票 JS 脚本执行器：在单独的线程里执行脚本，脚本通过 __ContextSend(value, name) 把结果交回，
 * value 为对象时转成 JSON 字符串后回调
 */
public class FlightJsExecutor {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile FlightJsExecutor instance;
    /**
     * With one thread, a long-running script delays every script submitted after it.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static FlightJsExecutor getInstance() {
        if (instance == null) {
            synchronized (FlightJsExecutor.class) {
                if (instance == null) {
                    instance = new FlightJsExecutor();
                }
            }
        }
        return instance;
    }

    private FlightJsExecutor() {
    }

    public void executeScript(final String script, final InjectFunctionCallBack callBack) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // A Rhino Context is tied to the current thread, so it is entered inside the task
                // and exited in finally, even when the script throws.
                Context cx = Context.enter();
                try {
                    // Level -1 makes Rhino interpret the script instead of generating JVM
                    // bytecode, which the Android runtime cannot load.
                    cx.setOptimizationLevel(-1);
                    final ScriptableObject scope = cx.initStandardObjects();
                    ScriptableObject.putProperty(scope, "__ContextSend", new BaseFunction() {
                        @Override
                        public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
                            // Each argument becomes one string, in order: objects and arrays go
                            // through JSON.stringify, and anything else through JavaScript's
                            // string conversion. Example: __ContextSend({a:1}, 'x') hands the
                            // callback the two strings {"a":1} and x.
                            String[] values = new String[args.length];
                            for (int i = 0; i < args.length; i++) {
                                values[i] = args[i] instanceof Scriptable
                                        ? String.valueOf(NativeJSON.stringify(cx, scope, args[i], null, null))
                                        : Context.toString(args[i]);
                            }
                            // The callback runs on the executor thread, synchronously inside the
                            // script and once per call; a script that never calls __ContextSend
                            // never reaches it.
                            if (callBack != null) {
                                callBack.callBack(values);
                            }
                            return Context.getUndefinedValue();
                        }
                    });
                    cx.evaluateString(scope, script, "FlightJsExecutor", 1, null);
                } catch (Exception e) {
                    // Script errors, syntax errors included, are only logged, and the callback is
                    // not told about them.
                    FlightExceptionLogUtil.logException("FlightJsExecutor", e);
                } finally {
                    Context.exit();
                }
            }
        });
    }
}
