// Stand-in for the host app's base Activity under its old name (ctrip.android.activity.CtripBaseActivityV2); the
// real stand-in is ctrip.android.basebusiness.activity.CtripBaseActivity.
package ctrip.android.activity;

import ctrip.android.basebusiness.activity.CtripBaseActivity;

public class CtripBaseActivityV2 extends CtripBaseActivity {
}
