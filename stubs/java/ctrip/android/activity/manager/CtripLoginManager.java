// Stand-in for the host app's login under its old name (ctrip.android.activity.manager.CtripLoginManager); the real
// stand-in is ctrip.business.login.CtripLoginManager.
package ctrip.android.activity.manager;

public class CtripLoginManager extends ctrip.business.login.CtripLoginManager {
}
