// Stand-in for the host app's request-sending Fragment under another old name
// (ctrip.base.ui.fragment.CtripServiceFragment); the real stand-in is ctrip.base.component.CtripServiceFragment.
package ctrip.base.ui.fragment;

public class CtripServiceFragment extends ctrip.base.component.CtripServiceFragment {
}
