// Stand-in for the host app's ctrip.android.view.view.CtripBootActivity: the app's launch screen; here an empty
// screen that shows the app name.
package ctrip.android.view.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class CtripBootActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("boot");
        setContentView(text);
    }
}
