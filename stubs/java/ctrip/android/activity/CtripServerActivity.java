// Stand-in for the host app's Activity that sends requests for its page (ctrip.android.activity.CtripServerActivity);
// the requests themselves go through CtripServerManager.
package ctrip.android.activity;

public class CtripServerActivity extends CtripBaseActivityV2 {
}
