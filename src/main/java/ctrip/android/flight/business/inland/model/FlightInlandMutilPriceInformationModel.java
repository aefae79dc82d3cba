/*
 * Describes one price group: a subtype, a display default flag, title text and a list of price
 * items. The fields are mapped by annotation to protobuf tags 1 to 5 and to serializer indexes 0
 * to 4. The constructor sets the inherited service code. clone copies the scalar fields through
 * Object.clone and then replaces priceList with the result of BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.flight.business.flight.model.FlightMutilPriceItemInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInlandMutilPriceInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Subtype code: 0 means no subtype, and for parking products 1 and 2 name the two service
     * modes listed in the format.
     */
    @ProtoBufferField(tag = 1,type = Datatype.INT32,label = Label.OPTIONAL)
    @SerializeField(format = "0=无细分类型 1=代泊（当是停车场产品时6.11） 2=自助（当是停车场产品时6.11）" , index = 0,length = 0,require = false,type = SerializeType.Int4,serverType = "Int32")
    public int priceType = 0;

    /**
     * Whether the group is shown by default: 0 hides it and 1 shows it.
     */
    @ProtoBufferField(tag = 2,type = Datatype.INT32,label = Label.OPTIONAL)
    @SerializeField(format = "0=不显示 1=默认显示" , index = 1,length = 0,require = false,type = SerializeType.Int4,serverType = "Int32")
    public int  defaultSet = 0;

    @ProtoBufferField(tag = 3,type = Datatype.STRING,label = Label.OPTIONAL)
    @SerializeField(format = "" , index = 2,length = 0,require = false,type = SerializeType.Dynamic,serverType = "String")
    public String title = "";

    @ProtoBufferField(tag = 4,type = Datatype.STRING,label = Label.OPTIONAL)
    @SerializeField(format = "" , index = 3,length = 0,require = false,type = SerializeType.Dynamic,serverType = "String")
    public String titleRemark = "";

    /**
     * A repeated message field, so each entry is a nested FlightMutilPriceItemInformation; it
     * starts as an empty list rather than null.
     */
    @ProtoBufferField(tag = 5,type = Datatype.MESSAGE,label = Label.REPEATED)
    @SerializeField(format = "" , index = 4,length = 0,require = false,type = SerializeType.List,serverType = "FlightMutilPriceItemInformation")
    public ArrayList<FlightMutilPriceItemInformationModel> priceList = new ArrayList<FlightMutilPriceItemInformationModel>();

    public FlightInlandMutilPriceInformationModel(){
        super.realServiceCode = "10400202";
    }

    public FlightInlandMutilPriceInformationModel clone() {
        FlightInlandMutilPriceInformationModel cloneObj = null;
        try {
            cloneObj = (FlightInlandMutilPriceInformationModel) super.clone();
            // super.clone copies references, so without this step the copy would point at the same
            // list object as the source.
            cloneObj.priceList = (ArrayList<FlightMutilPriceItemInformationModel>) BusinessListUtil.cloneList(priceList);
        } catch (Exception e) {
            // Failure is only printed, so the result may be null, or a copy whose priceList was
            // never replaced if cloneList threw.
            e.printStackTrace();
        }
        return cloneObj;
    }
}
