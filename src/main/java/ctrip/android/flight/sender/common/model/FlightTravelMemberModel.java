package ctrip.android.flight.sender.common.model;

import ctrip.business.ViewModel;

/**
 * 机票新会员相关viewModel
 */
public class FlightTravelMemberModel extends ViewModel {
    //是否为有效会员
    public boolean  travelMemberStatus = false;
    //服务端返回code是否成功
    public boolean travelMemberServiceSuccess = false;
}
