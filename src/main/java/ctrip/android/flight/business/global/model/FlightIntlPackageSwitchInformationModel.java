/*
 * Describes how a package offer is switched. packageSwitch holds one of four codes, where 2 and 3
 * are forced states the user cannot change and 0 and 1 can be toggled. isUseDefaultSwitch decides
 * whether the server's value wins over the one remembered on the client. relatedList holds linked
 * item models and starts empty rather than null.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightIntlPackageSwitchInformationModel extends CtripBusinessBean implements Cloneable{
	/**0=开（用户可以关闭）;1=关（用户可以打开）;2=强制打开（用户不能关闭，必须购买，优先级最高）;3=强制关闭（用户不能打开，有钱也不卖）*/
	@SerializeField(format="0=开（用户可以关闭）;1=关（用户可以打开）;2=强制打开（用户不能关闭，必须购买，优先级最高）;3=强制关闭（用户不能打开，有钱也不卖）",require=false,type=SerializeType.Int4,length=0,index=0,serverType="")
	@ProtoBufferField(tag=1,type= ProtoBufferField.Datatype.INT32,label= ProtoBufferField.Label.OPTIONAL)
	public int packageSwitch=0;
/**0=不使用默认开关（客户端记忆优先）;1=使用默认开关值（以服务端下发的值优先）*/
	@SerializeField(format="0=不使用默认开关（客户端记忆优先）;1=使用默认开关值（以服务端下发的值优先）",require=false,type=SerializeType.Boolean,length=0,index=1,serverType="")
	@ProtoBufferField(tag=2,type= ProtoBufferField.Datatype.BOOL,label= ProtoBufferField.Label.OPTIONAL)
	public boolean isUseDefaultSwitch=false;
	

	

	/**关联产品信息*/
	@SerializeField(format = "",type = SerializeType.List,length=0,serverType="FlightIntlRelateItemInformation",index=2,require=false)
	@ProtoBufferField(tag=3,type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
	public ArrayList<FlightIntlRelateItemInformationModel> relatedList=new ArrayList<FlightIntlRelateItemInformationModel>();
	
	public FlightIntlPackageSwitchInformationModel(){
		super.realServiceCode = "11000802";
	}	
	
	public FlightIntlPackageSwitchInformationModel clone()
    {
		FlightIntlPackageSwitchInformationModel result = null;
        try
        {
           result = (FlightIntlPackageSwitchInformationModel)super.clone();
           // The related list is replaced with one from BusinessListUtil.cloneList, rather than
           // keeping the list that super.clone() left in the copy.
           result.relatedList = BusinessListUtil.cloneList(this.relatedList);
        }
        catch(Exception ex)
        {
           // If cloneList throws, result already holds the super.clone() copy and is returned
           // anyway; only a failing super.clone() yields null.
           ex.printStackTrace();

        }
        return result;
    }

}
