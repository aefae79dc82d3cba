/*
 * Groups BI parameters: score, threshold and intercept values, an A/B test version label, and a
 * list of XParameterInfoModel entries. clone takes the super.clone() copy and reassigns
 * xParameterList from BusinessListUtil.cloneList. The constructor sets the same service code as
 * the two package-price models in this package.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * BI需要的参数
 *
 * @Classname BIParameterInformationModel
 */
public class BIParameterInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * serverType is Decimal, but the field and its protobuf type are strings. score, threshold and
     * intercept therefore arrive as text and must be parsed before any numeric comparison, and
     * each defaults to an empty string.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String score = "";
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "XParameterInfo", type = SerializeType.List)
    @ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<XParameterInfoModel> xParameterList = new ArrayList<>();
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String threshold = "";
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String abTestVersion = "";
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String intercept = "";

    public BIParameterInformationModel() {
        this.realServiceCode = "10400202";
    }

    @Override
    public BIParameterInformationModel clone() {
        BIParameterInformationModel result = null;
        try {
            result = (BIParameterInformationModel) super.clone();

            // This runs after result is assigned; if cloneList throws, the method still returns
            // result, holding the list reference from super.clone().
            result.xParameterList = BusinessListUtil.cloneList(xParameterList);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
