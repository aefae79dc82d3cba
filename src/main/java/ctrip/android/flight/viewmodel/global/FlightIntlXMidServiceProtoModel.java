/*
 * Raw data that the international middle page's service sends for the add-on product page:
 * segments, notes and area settings. Each of the three lists starts empty rather than null.
 */
package ctrip.android.flight.viewmodel.global;

import ctrip.android.flight.business.global.model.FlightIntlNoteInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlSegmentInforModel;
import ctrip.android.flight.business.global.model.FlightIntlTagAreasetInformationModel;
import ctrip.business.ViewModel;

import java.util.ArrayList;

/**
 * 国际中间页服务端下发的、附加产品页要用的原始数据（航段、提示、区块设置）
 */
public class FlightIntlXMidServiceProtoModel extends ViewModel {
    public ArrayList<FlightIntlSegmentInforModel> segmentList = new ArrayList<>();
    public ArrayList<FlightIntlNoteInformationModel> noteList = new ArrayList<>();
    public ArrayList<FlightIntlTagAreasetInformationModel> areaSettingList = new ArrayList<>();
}
