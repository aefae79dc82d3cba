/*
 * Describes one policy in list form, with its own element types for grades, prices and promotions
 * rather than the detail model's types. Each public field is bound to a protobuf tag and to a
 * SerializeField index one lower. Every object field starts non-null. The constructor writes a
 * service code that differs from the other three models. clone() takes the inherited copy and then
 * reassigns each of the five list fields through cloneList.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightPolicyListInformationModel extends
	    CtripBusinessBean implements Cloneable


{


	    
	    /**
	     * Same tag, index and empty default as the detail model's policyID. The two classes number
	     * the rest of their fields independently, so tag 2 here is gradesList, not flagMap.
	     */
	    @ProtoBufferField(tag = 1,
	                    type = Datatype.STRING,
	                    label = Label.OPTIONAL)
	    @SerializeField(type = SerializeType.Dynamic,
	                    index = 0,
	                    length = 0,
	                    require = false,
	                    serverType = "String",
	                    format = "")
	    public String policyID = "";
	    
	    /**
	     * The element type is FlightGradeListInformationModel, not
	     * FlightGradeDetailInformationModel, so generics keep this list from being assigned to the
	     * detail bean's gradesList.
	     */
	    @ProtoBufferField(tag = 2,
	                    type = Datatype.MESSAGE,
	                    label = Label.REPEATED)
	    @SerializeField(type = SerializeType.List,
	                    index = 1,
	                    length = 0,
	                    require = false,
	                    serverType = "FlightGradeListInformation",
	                    format = "")
	    public ArrayList<FlightGradeListInformationModel> gradesList = new ArrayList<FlightGradeListInformationModel>();
	    
	    @ProtoBufferField(tag = 3,
	                    type = Datatype.MESSAGE,
	                    label = Label.REPEATED)
	    @SerializeField(type = SerializeType.List,
	                    index = 2,
	                    length = 0,
	                    require = false,
	                    serverType = "FlightPromotionTinyInformation",
	                    format = "")
	    public ArrayList<FlightPromotionTinyInformationModel> promotionList = new ArrayList<FlightPromotionTinyInformationModel>();
	    
	    @ProtoBufferField(tag = 4,
	                    type = Datatype.MESSAGE,
	                    label = Label.REPEATED)
	    @SerializeField(type = SerializeType.List,
	                    index = 3,
	                    length = 0,
	                    require = false,
	                    serverType = "FlightTagInformation",
	                    format = "")
	    public ArrayList<FlightTagInformationModel> tagList = new ArrayList<FlightTagInformationModel>();
	    
	    /**
	     * Same Int4 and Int32 pairing as the detail model's quantity, but here it is tag 5 and
	     * index 4.
	     */
	    @ProtoBufferField(tag = 5,
	                    type = Datatype.INT32,
	                    label = Label.OPTIONAL)
	    @SerializeField(type = SerializeType.Int4,
	                    index = 4,
	                    length = 0,
	                    require = false,
	                    serverType = "Int32",
	                    format = "")
	    public int quantity = 0;
	    
	    /**
	     * The only field serialized as Code4. It is a String that defaults to empty.
	     */
	    @ProtoBufferField(tag = 6,
	                    type = Datatype.STRING,
	                    label = Label.OPTIONAL)
	    @SerializeField(type = SerializeType.Code4,
	                    index = 5,
	                    length = 0,
	                    require = false,
	                    serverType = "String",
	                    format = "")
	    public String currency = "";
	    
	    /**
	     * Uses FlightPriceListInformationModel elements, a different type from the detail model's
	     * FlightPolicyItemPriceDetailInformationModel, so the two price lists cannot be
	     * interchanged.
	     */
	    @ProtoBufferField(tag = 7,
	                    type = Datatype.MESSAGE,
	                    label = Label.REPEATED)
	    @SerializeField(type = SerializeType.List,
	                    index = 6,
	                    length = 0,
	                    require = false,
	                    serverType = "FlightPriceListInformation",
	                    format = "")
	    public ArrayList<FlightPriceListInformationModel> priceList = new ArrayList<FlightPriceListInformationModel>();
	    
	    @ProtoBufferField(tag = 8,
	                    type = Datatype.STRING,
	                    label = Label.OPTIONAL)
	    @SerializeField(type = SerializeType.Dynamic,
	                    index = 7,
	                    length = 0,
	                    require = false,
	                    serverType = "String",
	                    format = "")
	    public String aggCode = "";
	    
	    /**
	     * Last field, at tag 9 and index 8. A new field continues at tag 10 and index 9.
	     */
	    @ProtoBufferField(tag = 9,
	                    type = Datatype.MESSAGE,
	                    label = Label.REPEATED)
	    @SerializeField(type = SerializeType.List,
	                    index = 8,
	                    length = 0,
	                    require = false,
	                    serverType = "FlightIntlListTagAreasetInformation",
	                    format = "")
	    public ArrayList<FlightIntlListTagAreasetInformationModel> areaSettingList = new ArrayList<FlightIntlListTagAreasetInformationModel>();
	
	
	    
	    
	/**
	 * Sets realServiceCode to a different value from the one used by the other three models here.
	 */
	public FlightPolicyListInformationModel() {
	    super.realServiceCode = "11000102";
	}
	    
	/**
	 * policyID, quantity, currency and aggCode are immutable strings or primitives, so sharing
	 * them with the source is harmless. Only the five lists are reassigned.
	 */
	@Override
	public FlightPolicyListInformationModel clone() {
	    FlightPolicyListInformationModel model = null;
	    try
	        {
	            model = (FlightPolicyListInformationModel) super.clone();
	            model.gradesList = BusinessListUtil.<FlightGradeListInformationModel>cloneList(this.gradesList);
	            model.promotionList = BusinessListUtil.<FlightPromotionTinyInformationModel>cloneList(this.promotionList);
	            model.tagList = BusinessListUtil.<FlightTagInformationModel>cloneList(this.tagList);
	            model.priceList = BusinessListUtil.<FlightPriceListInformationModel>cloneList(this.priceList);
	            model.areaSettingList = BusinessListUtil.<FlightIntlListTagAreasetInformationModel>cloneList(this.areaSettingList);
	            
	        }
	        catch (Exception e) {
	            // Printed and swallowed, as in the other models. If super.clone() itself throws,
	            // the method returns null.
	            e.printStackTrace();
	        }
	        return model;
	    }
}
