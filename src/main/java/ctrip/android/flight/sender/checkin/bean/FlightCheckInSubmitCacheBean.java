/*
 * Holds state for the check-in submit page: the order id, notices, the choose-seat passenger and
 * the flight class information.
 */
package ctrip.android.flight.sender.checkin.bean;

import ctrip.android.flight.sender.checkin.model.FlightCheckInClassInfoViewModel;
import ctrip.android.flight.sender.checkin.model.FlightChooseSeatPassengerViewModel;
import ctrip.android.flight.bean.common.FlightCacheBean;

public class FlightCheckInSubmitCacheBean extends FlightCacheBean {

    public long orderId=0;
    public String notification = "";//页面提示
    public String ctripAttention="";//关注信息
    public FlightChooseSeatPassengerViewModel flightChooseSeatPassengerViewModel=new FlightChooseSeatPassengerViewModel();//值机选座乘机人模型
    public FlightCheckInClassInfoViewModel flightInfoViewModel=new FlightCheckInClassInfoViewModel();//航班信息


    @Override
    public void saveViewData(String toPageTag, FlightCacheBean toPageBean) {
        // The base class handler runs first for every target; the result-page branch below then
        // only casts the target and copies no fields.
        super.saveViewData(toPageTag, toPageBean);

         if (toPageBean instanceof FlightCheckInResultCacheBean) { //值机结果页
        	FlightCheckInResultCacheBean toBean = (FlightCheckInResultCacheBean)toPageBean;
         }
    }
}
