/*
 * Holds a passenger record for add or edit operations: names in Chinese and English, gender, birth
 * data, nationality, contact details, a flag, a bank name, and lists of ID cards and
 * frequent-flyer entries. The fields carry only index-based serializer annotations, so their index
 * order defines the wire layout. Fields 0 to 15 must stay contiguous and unique. clone copies
 * every scalar and then replaces both lists with what BusinessListUtil.cloneList returns for them.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.common.model.FlightFFPSearchInformationModel;

import ctrip.android.flight.business.common.model.FlightCustomerIDCardOperateItemModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightPassengerOperateInformationModel extends CtripBusinessBean implements Cloneable{
	{
    	super.realServiceCode = "13001401";
    }
    /**
     * Encoded as Int10, unlike the Int4 used for gender.
     */
    @SerializeField(index = 0, require = false, type = SerializeType.Int10, serverType = "", length = 0, format = "")
	public int inforID = 0;
    @SerializeField(index = 1, require = false, type = SerializeType.Dynamic, serverType = "", length = 0, format = "")
	public String nameCN = "";
    @SerializeField(index = 2, require = false, type = SerializeType.Dynamic, serverType = "", length = 0, format = "")
	public String firstName = "";
    @SerializeField(index = 3, require = false, type = SerializeType.Dynamic, serverType = "", length = 0, format = "")
	public String lastName = "";
    @SerializeField(index = 4, require = false, type = SerializeType.Dynamic, serverType = "", length = 0, format = "")
	public String nameEN = "";
    /**
     * 0 is female, 1 male and 2 unknown. Because the default is 0, an unset gender reads as
     * female.
     */
    @SerializeField(index = 5, require = false, type = SerializeType.Int4, serverType = "", length = 0, format = "0 = 女;1 = 男;2 = 未知")
	public int gender = 0;
    /**
     * Serialized as a Date in yyyyMMdd form: eight digits, year then month then day.
     */
    @SerializeField(index = 6, require = false, type = SerializeType.Date, serverType = "", length = 0, format = "yyyyMMdd")
	public String birthday = "";
    @SerializeField(index = 7, require = false, type = SerializeType.Code2, serverType = "", length = 0, format = "")
	public String nationality = "";
    @SerializeField(index = 8, require = false, type = SerializeType.Dynamic, serverType = "", length = 0, format = "")
	public String mobilephone = "";
    @SerializeField(index = 9, require = false, type = SerializeType.Dynamic, serverType = "", length = 0, format = "")
	public String mobilephoneFG = "";
    @SerializeField(index = 10, require = false, type = SerializeType.Dynamic, serverType = "", length = 0, format = "")
	public String birthPlace = "";
    @SerializeField(index = 11, require = false, type = SerializeType.Dynamic, serverType = "", length = 0, format = "")
	public String email = "";
    /**
     * The only field marked required. The format text lists 1 as default contact and 2 as default
     * boarder, and notes both as currently switched off.
     */
    @SerializeField(index = 12, require = true, type = SerializeType.Int10, serverType = "", length = 0, format = "1 = 默认联系人(此功能暂时取消);2 = 默认登机人(此功能暂时取消)")
	public int flag = 0;
    @SerializeField(index = 13, require = false, type = SerializeType.Dynamic, serverType = "", length = 0, format = "")
	public String bankName = "";
    @SerializeField(index = 14, require = false, type = SerializeType.List, serverType = "FlightCustomerIDCardOperateItem", length = 0, format = "")
	public ArrayList<FlightCustomerIDCardOperateItemModel> iDCardItemList = new ArrayList<FlightCustomerIDCardOperateItemModel>();
    @SerializeField(index = 15, require = false, type = SerializeType.List, serverType = "FlightFFPSearchInformation", length = 0, format = "")
	public ArrayList<FlightFFPSearchInformationModel> fFPInfoList = new ArrayList<FlightFFPSearchInformationModel>();
	
	
	/**
	 * If super.clone throws, null is returned. If cloneList throws, the copy is returned with any
	 * list not yet replaced still shared with the source.
	 */
	@Override
	public FlightPassengerOperateInformationModel clone(){
		FlightPassengerOperateInformationModel model=null;
		try{
			model=(FlightPassengerOperateInformationModel)super.clone();
			model.iDCardItemList=(ArrayList<FlightCustomerIDCardOperateItemModel>)BusinessListUtil.cloneList(this.iDCardItemList);
			model.fFPInfoList=(ArrayList<FlightFFPSearchInformationModel>)BusinessListUtil.cloneList(this.fFPInfoList);
		}catch(Exception exp){
			exp.printStackTrace();
		}
		
		return model;
	}
}
