// Stand-in for the host app's WebView entry under its old name (ctrip.android.activity.manager.CtripH5Manager); the
// real stand-in is ctrip.android.view.h5.CtripH5Manager.
package ctrip.android.activity.manager;

public class CtripH5Manager extends ctrip.android.view.h5.CtripH5Manager {
}
