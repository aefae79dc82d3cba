/*
 * Holds the data shown on the check-in result page after seat selection.
 * FlightCheckInChooseCacheBean.saveViewData fills passengerModelList, ctripAttention,
 * currentAirlineModel, recommendInforList, checkInfosList and resultTitle. The seat feature, the
 * car and follow flags and useCarTextList keep their defaults unless other code sets them.
 */
package ctrip.android.flight.sender.checkin.bean;

import ctrip.android.flight.business.enumclass.FlightSeatFeatureEnum;
import ctrip.android.flight.business.flight.model.FlightCheckInResultInformationsModel;
import ctrip.android.flight.business.flight.model.FlightCheckRecommendInformationModel;
import ctrip.android.flight.sender.checkin.model.FlightCheckInInformationViewModel;
import ctrip.android.flight.sender.checkin.model.FlightChooseSeatPassengerViewModel;
import ctrip.android.flight.model.common.BasicStringModel;
import ctrip.android.flight.bean.common.FlightCacheBean;

import java.util.ArrayList;

public class FlightCheckInResultCacheBean extends FlightCacheBean {

    /**
     * Refilled in place by the choose page, so its elements are the same passenger objects held
     * there.
     */
    public ArrayList<FlightChooseSeatPassengerViewModel> passengerModelList=new ArrayList<FlightChooseSeatPassengerViewModel>(); //乘机人列表
    public FlightSeatFeatureEnum seatFeature = FlightSeatFeatureEnum.NULL; //选座后推荐特性
    public boolean isShowUseCar=false; //是否显示用车运送
    public boolean isFoucusFlight=false; //是否关注航班
    public FlightCheckInInformationViewModel currentAirlineModel=new FlightCheckInInformationViewModel();//航班信息
    public String ctripAttention="";//关注信息
    public ArrayList<BasicStringModel> useCarTextList=new ArrayList<BasicStringModel>();//用车文本数组
    /**
     * Replaced by reference with the choose page's list, not copied.
     */
    public ArrayList<FlightCheckRecommendInformationModel> recommendInforList=new ArrayList<FlightCheckRecommendInformationModel>();//值机语信息
    public ArrayList<FlightCheckInResultInformationsModel> checkInfosList = new ArrayList<FlightCheckInResultInformationsModel>();//值机结果提示描述数组
    public String resultTitle = "";//值机结果展示标题




}
