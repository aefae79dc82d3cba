/*
 * Declares how a layer host receives the child view that is checked before a pull-down begins.
 */
package ctrip.android.flight.view.common.widget.layer;

import android.view.View;

public interface FlightLayerLayoutMediator {

    /**
     * 可被滚动的childview
     * 设置该子View则表示如果向下拉优先看该Viewer是否可向下滚动
     */
    void setScrollableView(View view);
}
