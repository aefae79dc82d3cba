/*
 * Describes one policy entry: scalar strings and a count, plus five lists of nested models for
 * grades, promotions, tags, prices and asetList items. Each field declares a positional index and
 * a protobuf tag one higher. Every list is declared as a repeated message whose element type is
 * named in serverType. clone first copies the bean, then rebuilds each list field through
 * BusinessListUtil.cloneList. The constructor sets the shared service code.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightPolicyListInformationShortModel extends CtripBusinessBean implements Cloneable {
   @SerializeField(format="",index = 0 ,length = 0,type = SerializeType.Dynamic,require = false,serverType="String")
   @ProtoBufferField(tag = 1,type = ProtoBufferField.Datatype.STRING,label = Label.OPTIONAL)
   public String polid = "" ;
   /**
    * Each list starts empty rather than null, so a new bean can be iterated or appended to without
    * a null check. Each serverType is the element class name without its Model suffix, for example
    * FlightGradeListInformationShort for FlightGradeListInformationShortModel.
    */
   @SerializeField(format="",index = 1 ,length = 0,type = SerializeType.List,require = false,serverType="FlightGradeListInformationShort")
   @ProtoBufferField(tag = 2,type = ProtoBufferField.Datatype.MESSAGE,label = Label.REPEATED)
   public ArrayList<FlightGradeListInformationShortModel> gradesList = new ArrayList<FlightGradeListInformationShortModel>() ;
   @SerializeField(format="",index = 2 ,length = 0,type = SerializeType.List,require = false,serverType="FlightPromotionTinyInformationShort")
   @ProtoBufferField(tag = 3,type = ProtoBufferField.Datatype.MESSAGE,label = Label.REPEATED)
   public ArrayList<FlightPromotionTinyInformationShortModel> promosList = new ArrayList<FlightPromotionTinyInformationShortModel>() ;
   @SerializeField(format="",index = 3 ,length = 0,type = SerializeType.List,require = false,serverType="FlightTagInformationShort")
   @ProtoBufferField(tag = 4,type = ProtoBufferField.Datatype.MESSAGE,label = Label.REPEATED)
   public ArrayList<FlightTagInformationShortModel> tagsList = new ArrayList<FlightTagInformationShortModel>() ;
   /**
    * quantity is a 32-bit int defaulting to 0, at index 4 / tag 5.
    */
   @SerializeField(format="",index = 4 ,length = 0,type = SerializeType.Int4,require = false,serverType="Int32")
   @ProtoBufferField(tag = 5,type = ProtoBufferField.Datatype.INT32,label = Label.OPTIONAL)
   public int quantity = 0 ;
   /**
    * currency is declared as SerializeType.Code4 while the other strings use Dynamic, so the
    * positional serializer treats it differently even though protobuf sees an ordinary string.
    */
   @SerializeField(format="",index = 5 ,length = 0,type = SerializeType.Code4,require = false,serverType="String")
   @ProtoBufferField(tag = 6,type = ProtoBufferField.Datatype.STRING,label = Label.OPTIONAL)
   public String currency = "" ;
   @SerializeField(format="",index = 6 ,length = 0,type = SerializeType.List,require = false,serverType="FlightPriceListInformationShort")
   @ProtoBufferField(tag = 7,type = ProtoBufferField.Datatype.MESSAGE,label = Label.REPEATED)
   public ArrayList<FlightPriceListInformationShortModel> pricesList = new ArrayList<FlightPriceListInformationShortModel>() ;
   @SerializeField(format="",index = 7 ,length = 0,type = SerializeType.Dynamic,require = false,serverType="String")
   @ProtoBufferField(tag = 8,type = ProtoBufferField.Datatype.STRING,label = Label.OPTIONAL)
   public String aggCode = "" ;
   @SerializeField(format="",index = 8 ,length = 0,type = SerializeType.List,require = false,serverType="FlightIntlListTagAreasetInformationShort")
   @ProtoBufferField(tag = 9,type = ProtoBufferField.Datatype.MESSAGE,label = Label.REPEATED)
   public ArrayList<FlightIntlListTagAreasetInformationShortModel> asetList = new ArrayList<FlightIntlListTagAreasetInformationShortModel>() ;
    /**
     * Copies the bean and then replaces all five list fields with cloneList results; int and
     * String fields need no extra step. A list field added later needs its own cloneList line
     * here, or the copy keeps whatever super.clone() put in it.
     */
    @Override
    public FlightPolicyListInformationShortModel clone() {
        FlightPolicyListInformationShortModel cloneBean = null ;
        try{
            cloneBean = (FlightPolicyListInformationShortModel)super.clone();
            // The five lists are replaced in order inside one try. If any cloneList call throws,
            // the catch prints the trace and the cloneBean already created is still returned, with
            // that list and the ones after it as super.clone() left them. Only a failure in
            // super.clone() itself returns null.
            cloneBean.gradesList =  BusinessListUtil.cloneList(gradesList) ;
            cloneBean.promosList =  BusinessListUtil.cloneList(promosList) ;
            cloneBean.tagsList =  BusinessListUtil.cloneList(tagsList) ;
            cloneBean.pricesList =  BusinessListUtil.cloneList(pricesList) ;
            cloneBean.asetList =  BusinessListUtil.cloneList(asetList) ;
        } catch (Exception e){
            e.printStackTrace();
        }
        return cloneBean ;
    }
    /**
     * Every instance created here gets the same fixed realServiceCode as the other models.
     */
    public FlightPolicyListInformationShortModel(){
        this.realServiceCode = "11000104";
    }
}
