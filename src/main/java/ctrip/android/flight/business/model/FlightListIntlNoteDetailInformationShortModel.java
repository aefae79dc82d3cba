/*
 * Holds one note detail for the international flight list: a numeric type, two strings and a bit
 * flag, filled from protobuf tags or serialized indexes. How the type is read depends on a note
 * category held outside this class, and the flag packs several independent markers. The
 * constructor sets the same service code as the other two short models here, and clone delegates
 * to the superclass.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightListIntlNoteDetailInformationShortModel extends CtripBusinessBean implements Cloneable {
    /**
     * The same number means different things per note category; for example under category 5 a
     * value of 1 marks a date combination and 2 marks payment recommendation text, while under
     * category 8 values 1 to 3 line up with area types 0 to 2.
     */
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    @SerializeField(index = 0, length = 0, require = false, type = SerializeType.Int4, serverType = "Int32", format = "当NoteCategory==3时：                                                                                                      1=降舱后无数据的提示语（客户端需要判断这个字段是否为空，为空的话在前段不要显示且不占用空间）（eg:很抱歉！您所查询的航线公务/头等舱无直飞）                                     2=降舱后的提示语（eg:为您推荐 经济/超级经济舱）    当NoteCategory==4时： 文案按照区域的类型来获取，服务端根据列表数据下发的分组有几个，就对应几个分组对应的文案，通过AreaType对应的值到Note中来对应。  0=区域3（eg:多机场城市指定的机场查询无数据推荐其他机场的数据）(eg:NoteTitle:抱歉！您所查询机场无航线，推荐临近机场；NoteContent：为您推荐临近机场航线) 1=区域1（eg:经济/超级经济舱直飞数据）（eg:经济/超级经济舱直飞数据）(NoteTitle:抱歉！您所查询的航线公务/头等舱无直飞;NoteContent:为您推荐 [经济/超级经济舱] 直飞航班) 2=区域2（eg:两舱中转的数据）(eg:NoteTitle：空；NoteContent：公务/头等 中转航班)  当NoteCategory==5时： 1=标识日期组合（单程时，NoteContent下发日期，如果是往返则NoteContent下发去程日期，NoteTitle下发返程日期） 2=支付推荐的文案（NoteContent下发，例如：推荐） 3=当前日期无直飞推荐临近日期的直飞单程（例如：出发）（7.05） 4=当前日期无直飞推荐临近日期的直飞往返程去程（例如：去）（7.05） 5=当前日期无直飞推荐临近日期的直飞往返程返程（例如：回）（7.05） 6=当前日期无直飞推荐临近日期的直飞查看文案（例如：查看）（7.05） 7=临近日期直飞数据展示“直飞”字样的文案下发（7.05） 当NoteCategory==6时： 图片URL按照区域的类型来获取，服务端根据列表数据下发的分组有几个，就对应几个分组对应的文案，通过AreaType对应的值到Note中来对应。  当NoteCategory==7时： 下发弹框的展示内容和控制条件  当NoteCategory==8时： 1=AreaType=0（NoteContent==0,NoteTitle==收起后的提示文案） 2=AreaType=1（NoteContent==4,NoteTitle==更多经济舱航班） 3=AreaType=2（NoteContent==0,NoteTitle==收起后的提示文案） 注意：AreaType 和列表的AreaType区域是一一对应的。DisplayCount代表当前区域展示的列表条数，当大于该条数时，客户端做收起状样式。0标识为全部展示，   当NoteCategory==11时： 1=下发低价日历展示的最低价（用于刷新低价日历价格） 当NoteCategory==12时： 1=NoteContent下发国际单程列表航班置顶总数")
    public int nntype = 0;
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField(index = 1, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String", format = "")
    public String nncnt = "";
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    @SerializeField(index = 2, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String", format = "")
    public String nttle = "";
    /**
     * Bits per the format text: 1 marks an anchor, 2 an outbound direct flight, 4 a return direct
     * flight, 8 two dialog buttons instead of one, and 16 a direct recommendation shown only in
     * the calendar; a value of 6 thus means both legs have direct flights.
     */
    @ProtoBufferField(tag = 4, type = Datatype.INT64, label = Label.OPTIONAL)
    @SerializeField(index = 3, length = 0, require = false, type = SerializeType.Int20, serverType = "Int64", format = "1=多条直飞临近日期推荐的锚点标记（1：是锚点，0：不是锚点） 2=去程直飞标记（1：标识有直飞，0：标识无直飞） 4=返程直飞标记（1：标识有直飞，0：标识无直飞） 8=当7时，弹框的展示按钮个数（1：两个按钮（取消同意并预订），0：一个按钮（我知道了））（按钮内容增量下发）（按钮行为通过增量给出） 16=表示当前的直飞推荐数据是在列表直飞推荐里面不展示，在直飞日历里面展示(7.06 王小明)")
    public long flag = 0;

    public FlightListIntlNoteDetailInformationShortModel() {
        super.realServiceCode = "11000105";
    }

    @Override
    public FlightListIntlNoteDetailInformationShortModel clone() {
        Object cloneObj = null;
        try {
            cloneObj = super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (FlightListIntlNoteDetailInformationShortModel) cloneObj;
    }
}
