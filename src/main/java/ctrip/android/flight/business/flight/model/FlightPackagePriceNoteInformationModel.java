/*
 * Holds one price note for a package: a type code and the note text it labels, with serialization
 * metadata and a clone() that copies the bean or returns null.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

//机票套餐帮助信息
public class FlightPackagePriceNoteInformationModel extends CtripBusinessBean implements Cloneable {
    public FlightPackagePriceNoteInformationModel() {
        super.realServiceCode = "10400202";
    }

    /**
     * Type 1 means the item text is the car-wash add-on, 2 a parking lot name and 3 its address.
     * Types 2 and 3 carry the SOA fields ProductName and Location.
     */
    @SerializeField(index = 0, serverType = "", type = SerializeType.Int4, length = 0, require = false, format = "1=增洗车;2=停车场名称;3=停车场地址")
    public int noteType = 0;//帮助信息类型
    @SerializeField(index = 1, serverType = "", type = SerializeType.Dynamic, length = 0, require = false, format = "1：下发“增洗车”;" +
            "2：下发停车场名称，对应SOA接口的字段ProductName;3：下发停车场地址，对应SOA接口的字段Location")
    public String packagePriceNoteItem = "";//帮助信息内容

    @Override
    public FlightPackagePriceNoteInformationModel clone() {
        FlightPackagePriceNoteInformationModel ret = null;
        try {
            ret = (FlightPackagePriceNoteInformationModel) super.clone();
        } catch (Exception ex) {
            BusinessLogUtil.d("Exception", ex);
        }
        return ret;
    }
}
