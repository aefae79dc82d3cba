// Stand-in for the host app's pull-to-refresh callback (ctrip.base.logical.component.controler.OnRefreshListener).
package ctrip.base.logical.component.controler;

public interface OnRefreshListener {
    void onRefresh();
}
