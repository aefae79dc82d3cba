/*
 * Gathers what is sent to submit an international flight order: service version, device token,
 * base, payment, delivery and contact models, the passenger list and an anonymous flag. Nested
 * models start as fresh instances and the passenger list as empty, so a caller can fill their
 * fields directly after construction. The constructor sets the service code that
 * IntlFlightOrderSubmitResponse also uses. clone deep-copies the four models and the passenger
 * list, so a copied request can be edited without altering the original.
 */
package ctrip.android.flight.business.intFlight;

import ctrip.android.flight.business.intFlight.model.BaseInfoInOrderSubmitModel;
import ctrip.android.flight.business.intFlight.model.ContactInfoInOrderSubmitModel;
import ctrip.android.flight.business.intFlight.model.DeliverInfoInOrderSubmitModel;
import ctrip.android.flight.business.intFlight.model.PassengerInOrderSubmitModel;
import ctrip.android.flight.business.intFlight.model.PayInfoInOrderSubmitModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class IntlFlightOrderSubmitRequest extends CtripBusinessBean implements Cloneable {
    /**
     * This is the only field marked require = true; every other field in this request is optional.
     */
    @SerializeField(index = 0, require = true, type = SerializeType.Default, format = "", length = 4, serverType = "Int32")
    public int serviceVersion = 0;
    @SerializeField(index = 1, require = false, type = SerializeType.Dynamic, format = "")
    public String deviceToken = "";
    @SerializeField(index = 2, require = false, type = SerializeType.Class, serverType = "BaseInfoInOrderSubmit", format = "")
    public BaseInfoInOrderSubmitModel baseInfoModel = new BaseInfoInOrderSubmitModel();
    @SerializeField(index = 3, require = false, type = SerializeType.Class, serverType = "PayInfoInOrderSubmit", format = "")
    public PayInfoInOrderSubmitModel payInfoModel = new PayInfoInOrderSubmitModel();
    @SerializeField(index = 4, require = false, type = SerializeType.Class, serverType = "DeliverInfoInOrderSubmit", format = "")
    public DeliverInfoInOrderSubmitModel deliverInfoModel = new DeliverInfoInOrderSubmitModel();
    @SerializeField(index = 5, require = false, type = SerializeType.Class, serverType = "ContactInfoInOrderSubmit", format = "")
    public ContactInfoInOrderSubmitModel contactInfoModel = new ContactInfoInOrderSubmitModel();
    @SerializeField(index = 6, require = false, type = SerializeType.List, serverType = "PassengerInOrderSubmit", format = "")
    public ArrayList<PassengerInOrderSubmitModel> passengerList = new ArrayList<>();
    /**
     * Boolean wire type with length 0; it defaults to false, so a request is not anonymous unless
     * a caller sets it.
     */
    @SerializeField(index = 7, length = 0, require = false, type = SerializeType.Boolean)
    public boolean isAnonymous = false;//匿名预定


    public IntlFlightOrderSubmitRequest()
    {
        super.realServiceCode = "11000501";
    }

    @Override
    public IntlFlightOrderSubmitRequest clone() {
        IntlFlightOrderSubmitRequest obj = null;
        try {
            obj = (IntlFlightOrderSubmitRequest) super.clone();
            if (this.baseInfoModel != null) {
                obj.baseInfoModel = this.baseInfoModel.clone();
            }
            if (this.payInfoModel != null) {
                obj.payInfoModel = this.payInfoModel.clone();
            }
            if (this.deliverInfoModel != null) {
                obj.deliverInfoModel = this.deliverInfoModel.clone();
            }
            if (this.contactInfoModel != null) {
                obj.contactInfoModel = this.contactInfoModel.clone();
            }
            obj.passengerList = BusinessListUtil.cloneList(this.passengerList);

        }
        catch (Exception e) {
            BusinessLogUtil.d("Exception",e);
        }
        return obj;
    }
}
