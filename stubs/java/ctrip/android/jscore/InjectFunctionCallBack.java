// Stand-in for the host app's ctrip.android.jscore.InjectFunctionCallBack: called back with the results of a
// script function the host ran.
package ctrip.android.jscore;

public interface InjectFunctionCallBack<T> {
    void callBack(T... args);
}
