/*
 * Describes one tag area of a flight list entry: a position code, its order among sibling items,
 * and a list of detail models. Each field's SerializeField index is one below its protobuf tag,
 * and both annotations must change together. clone copies the bean, then replaces the detail list
 * reference with the result of BusinessListUtil.cloneList.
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
 *航班列表配置模块维护的Tag及其内容
 */
public class FlightListTagAreasetV3InformationModel extends CtripBusinessBean implements Cloneable{

    /**
     * Position code; the format text lists 0 through 3, with 0 meaning the area is not shown in
     * any known region.
     */
    @SerializeField(format = "0=不在已知区域内展示;1=区域一(机票价左边);2=区域二(机票价下方);3=区域三（机型右边）（6.20增加）", index = 0, length = 0, require = false, type = SerializeType.Int4, serverType = "")
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int areaType = 0;// 用于标识该区域所在的位置

    /**
     * Order among sibling items; nothing here sorts by it.
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, type = SerializeType.Int4, serverType = "")
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int indexNo = 0;// 子项顺序

    /**
     * A List to the serializer and a repeated message to protobuf; it starts empty rather than
     * null.
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, type = SerializeType.List, serverType = "FlightInlandListTagAreaDetailV3Information")
    @ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightInlandListTagAreaDetailV3InformationModel> tagAreaDetailInforList = new ArrayList<>();

    public FlightListTagAreasetV3InformationModel() {
        super.realServiceCode = "10400103";
    }

    @Override
    public FlightListTagAreasetV3InformationModel clone() {
        FlightListTagAreasetV3InformationModel model = null;
        try {
            model = (FlightListTagAreasetV3InformationModel) super.clone();
            // Without this line the copy would keep the same list reference that super.clone()
            // carried over from this object. If cloneList throws, the catch prints the trace and
            // the partly built copy is still returned.
            model.tagAreaDetailInforList = BusinessListUtil.cloneList(tagAreaDetailInforList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }
}
