/*
 * Carries one operations remark: an integer trigger point, an integer action type, the message
 * text and its button list.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.business.ViewModel;

import java.util.ArrayList;

/**
 * 运营备注的触发点和文案
 */

public class FlightPopRemarkSettingInfoModel extends ViewModel {

    public int triggerPointType = 0;

    public int actionType = 0;

    public String actionMessage = "";

    public ArrayList<FlightActionButtonInfoModel> buttonInfoList = new ArrayList<>();

}
