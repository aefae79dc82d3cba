// Stand-in for the host app's soft-keyboard result holder (ctrip.android.fragment.IMMResult): handed to
// InputMethodManager show/hide calls, it keeps the result code the input method answers with (-1 until then).
package ctrip.android.fragment;

import android.os.Bundle;
import android.os.ResultReceiver;

public class IMMResult extends ResultReceiver {

    private int result = -1;

    public IMMResult() {
        super(null);
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        result = resultCode;
    }

    public int getResult() {
        return result;
    }
}
