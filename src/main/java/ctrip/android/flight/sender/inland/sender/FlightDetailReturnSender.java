/*
 * Return-leg counterpart of the go detail sender: a lazily created singleton whose one request
 * method forwards the return detail cache bean and the selected policy to FlightDetailBaseSender's
 * combine search. That search is tagged with TripTypeEnum.RT.
 */
package ctrip.android.flight.sender.inland.sender;

import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.sender.inland.bean.FlightDetailReturnCacheBean;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;

public class FlightDetailReturnSender extends FlightDetailBaseSender {
    // 私有构造器
    private FlightDetailReturnSender() {
    }

    // 单例实例
    private static FlightDetailReturnSender instance;

    // 获取单例的public静态方法
    public static FlightDetailReturnSender getInstance() {
        // Created on the first call; later calls get the same object.
        if (instance == null) {
            instance = new FlightDetailReturnSender();
        }
        return instance;
    }

    /**
     * 同行查询网络请求方法
     *
     * @param flightDetailReturnCacheBean 往返程明细Bean
     */
    public SenderResultModel sendOrderCombineSearchReturnWithFlightDetailReturnCacheBean(FlightDetailReturnCacheBean flightDetailReturnCacheBean
            , FlightPolicyInfoViewModel flightPolicyInfoViewModel) {
        // Only the trip type differs from the outbound version, which passes TripTypeEnum.OW.
        return FlightDetailBaseSender.getInstance().sendOrderCombineSearchWithFlightDetailBaseCacheBean(
                flightDetailReturnCacheBean, TripTypeEnum.RT, flightPolicyInfoViewModel);
    }
}
