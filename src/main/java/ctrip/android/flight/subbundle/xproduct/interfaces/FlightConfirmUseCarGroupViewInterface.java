/*
 * Contract for a use-car group view: setup binds a fragment, page cache, parent container and view
 * model and returns the view for chaining; then a state listener can be set, and render builds the
 * UI.
 */
package ctrip.android.flight.subbundle.xproduct.interfaces;

import android.view.ViewGroup;

import ctrip.android.basebusiness.pagedata.CacheBean;
import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment;

public interface FlightConfirmUseCarGroupViewInterface {

    //设置数据
    FlightConfirmUseCarGroupViewInterface setup(FlightBaseServiceFragment fragment, CacheBean cacheBean, ViewGroup parentView, FlightConfirmUseCarGroupViewModelInterface viewModel);

    //设置样式切换回调
    void setStateChangeListener(FlightConfirmUseCarInterface.UseCarStateChangeListener stateChangeListener);

    //渲染UI结构
    void render();

}
