/*
 * Holds one passenger's data for seat choosing: name, chosen seat as display text plus row and
 * column, credentials, phone and ticket number.
 */
package ctrip.android.flight.sender.checkin.model;

import ctrip.business.ViewModel;

/*
 * 选择座位乘机人信息ViewModel
 */
public class FlightChooseSeatPassengerViewModel extends ViewModel {
    public String passengerName;// 名字
    public String seatNumberForDisplay;// 选好的座位
    public String seatRowNo;
    public String seatColumnNo;
    public FlightCheckInCertViewModel certViewModel;
    public String mobileNumber;// 手机号码
    public String ticketNumber;// 票号

    /**
     * certViewModel is created up front so callers such as FlightCheckInSequenceViewModel can
     * write certType and certNumber into it directly.
     */
    public FlightChooseSeatPassengerViewModel() {
        super();
        this.passengerName = "";
        this.seatNumberForDisplay = "";
        this.seatRowNo = "";
        this.seatColumnNo = "";
        this.certViewModel = new FlightCheckInCertViewModel();
        this.mobileNumber = "";
        this.ticketNumber = "";
    }
}
