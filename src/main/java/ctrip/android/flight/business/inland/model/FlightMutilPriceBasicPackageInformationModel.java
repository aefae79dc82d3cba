/*
 * Holds the package details shared by each segment of a transfer combination: type, name, remark,
 * description URL, a list of remark items and a description key.
 * FlightMutilPackageInformationModel holds one of these and clones it along with itself. The
 * annotations pair each serializer index with a protobuf tag one higher.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.flight.business.common.model.FlightInlandMutilProductRemarkItemInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 国内中转组合每程的套包信息（公用）
 */
public class FlightMutilPriceBasicPackageInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * The format text names value 20 for a parking product; 0 is the default, and nothing here
     * checks the value.
     */
    @SerializeField(format = "20=Parking=停车场产品（6.11）", index = 0, length = 0, require = false, type = SerializeType.Int4, serverType = "Int32")
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int packageType = 0;

    @SerializeField(format = "", index = 1, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String packageName = "";

    @SerializeField(format = "", index = 2, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String packageRemark = "";

    @SerializeField(format = "", index = 3, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String packageDescriptionURL = "";

    /**
     * The only collection in this model, so it is the only field clone copies separately.
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, type = SerializeType.List, serverType = "FlightInlandMutilProductRemarkItemInformation")
    @ProtoBufferField(tag = 5, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightInlandMutilProductRemarkItemInformationModel> remarkList = new ArrayList<>();

    @SerializeField(format = "", index = 5, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String descKey = "";

    public FlightMutilPriceBasicPackageInformationModel() {
        super.realServiceCode = "10400202";
    }

    @Override
    public FlightMutilPriceBasicPackageInformationModel clone() {
        FlightMutilPriceBasicPackageInformationModel m = null;
        try {
            m = (FlightMutilPriceBasicPackageInformationModel) super.clone();
            // The String fields and packageType need no further copying. If super.clone() throws,
            // m stays null and null is returned. If cloneList throws, m is returned still holding
            // the list reference it got from super.clone().
            m.remarkList = BusinessListUtil.cloneList(remarkList);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return m;
    }
}
