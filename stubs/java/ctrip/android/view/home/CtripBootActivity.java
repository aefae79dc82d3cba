// Stand-in for the host app's launch screen under its newer package (ctrip.android.view.home.CtripBootActivity); the
// real stand-in is ctrip.android.view.view.CtripBootActivity.
package ctrip.android.view.home;

public class CtripBootActivity extends ctrip.android.view.view.CtripBootActivity {
}
