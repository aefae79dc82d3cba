/*
 * Response bean for service code 11001501, the same code the add-value search request sets, so the
 * two form a pair. It holds the returned add-value entries and an optional car and ship
 * information model. clone reassigns the list through BusinessListUtil and clones the nested model
 * only when one is present.
 */
package ctrip.android.flight.business.global;

import ctrip.android.flight.business.global.model.FlightIntlCarShipInformationModel;
import ctrip.android.flight.business.global.model.IntlFlightAddValueInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 国际机票-批量获取增值服务信息 返回response
 */
public class IntlFlightAddValueServiceSearchResponse extends CtripBusinessBean implements Cloneable{

    // code:11001501

    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "IntlFlightAddValueInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 1, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<IntlFlightAddValueInformationModel> addValueList = new ArrayList<IntlFlightAddValueInformationModel>();
    /**
     * Marked NullableClass and guarded against null in clone, although the field starts as an
     * empty model.
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightIntlCarShipInformation", type = SerializeType.NullableClass)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
    public FlightIntlCarShipInformationModel carShipInfoModel = new FlightIntlCarShipInformationModel();

    public IntlFlightAddValueServiceSearchResponse() {
        super.realServiceCode = "11001501";
    }

    @Override
    public IntlFlightAddValueServiceSearchResponse clone() {
        IntlFlightAddValueServiceSearchResponse model = null;
        try {
            model = (IntlFlightAddValueServiceSearchResponse) super.clone();
            model.addValueList =   BusinessListUtil.cloneList(addValueList);
            // A null model is skipped instead of dereferenced, so the copy's field stays as
            // super.clone set it.
            if (carShipInfoModel != null){
                model.carShipInfoModel = carShipInfoModel.clone();
            }
        } catch (Exception e) {
            // Any failure is only printed; the result is null if super.clone fails, or a partly
            // reassigned copy if a later step fails.
            e.printStackTrace();
        }
        return model;
    }


}
