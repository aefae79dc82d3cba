/*
 * Carries a batch of passenger names to a name-to-pinyin lookup, with an integer that selects the
 * domestic or the international source. The serializer reads fields in index order and protobuf
 * reads them by tag, each tag being the index plus one. The same service code is set here and in
 * FlightPassageNamePinYinSearchResponse. clone gives the copy a list reference from
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.FlightPassengerNameToPinYinInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightPassageNamePinYinSearchRequest extends CtripBusinessBean implements Cloneable {

	/* 1=国内;2=国际 */
    @SerializeField(
            format="1=国内;2=国际",
            index=0,length=0,require=true,serverType="",type=SerializeType.Int4
    )
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int sourceType = 0;
	/* 合集 */
    @SerializeField(
            format="",
            index=1,length=0,require=true,serverType="FlightPassengerNameToPinYinInformation",type=SerializeType.List
    )
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightPassengerNameToPinYinInformationModel> passengerInfosList = new ArrayList<>();

	public FlightPassageNamePinYinSearchRequest() {

        super.realServiceCode = "13016001";
        
    }

    @Override
    public FlightPassageNamePinYinSearchRequest clone() {
        FlightPassageNamePinYinSearchRequest o = null;
        try {
            o = (FlightPassageNamePinYinSearchRequest) super.clone();
            // Reassigns the list from cloneList instead of keeping the field as super.clone left
            // it; if cloneList throws, o is already set and is returned as it stands.
            o.passengerInfosList = BusinessListUtil.cloneList(passengerInfosList);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return o;
    }

}
