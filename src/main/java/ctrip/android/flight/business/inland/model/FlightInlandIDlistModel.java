/*
 * Holds one typed identifier: iDType says which kind of identifier it is and iD carries its text.
 * Both fields are marked require = true on the SerializeField side while their protobuf labels
 * stay OPTIONAL. Both leave serverType empty. clone returns a plain super.clone copy, or null if
 * that call throws.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandIDlistModel extends CtripBusinessBean implements Cloneable {
    public FlightInlandIDlistModel(){
        super.realServiceCode = "10400103";
    }

    /**
     * Per the format, 1 means product id, 2 a server-generated transaction number, 3 a
     * client-generated GUID, 4 and 5 include and exclude filters, 6 a user preference string, 7 to
     * 9 pre-search data, and 10 the match mode. The initial 0 is not listed.
     */
    @SerializeField(
            format = "1=ProductID（产品ID）;2=TransactionNo（服务跟踪号（服务端生成））;3=GUID（串联埋点数据的GUID（客户端生成））;4=X航往返特惠筛选，只包含(include);5=X航往返特惠筛选，只排除(exclude);6=Paramstring（用户启用用户自定义的偏好的数据上传，来自偏好查询接口的下发）（6.20）;7=Preseaching预搜索查询（7.05）;8=HitPresearching命中了预搜索查询时上传（7.05）;9=预搜索全路径上传（7.05）;10=上传匹配模式（0：无匹配规则，1：部分匹配模式，2：精确匹配模式） ",
            index = 0,
            length = 0,
            require = true,
            serverType = "",
            type = SerializeType.Int4
    )
    @ProtoBufferField(
            tag = 1,
            type = Datatype.INT32,
            label = Label.OPTIONAL)
    public int iDType = 0;

    @SerializeField(
            format = "1=ProductID（产品ID）;2=TransactionNo（服务跟踪号（服务端生成））;3=GUID（串联埋点数据的GUID（客户端生成））;4=X航往返特惠筛选，只包含(include)对应的值;5=X航往返特惠筛选，只排除(exclude)对应的值;;7=Presearching PatternValue（7.05）;8=HitPresearchingPattern Value（7.05）;9=预搜索全量路径上传（7.05）;",
            index = 1,
            length = 0,
            require = true,
            serverType = "",
            type = SerializeType.Dynamic
    )
    @ProtoBufferField(
            tag = 2,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String iD = "";


    /**
     * Any exception is printed and null is returned, so callers must handle a null copy.
     */
    public FlightInlandIDlistModel clone(){
        FlightInlandIDlistModel cloneModel = null;
        try {
            cloneModel = (FlightInlandIDlistModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneModel;
    }
}
