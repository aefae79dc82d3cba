/*
 * Carries one note entry made of a numeric type, two text fields and a 64-bit flag. Annotations
 * fix each field's position and protobuf tag. The format text on nntype explains each number under
 * a NoteCategory, which is not a field of this class, so the strings can only be read alongside a
 * category kept elsewhere. Copies come from clone, and the constructor stamps the fixed service
 * code.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightListIntlNoteDetailInformationShortModel extends CtripBusinessBean implements Cloneable {
   /**
    * nntype is a 32-bit int at index 0 / tag 1. Its numbers repeat across categories, so it is not
    * meaningful alone: in the format text, value 1 under category 1 and value 1 under category 2
    * describe different notes. Under category 4 the value is matched against an AreaType rather
    * than naming a fixed note.
    */
   @SerializeField(format="当NoteCategory==1时： 1=机场查询推荐临近机场数据的文案（上海虹桥机场）（6.19） 2=机场查询推荐临近机场数据的航线条数（出发的航班有122条）（6.19） 3=机场查询推荐临近机场的最低价（6180）（6.19） 4=机场查询推荐临近机场的最低价范围说明（起）（6.19） 5=机场查询推荐临近机场的引导查询文案（查看全部上海出发的航班）（6.19） 6=机场距离市中心的距离文案（6.19） 当NoteCategory==2时： 1=经港飞礼包文案或ICON地址（6.21） 2=经港飞礼包的概要说明文案（6.21） 3=经港飞礼包的详细说明文案对应的Key（客户端体内各个Key重新查询服务获得说明）（6.21）                                      当NoteCategory==3时：                                                                                                      1=降舱后无数据的提示语（客户端需要判断这个字段是否为空，为空的话在前段不要显示且不占用空间）（eg:很抱歉！您所查询的航线公务/头等舱无直飞）                                     2=降舱后的提示语（eg:为您推荐 经济/超级经济舱）    当NoteCategory==4时： 文案按照区域的类型来获取，服务端根据列表数据下发的分组有几个，就对应几个分组对应的文案，通过AreaType对应的值到Note中来对应。  0=区域3（eg:多机场城市指定的机场查询无数据推荐其他机场的数据）(eg:NoteTitle:抱歉！您所查询机场无航线，推荐临近机场；NoteContent：为您推荐临近机场航线) 1=区域1（eg:经济/超级经济舱直飞数据）（eg:经济/超级经济舱直飞数据）(NoteTitle:抱歉！您所查询的航线公务/头等舱无直飞;NoteContent:为您推荐 [经济/超级经济舱] 直飞航班) 2=区域2（eg:两舱中转的数据）(eg:NoteTitle：空；NoteContent：公务/头等 中转航班)  当NoteCategory==5时： 1=标识日期组合（单程时，NoteContent下发日期，如果是往返则NoteContent下发去程日期，NoteTitle下发返程日期） 2=支付推荐的文案（NoteContent下发，例如：推荐） 3=当前日期无直飞推荐临近日期的直飞单程（例如：出发）（7.05） 4=当前日期无直飞推荐临近日期的直飞往返程去程（例如：去）（7.05） 5=当前日期无直飞推荐临近日期的直飞往返程返程（例如：回）（7.05） 6=当前日期无直飞推荐临近日期的直飞查看文案（例如：查看）（7.05） 7=临近日期直飞数据展示“直飞”字样的文案下发（7.05） 当NoteCategory==6时： 图片URL按照区域的类型来获取，服务端根据列表数据下发的分组有几个，就对应几个分组对应的文案，通过AreaType对应的值到Note中来对应。  当NoteCategory==7时： 下发弹框的展示内容和控制条件  当NoteCategory==8时： 1=AreaType=0（NoteContent==0,NoteTitle==收起后的提示文案） 2=AreaType=1（NoteContent==4,NoteTitle==更多经济舱航班） 3=AreaType=2（NoteContent==0,NoteTitle==收起后的提示文案） 注意：AreaType 和列表的AreaType区域是一一对应的。DisplayCount代表当前区域展示的列表条数，当大于该条数时，客户端做收起状样式。0标识为全部展示，   当NoteCategory==11时： 1=下发低价日历展示的最低价（用于刷新低价日历价格）",index = 0 ,length = 0,type = SerializeType.Int4,require = false,serverType="Int32")
   @ProtoBufferField(tag = 1,type = ProtoBufferField.Datatype.INT32,label = Label.OPTIONAL)
   public int nntype = 0 ;
   /**
    * nncnt and nttle start as empty strings, so a newly built bean holds "" here rather than null.
    */
   @SerializeField(format="",index = 1 ,length = 0,type = SerializeType.Dynamic,require = false,serverType="String")
   @ProtoBufferField(tag = 2,type = ProtoBufferField.Datatype.STRING,label = Label.OPTIONAL)
   public String nncnt = "" ;
   @SerializeField(format="",index = 2 ,length = 0,type = SerializeType.Dynamic,require = false,serverType="String")
   @ProtoBufferField(tag = 3,type = ProtoBufferField.Datatype.STRING,label = Label.OPTIONAL)
   public String nttle = "" ;
   /**
    * flag is the only 64-bit field: SerializeType.Int20 is paired with serverType Int64 and
    * protobuf INT64. Declaring it as int would no longer match those declared types.
    */
   @SerializeField(format="",index = 3 ,length = 0,type = SerializeType.Int20,require = false,serverType="Int64")
   @ProtoBufferField(tag = 4,type = ProtoBufferField.Datatype.INT64,label = Label.OPTIONAL)
   public long flag = 0 ;
    /**
     * Relies on super.clone() for the copy; every field is a primitive or an immutable String, so
     * nothing else needs copying. A failing clone prints the trace and returns null.
     */
    @Override
    public FlightListIntlNoteDetailInformationShortModel clone() {
        FlightListIntlNoteDetailInformationShortModel cloneBean = null ;
        try{
            cloneBean = (FlightListIntlNoteDetailInformationShortModel)super.clone();
        } catch (Exception e){
            e.printStackTrace();
        }
        return cloneBean ;
    }
    /**
     * Sets the same fixed realServiceCode on every instance.
     */
    public FlightListIntlNoteDetailInformationShortModel(){
        this.realServiceCode = "11000104";
    }
}
