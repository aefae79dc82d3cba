// Stand-in for the host app's ctrip.android.personinfo.OperateStateEnum: read or update a kept state.
package ctrip.android.personinfo;

public enum OperateStateEnum {
    Read, Update
}
