/*
 * Constants for use-car items placed inside X products, plus a callback for selection changes.
 */
package ctrip.android.flight.subbundle.xproduct.interfaces.common;

/**
 * 机票使用车服务联合方案的共同接口类
 */
@SuppressWarnings("all")
public interface FlightConfirmUseCarInterface {

    /**
     * X产品中穿插的国内使用车产品类型
     */
    int INLAND_USE_CAR_PRODUCT_TYPE = 999;

    /**
     * X产品中穿插的国际使用车产品类型
     */
    int INTL_USE_CAR_PRODUCT_TYPE = 998;


    /**
     * DRIVER_* and PICK_UP/DROP_OFF share the values 1 and 2, so a bare int cannot tell the groups
     * apart.
     */
    int DRIVER_INLAND = 1;
    int DRIVER_GLOBAL = 2;
    int PICK_UP = 1;
    int DROP_OFF = 2;

    /**
     * 使用车组件使用者中间页配合使用车用户操作处理的接口
     */
    interface UseCarStateChangeListener{
        /**
         * 当使用车状态变更（选中/取消选中）时，可能需要当前的组件/页面去处理相关的一些逻辑（例如选券等）
         */
        void onUseCarStateChanged();
    }
}
