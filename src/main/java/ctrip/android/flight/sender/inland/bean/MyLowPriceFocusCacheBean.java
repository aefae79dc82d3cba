/*
 * Holds the state of the low-price alert screen: the alert task id, route, push window, discount
 * rate, phone number and the chosen push message. When saveViewData is given a
 * FlightListGoCacheBean, it seeds that flight list search as one-way, using the chosen push
 * message's depart date, price and discount rate, so the list opens on the alerted fare.
 */
package ctrip.android.flight.sender.inland.bean;

import ctrip.android.flight.business.flight.model.FlightAttentionAirLineInformationModel;
import ctrip.android.flight.business.flight.model.PushMessageModel;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.business.viewmodel.CityModel;
import ctrip.android.flight.viewmodel.common.FlightCacheBean;

import java.util.ArrayList;

public class MyLowPriceFocusCacheBean extends FlightCacheBean {
    public int taskId=0;//提交接口返回的taskid
    public CityModel departCity = new CityModel();//出发城市
    public CityModel arriveCity = new CityModel();//到达城市
    public String beginPushDate="";//开始时间
    public String endPushDate="";//结束时间
    public String discoundRate="";//折扣率
    public String Mobilephone="";
    public boolean bNeedRefresh=false;
    public PushMessageModel selectPushMessageModel = new PushMessageModel();//推送对应的机票信息
    public ArrayList<FlightAttentionAirLineInformationModel> attentionAirLineList=new ArrayList<>();

    @Override
    public void saveViewData(String key, FlightCacheBean cacheBean) {
        // The parent save runs first, and the flight-list fields are set after it. Any other cache
        // type gets only the parent's behaviour.
        super.saveViewData(key, cacheBean);
        if (cacheBean instanceof FlightListGoCacheBean) {
            FlightListGoCacheBean flightSearchGoCacheBeanBean = (FlightListGoCacheBean) cacheBean;
            // With no chosen push message, the target list bean is left as the parent save made
            // it.
            if(selectPushMessageModel != null){
                flightSearchGoCacheBeanBean.tripType = TripTypeEnum.OW;
                flightSearchGoCacheBeanBean.departDate=selectPushMessageModel.departDate;
                flightSearchGoCacheBeanBean.attentionDiscountPrice=selectPushMessageModel.price;
                flightSearchGoCacheBeanBean.attentionDiscountRate=selectPushMessageModel.discoundRate;
            }
        }
    }
}
