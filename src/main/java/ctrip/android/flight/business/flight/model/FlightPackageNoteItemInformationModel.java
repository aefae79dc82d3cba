/*
 * Holds one help or note entry for a package: a numeric type, plus a title and content whose
 * meaning depends on that type, each annotated for serialization. clone() gives a copy or null.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

//机票套餐帮助信息项
public class FlightPackageNoteItemInformationModel extends CtripBusinessBean implements Cloneable {
    public FlightPackageNoteItemInformationModel() {
        super.realServiceCode = "10400202";
    }


    /**
     * noteType decides how title and content are read. For 6 and 9 the text sits in noteContent,
     * for 8 noteTitle holds an image URL and noteContent its description, and for 12 the content
     * is a payout ratio such as 0.8. Types 1 to 5 and 10 switch prompt or summary text on or off.
     */
    @SerializeField(index = 0, serverType = "", type = SerializeType.Int4, length = 0, require = false, format = "1=开关关闭推荐购买提示信息（例如：建议购买航意险）;2=开关打开推荐购买提示信息（例如：从起飞到落地一路为您守护）;3=开关强制打开提示语;" +
            "4=开关强制关闭提示语;5=开关开产品概要说明;" +
            "6=套餐Icon地址（在NoteContent中下发）;7=X产品的说明(例如：NoteTitle：虹桥T1贵宾休息室；" +
            "NoteContent：位于虹桥T1...);8=X产品的图片（例如：NoteTitle：URL；NoteContent：图片描述）;" +
            "9=Package价格前面的文案（例如：全程）（在NoteContent中下发）;10=开关关产品概要说明;" +
            "11=附加产品的原价描述，（例如：抵用100，保额100万等）（6.5）;12=退票险的赔付比率（例如：0.8）;" +
            "13=儿童/婴儿不支持购买退票险文案（客户端判断是否显示）（6.9）;")
    public int noteType = 0;//帮助信息类型
    @SerializeField(index = 1, format = "", serverType = "", type = SerializeType.Dynamic, length = 0, require = false)
    public String noteTitle = "";//帮助信息标题
    @SerializeField(index = 2, format = "", serverType = "", type = SerializeType.Dynamic, length = 0, require = false)
    public String noteContent = "";//帮助信息内容

    @Override
    public FlightPackageNoteItemInformationModel clone() {
        FlightPackageNoteItemInformationModel ret = null;
        try {
            ret = (FlightPackageNoteItemInformationModel) super.clone();
        } catch (Exception ex) {
            BusinessLogUtil.d("Exception", ex);
        }
        return ret;
    }
}
