// Stand-in for the host app's ctrip.android.personinfo.address.view.OnAddressOperateInterface (new name): the
// address list / edit callbacks of ctrip.base.logical.component.commonview.address.OnAddressOperateInterface.
package ctrip.android.personinfo.address.view;

public interface OnAddressOperateInterface extends ctrip.base.logical.component.commonview.address.OnAddressOperateInterface {
}
