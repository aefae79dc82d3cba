// Stand-in for the host app's oldest base Fragment (ctrip.android.fragment.FragmentBase); the real stand-in is
// ctrip.base.component.CtripBaseFragment.
package ctrip.android.fragment;

import ctrip.base.component.CtripBaseFragment;

public class FragmentBase extends CtripBaseFragment {
}
