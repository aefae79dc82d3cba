/*
 * Holds a basic price note for an add-on package: an integer noteType and one content string,
 * mapped both by position (SerializeField) and by protobuf tag, with each index one below its tag.
 * It has no title field, unlike FlightPackageNoteInformationModel, though it sets the same service
 * code.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightPackagePriceBasicNoteInformationModel extends
                                                         CtripBusinessBean
                                                                             implements
                                                                                 Cloneable {

    /**
     * The format text defines only codes 1 and 2. Each names a value that the client takes from
     * the package list first, and it falls back to this note's noteContent only when that value is
     * empty.
     */
    @SerializeField(index = 0, require = false, type = SerializeType.Int4, length = 0, format = "国际： 1=DescKey下发的值（附加产品按价格的文案查询KEY（客户端优先取PackageList.PackageCode的值如果为空在取该字段）） 2=ExtendParams下发的值（附加产品按价格的参数串（客户端优先取PackageList。ExtendParams,如果为空再去该字段的值））", serverType = "Int32")
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int noteType = 0;

    @SerializeField(index = 1, require = false, type = SerializeType.Dynamic, length = 0, format = "", serverType = "String")
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String noteContent = "";

    public FlightPackagePriceBasicNoteInformationModel() {
        super.realServiceCode = "11001701";
    }

    @Override
    public FlightPackagePriceBasicNoteInformationModel clone() {
        FlightPackagePriceBasicNoteInformationModel result = null;
        try {
            result = (FlightPackagePriceBasicNoteInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
