package ctrip.android.flight.sender.common.model;

import ctrip.android.flight.business.global.model.FlightIntlOrderCartridgeContentInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlOrderCartridgeInformationModel;
import ctrip.android.flight.sender.global.model.IntlFlightSegmentDetailViewModel;
import ctrip.android.flight.view.common.FlightEmergencyNoticeModel;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class FlightOrderResultInfoViewModel extends ViewModel {
    /**
     * Every list starts empty and non-null, and currency starts as "RMB".
     */
    public ArrayList<OrderInfoViewModel> orderInfoViewModelList = new ArrayList<>();
    public PriceType mainOrderAmountPrice = new PriceType();
    public String orderResultMsg ="";
    public long mainOrderID = 0;
    public String currency ="RMB";
    public String guid ="";
    public ArrayList<FlightIntlOrderCartridgeInformationModel> intlCartridgeList = new ArrayList<>();
    public String soldOutXProductTypeString = "";
    public String orderMessageToken = "";
    public String orderParamString = "";

    public boolean isResultForceNativeVersion = false;

    // 结果页展示：订单总额（展示用文案）、是否有优惠券、提醒、最晚出票提示、学生票信息、是否返现、机票指纹
    public String orderTotalAmount = "";
    public boolean hasCoupon = false;
    public String reminder = "";
    public String latestTicketNote = "";
    public String mStuInfo = "";
    public boolean hasFanxian = false;
    public String fioData = "";
    public ArrayList<FlightEmergencyNoticeModel> emergencyNoticeModelList = new ArrayList<>();
    // 国际航段：每程一组
    public ArrayList<ArrayList<IntlFlightSegmentDetailViewModel>> intFlightSegmentList = new ArrayList<>();

    /**
     * 国际弹框（cartridge）开关：该类型的弹框已下发且 cartridgeSwitch 为 0（开）时为 true
     */
    public boolean getIntCartridgeSwitch(int cartridgeType) {
        for (FlightIntlOrderCartridgeInformationModel cartridge : intlCartridgeList) {
            if (cartridge.cartridgeType == cartridgeType) {
                return cartridge.cartridgeSwitch == 0;
            }
        }
        return false;
    }

    /**
     * 国际弹框文案：该类型弹框的各条文案按 indexNo 次序换行拼接，未下发时为空串
     */
    public String getIntlCartridgeContent(int cartridgeType) {
        for (FlightIntlOrderCartridgeInformationModel cartridge : intlCartridgeList) {
            if (cartridge.cartridgeType == cartridgeType) {
                ArrayList<FlightIntlOrderCartridgeContentInformationModel> contents = new ArrayList<>(cartridge.contentlistList);
                Collections.sort(contents, new Comparator<FlightIntlOrderCartridgeContentInformationModel>() {
                    @Override
                    public int compare(FlightIntlOrderCartridgeContentInformationModel a, FlightIntlOrderCartridgeContentInformationModel b) {
                        return a.indexNo - b.indexNo;
                    }
                });
                StringBuilder builder = new StringBuilder();
                for (FlightIntlOrderCartridgeContentInformationModel content : contents) {
                    if (builder.length() > 0) {
                        builder.append("\n");
                    }
                    builder.append(content.cartridgeContent);
                }
                return builder.toString();
            }
        }
        return "";
    }
}
