package ctrip.android.flight.view.Interface;

import ctrip.android.flight.sender.global.bean.IntFlightOrderCacheBean;
import ctrip.android.flight.view.global.fragment.FlightIntlOrderFragment;

/**
 * 国际2.0中转页面与订单页面的交互
 *
 */
public interface FlightIntlMidPageToOrderPageInterface {
    /**
     * 通知订单页面跳转爆炸位页面
     *
     * @param bean 携带订单数据缓存
     */
    void onClickAcceptRecomBackupPolicy(FlightIntlOrderFragment orderFragment,
                                        IntFlightOrderCacheBean bean);

    /**
     * 通知订单页面刷新列表数据
     *
     * @param bean 携带订单数据缓存
     */
    void onOrderPageDismiss(IntFlightOrderCacheBean bean);
}
