package ctrip.android.flight.sender.common.bean;

import ctrip.android.bus.Bus;
import ctrip.android.flight.business.common.model.FlightVerifyPageNoteInformationModel;
import ctrip.android.flight.business.enumclass.FlightTripTypeEnum;
import ctrip.android.flight.sender.common.model.FlightActionTraceModel;
import ctrip.android.flight.subbundle.xproduct.interfaces.common.FlightConfirmUseCarGroupViewModelInterface;
import ctrip.android.flight.view.model.FlightAmountParamsModelForConfirmInland;
import ctrip.android.flight.view.model.FlightDispatchParamsModelForConfirmInland;
import ctrip.android.flight.view.model.FlightPassengerParamsModelForConfirmInland;
import ctrip.android.flight.view.model.FlightPayParamsModelForConfirmInland;
import ctrip.android.flight.viewmodel.common.FlightCacheBean;
import ctrip.android.flight.viewmodel.common.model.FlightOrderCouponInfoModel;
import ctrip.android.flight.viewmodel.inland.model.FlightInlandConfirmInvoiceViewModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.business.ViewModel;

import java.util.ArrayList;

/**
 * 国内确认单缓存beanModel
 *
 */
public class FlightOrderConfirmCacheBean extends FlightCacheBean {
    /**
     * 用xproduct组件的xModel进行数据传递
     */
    public ViewModel xModel;
    public boolean isXValid = false;

    /** x产品商品总价 */
    public Long mXProductAmount;
    /**整个页面的类型：单程，往返*/
    public FlightTripTypeEnum tripType = FlightTripTypeEnum.OW;
    public boolean isMember = false;

    public String contactMobile = "";
    public FlightInlandConfirmInvoiceViewModel invoiceModel = new FlightInlandConfirmInvoiceViewModel();
    public FlightActionTraceModel actionTraceModel = new FlightActionTraceModel();
    public String gUID = "";
    public ArrayList<CtripPassengerModel> passengerList = new ArrayList<>();
    public FlightOrderCouponInfoModel flightOrderCouponInfoModel = new FlightOrderCouponInfoModel();
    public String useCarCouponRemark = "";
    public String timeLimitSettingNote = "";
    public String timeLimitHintNote = "";
    /**
     * "{0}" takes the minute count, e.g. 30 gives "请在30分钟内完成支付，超时订单将失效哦".
     */
    public String payExpiredNote = "请在{0}分钟内完成支付，超时订单将失效哦";

    public FlightConfirmUseCarGroupViewModelInterface useCarGroupViewModel;
    public FlightPayParamsModelForConfirmInland payParams = new FlightPayParamsModelForConfirmInland();
    public FlightDispatchParamsModelForConfirmInland dispatchParams = new FlightDispatchParamsModelForConfirmInland();
    public FlightPassengerParamsModelForConfirmInland passengerParams = new FlightPassengerParamsModelForConfirmInland();
    public FlightAmountParamsModelForConfirmInland amountParams = new FlightAmountParamsModelForConfirmInland();
    /** 用车来源类型：1 直接调度（无需用车地址），0 代叫 */
    public int useCarSourceType = 0;
    /** 确认页说明（按 noteType 取） */
    public ArrayList<FlightVerifyPageNoteInformationModel> noteList = new ArrayList<>();

    /**
     * Field initializers have already run when this is handed to the bus, so the handler sees all
     * defaults above; every new instance is registered this way.
     */
    public FlightOrderConfirmCacheBean() {
        Bus.callData(null, "flightXProduct/setInlandConfirmPageXModel", new Object[]{this});
    }

    /**
     * The content of the first note of the given type, "" when there is none.
     */
    public String getNoteByType(int noteType) {
        for (FlightVerifyPageNoteInformationModel note : noteList) {
            if (note != null && note.noteType == noteType) {
                return note.noteContent;
            }
        }
        return "";
    }

    /**
     * The title of the first note of the given type, "" when there is none.
     */
    public String getNoteTitleByType(int noteType) {
        for (FlightVerifyPageNoteInformationModel note : noteList) {
            if (note != null && note.noteType == noteType) {
                return note.noteTitle;
            }
        }
        return "";
    }

    @Override
    public void saveViewData(String viewModelName, FlightCacheBean viewModel) {
        super.saveViewData(viewModelName, viewModel);
    }
}
