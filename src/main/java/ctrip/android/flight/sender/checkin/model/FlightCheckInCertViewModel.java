/*
 * Holds a passenger's credential type, number and a display name for that type, filled from a
 * check-in passenger service model.
 */
package ctrip.android.flight.sender.checkin.model;

import ctrip.android.flight.business.enumclass.FlightInlandCheckInCredentialTypeEnum;
import ctrip.android.flight.business.flight.model.FlightCheckInPassengerInformationModel;
import ctrip.business.ViewModel;

/*
 * 乘机人证件信息ViewModel
 */
public class FlightCheckInCertViewModel extends ViewModel {
    public FlightInlandCheckInCredentialTypeEnum certType; // 证件类型
    public String certName;// 证件类型名称
    public String certNumber;// 证件号码

    public FlightCheckInCertViewModel() {
        super();
        this.certType = FlightInlandCheckInCredentialTypeEnum.NULL;
        this.certName = "";
        this.certNumber = "";
    }

    /**
     * A null service model leaves certType at NULL and both strings empty.
     */
    public void setViewModelFromServiceModel(FlightCheckInPassengerInformationModel serviceModel) {
        // 取出设置值
        if (serviceModel != null) {
            this.certType = serviceModel.credentialType;
            this.certNumber = serviceModel.credentialNo;

            // NI maps to 身份证 (ID card), PP to 护照 (passport) and TN to 票号 (ticket number). Any
            // other type, NULL included, falls back to 身份证. This differs from
            // FlightCheckInPassengerInformationViewModel.getCertNameWithCertType, which returns ""
            // for unmatched types.
            if (this.certType == FlightInlandCheckInCredentialTypeEnum.NI)
                this.certName = "身份证";
            else if (this.certType == FlightInlandCheckInCredentialTypeEnum.PP)
                this.certName = "护照";
            else if (this.certType == FlightInlandCheckInCredentialTypeEnum.TN)
                this.certName = "票号";
            else
                this.certName = "身份证";
        }
    }
}
