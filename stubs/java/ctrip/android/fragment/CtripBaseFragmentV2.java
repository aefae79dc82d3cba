// Stand-in for the host app's base Fragment under its old name (ctrip.android.fragment.CtripBaseFragmentV2); the
// real stand-in is ctrip.base.component.CtripBaseFragment.
package ctrip.android.fragment;

import ctrip.base.component.CtripBaseFragment;

public class CtripBaseFragmentV2 extends CtripBaseFragment {
}
