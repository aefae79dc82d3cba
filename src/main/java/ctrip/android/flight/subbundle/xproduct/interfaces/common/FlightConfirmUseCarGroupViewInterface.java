package ctrip.android.flight.subbundle.xproduct.interfaces.common;

import android.view.ViewGroup;

import ctrip.android.basebusiness.pagedata.CacheBean;
import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment;

/**
 * 使用车组件的交互接口类
 */
public interface FlightConfirmUseCarGroupViewInterface {

    /**
     * 组件需要的初始化操作
     *
     * @param context
     * @param model
     * @param container
     * @param flightConfirmUseCarGroupViewModel
     * @return
     */
    FlightConfirmUseCarGroupViewInterface setup(FlightBaseServiceFragment context, CacheBean model, ViewGroup container, FlightConfirmUseCarGroupViewModelInterface flightConfirmUseCarGroupViewModel);


    /**
     * 渲染视图
     */
    void render();

    /**
     * 通知用车产品选中状态变更
     *
     * @param stateChangeListener
     */
    void setStateChangeListener(FlightConfirmUseCarInterface.UseCarStateChangeListener stateChangeListener);


}
