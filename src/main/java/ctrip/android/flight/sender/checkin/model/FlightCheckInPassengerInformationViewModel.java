/*
 * Converts one passenger's check-in service data into display data: name, seat, contact, ticket
 * and credential fields. From the passenger's booking status and the order-level controlStatus, it
 * derives a status text and which button to show. controlStatus is not taken from the service
 * model, so the caller must set it before calling setViewModelFromServiceModel.
 */
package ctrip.android.flight.sender.checkin.model;

import ctrip.android.flight.business.enumclass.CheckInBinTypeEnum;
import ctrip.android.flight.business.enumclass.FlightBookSeatCheckInStatusTypeEnum;
import ctrip.android.flight.business.enumclass.FlightCheckInStatusTypeEnum;
import ctrip.android.flight.business.enumclass.FlightInlandCheckInCredentialTypeEnum;
import ctrip.android.flight.business.flight.model.FlightCheckInPassengerInformationModel;
import ctrip.business.ViewModel;

/*
 * FlightCheckInPassengerInformationModel ViewModel
 */
public class FlightCheckInPassengerInformationViewModel extends ViewModel {
    public String passengerName;// 乘机人姓名
    public String checkInContentMsg;// 乘机人：状态后文，如：已值机
    public CheckInBinTypeEnum showBtnType;// 乘机人：显示按钮类型
    public String errorMessage;// 乘机人值机错误信息
    public String seatNumber;// 座位号
    public FlightCheckInStatusTypeEnum controlStatus; // 值机状态，注意该字段订单级别的
    public FlightBookSeatCheckInStatusTypeEnum bookStatus; // 购票时是否预约座位（是否可值机）
    public boolean canCancelCheckIn;// 是否可以退值机
    public boolean canCheckIn;// 是否可以值机
    public FlightCheckInCertViewModel certViewModel; // 证件信息
    public String mobileNumber;//  联系方式
    public String ticketNumber;// 票号

    public FlightCheckInPassengerInformationViewModel() {
        super();
        this.passengerName = "";
        this.checkInContentMsg = "";
        this.showBtnType = CheckInBinTypeEnum.CHECKIN_BTN_NONE;
        this.errorMessage = "";
        this.seatNumber = "";
        this.controlStatus = FlightCheckInStatusTypeEnum.NULL;
        this.bookStatus = FlightBookSeatCheckInStatusTypeEnum.NULL;
        this.canCancelCheckIn = false;
        this.canCheckIn = false;
        this.certViewModel = new FlightCheckInCertViewModel();
        this.mobileNumber = "";
        this.ticketNumber = "";
    }

    /**
     * Writes credentials into the certViewModel created by the constructor, not into a new one. A
     * null service model leaves all defaults in place.
     */
    public void setViewModelFromServiceModel(FlightCheckInPassengerInformationModel serviceModel) {
        // 取出设置值
        if (serviceModel != null) {
            this.bookStatus = serviceModel.bookSeatCheckInStatus;
            this.canCancelCheckIn = serviceModel.isCancelCheckIn;
            this.canCheckIn = serviceModel.isCheckIn;
            this.passengerName = serviceModel.passengerName;
            this.errorMessage = serviceModel.errorMessage;
            this.seatNumber = serviceModel.seatNumber;
            this.mobileNumber = serviceModel.mobilephone;
            this.ticketNumber = serviceModel.ticketNo;
            this.certViewModel.certType = serviceModel.credentialType;
            this.certViewModel.certNumber = serviceModel.credentialNo;
            this.certViewModel.certName = getCertNameWithCertType(serviceModel.credentialType);

            // Runs last, because it reads bookStatus, seatNumber, canCheckIn and canCancelCheckIn,
            // all assigned above.
            getContentMsgAndShowBtnType();

        }
    }

    /**
     * Returns "" for any type other than NI, PP or TN.
     */
    public String getCertNameWithCertType(FlightInlandCheckInCredentialTypeEnum certType) {
        String certName = "";
        if (certType == FlightInlandCheckInCredentialTypeEnum.NI)
            certName = "身份证";
        else if (certType == FlightInlandCheckInCredentialTypeEnum.PP)
            certName = "护照";
        else if (certType == FlightInlandCheckInCredentialTypeEnum.TN)
            certName = "票号";
        return certName;
    }

    /**
     * Runs in three passes: text from bookStatus, a fallback text, then the button from
     * controlStatus. The button pass may overwrite the text. Example: controlStatus
     * SupportCheckIn, bookStatus NoHaveSeat, canCheckIn false. The text becomes "", then 未值机, then
     * 不可值机, and the button is NONE. Example: SupportCheckIn with bookStatus SupportCheckIn,
     * canCancelCheckIn true and seat 12A. The result is 已值机: 12A with a CANCEL button.
     */
    public void getContentMsgAndShowBtnType() {
        // 文案显示
        if (this.bookStatus == FlightBookSeatCheckInStatusTypeEnum.HaveSeat)
            this.checkInContentMsg = kFlightSeatBooked + this.seatNumber;
        else if (this.bookStatus == FlightBookSeatCheckInStatusTypeEnum.NoHaveSeat)
            this.checkInContentMsg = "";
        else if (this.bookStatus == FlightBookSeatCheckInStatusTypeEnum.HaveInSeat)
            this.checkInContentMsg = kFlightSeatBooking;
        else if (this.bookStatus == FlightBookSeatCheckInStatusTypeEnum.SupportCheckIn)
            this.checkInContentMsg = kFlightCheckInBooked + this.seatNumber;
        else
            this.checkInContentMsg = "";

        // 未值机、不可值机等提示文案如果为空时显示
        if (this.checkInContentMsg.equals("") && this.controlStatus == FlightCheckInStatusTypeEnum.SupportCheckIn)
            this.checkInContentMsg = kFlightCheckInUnbook;

        // 按钮显示
        if (this.controlStatus == FlightCheckInStatusTypeEnum.AllNoSupport)
            this.showBtnType = CheckInBinTypeEnum.CHECKIN_BTN_NONE;
        else if (this.controlStatus == FlightCheckInStatusTypeEnum.SupportSeat) {
            // AllNoSupport and SupportSeat both hide the button. Any other status, such as NULL,
            // leaves showBtnType unchanged, which after construction is CHECKIN_BTN_NONE.
            this.showBtnType = CheckInBinTypeEnum.CHECKIN_BTN_NONE;
        } else if (this.controlStatus == FlightCheckInStatusTypeEnum.SupportCheckIn) {
            if (this.bookStatus == FlightBookSeatCheckInStatusTypeEnum.SupportCheckIn) {
                if (this.canCancelCheckIn)
                    this.showBtnType = CheckInBinTypeEnum.CHECKIN_BTN_CANCEL;
                else
                    this.showBtnType = CheckInBinTypeEnum.CHECKIN_BTN_DONE;
            } else {
                // Only this branch can replace the text with 不可值机, overriding whatever the earlier
                // passes produced.
                if (this.canCheckIn) {
                    this.showBtnType = CheckInBinTypeEnum.CHECKIN_BTN_CHECK;
                }
                else {
                    this.showBtnType = CheckInBinTypeEnum.CHECKIN_BTN_NONE;
                    this.checkInContentMsg = kFlightCheckInUnable;
                }
            }
        }
    }

    public static final String kFlightSeatBooking = "预约座位中...";
    /**
     * The constants ending in ": " are prefixes that the seat number is appended to.
     */
    public static final String kFlightSeatBooked = "已预约: ";

    public static final String kFlightCheckInUnable = "不可值机";
    public static final String kFlightCheckInUnbook = "未值机";
    public static final String kFlightCheckInBooked = "已值机: ";

}
