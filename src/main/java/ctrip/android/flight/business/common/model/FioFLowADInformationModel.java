/*
 * Groups one page of flow ads: a page type plus a primary list and an additional list, whose
 * lengths the server decides according to the format notes. Both lists start empty rather than
 * null. clone() copies the bean and then swaps each list for the result of
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FioFLowADInformationModel extends CtripBusinessBean implements Cloneable{
    public FioFLowADInformationModel(){
        super.realServiceCode = "13006301";
    }
    /**
     * The format note names only the value 24; the default 0 is not among the listed codes.
     */
    @SerializeField(index=0 , format="24=完成页信息流(6+1)可分页请求（6.5）" , serverType="" , type=SerializeType.Int4 , length=0 , require=false)
public
    int pageType=0;
    @SerializeField(index=1 , format="数量由服务端控制" , serverType="PrimaryFlowAdInformation" , type=SerializeType.List , length=0 , require=false)
public
    ArrayList<PrimaryFlowAdInformationModel> primaryFlowAdList=new ArrayList<PrimaryFlowAdInformationModel>();
    @SerializeField(index=2 , format="数量由服务端控制" , serverType="AdditionalFlowAdInformation" , type=SerializeType.List , length=0 , require=false)
public
    ArrayList<AdditionalFlowAdInformationModel> additionalFlowAdList=new ArrayList<AdditionalFlowAdInformationModel>();
public
    FioFLowADInformationModel clone()
{
    FioFLowADInformationModel _result = null;
    try {
        _result = (FioFLowADInformationModel)super.clone();
        // The lists are replaced in order. If the first cloneList throws, the second is never
        // reached, and the partly filled copy is still returned.
        _result.primaryFlowAdList = BusinessListUtil.cloneList(this.primaryFlowAdList);
        _result.additionalFlowAdList = BusinessListUtil.cloneList(this.additionalFlowAdList);
    } catch (Exception e) {
        e.printStackTrace();
        }
        return _result;
    }
}
