// Stand-in for the host app's base Fragment under another old name (ctrip.base.ui.fragment.CtripBaseFragmentV2); the
// real stand-in is ctrip.base.component.CtripBaseFragment.
package ctrip.base.ui.fragment;

import ctrip.base.component.CtripBaseFragment;

public class CtripBaseFragmentV2 extends CtripBaseFragment {
}
