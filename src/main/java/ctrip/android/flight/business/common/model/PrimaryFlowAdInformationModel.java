/*
 * Carries one entry of the primary ad list, with the same fields and indexes as
 * AdditionalFlowAdInformationModel except that the style object at index 8 is a FioADStyleModel.
 * Every field starts non-null, so a new instance can be read before any data arrives. clone()
 * copies the bean, then replaces both text lists and the style object with the results of their
 * copy calls.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class PrimaryFlowAdInformationModel extends CtripBusinessBean implements Cloneable{
    public PrimaryFlowAdInformationModel(){
        super.realServiceCode = "13006301";
    }
    /**
     * The format note lists codes 1 to 7; the default 0 matches none of them.
     */
    @SerializeField(index=0 , format="1=Image;2=Html;3=Text;4=富文本;5=图文;6=视频;7=多图" , serverType="" , type=SerializeType.Int4 , length=0 , require=false)
public
    int aDType=0;
    @SerializeField(index=1 , format="" , serverType="" , type=SerializeType.Dynamic , length=0 , require=false)
public
    String adId="";
    /**
     * Starts as an empty list; per the format note, the client joins these pieces according to the
     * style.
     */
    @SerializeField(index=2 , format="客户端根据样式，将文案的拼接展示" , serverType="FioContentInformation" , type=SerializeType.List , length=0 , require=false)
public
    ArrayList<FioContentInformationModel> titleContentList=new ArrayList<FioContentInformationModel>();
    @SerializeField(index=3 , format="客户端根据样式，将文案的拼接展示" , serverType="FioContentInformation" , type=SerializeType.List , length=0 , require=false)
public
    ArrayList<FioContentInformationModel> descriptionContentList=new ArrayList<FioContentInformationModel>();
    @SerializeField(index=4 , format="" , serverType="" , type=SerializeType.Dynamic , length=0 , require=false)
public
    String imageUrl="";
    @SerializeField(index=5 , format="" , serverType="" , type=SerializeType.Dynamic , length=0 , require=false)
public
    String linkedUrl="";
    @SerializeField(index=6 , format="" , serverType="" , type=SerializeType.Dynamic , length=0 , require=false)
public
    String linkedH5Url="";
    /**
     * Per the format note, 1 is an in-app jump and 2 an external one; the default 0 is neither.
     */
    @SerializeField(index=7 , format="1=内部跳转;2=外部跳转" , serverType="" , type=SerializeType.Int4 , length=0 , require=false)
public
    int urlType=0;
    /**
     * Marked NullableClass, and clone() checks for null before copying it.
     */
    @SerializeField(index=8 , format="" , serverType="FioADStyle" , type=SerializeType.NullableClass , length=0 , require=false)
public FioADStyleModel fioStyleModel=new FioADStyleModel();
public
    PrimaryFlowAdInformationModel clone()
{
    PrimaryFlowAdInformationModel _result = null;
    try {
        _result = (PrimaryFlowAdInformationModel)super.clone();
        // Reassigned after super.clone(), so the copy holds what cloneList returns instead of the
        // field value super.clone() left.
        _result.titleContentList = BusinessListUtil.cloneList(this.titleContentList);
        _result.descriptionContentList = BusinessListUtil.cloneList(this.descriptionContentList);
        // A null style skips this step, and the field keeps the value from super.clone();
        // FioADStyleModel.clone() itself returns null if its own copy fails.
        if (this.fioStyleModel != null) {
            _result.fioStyleModel = this.fioStyleModel.clone();
        }
    } catch (Exception e) {
        // Exceptions are only printed. A failed super.clone() yields null, and a later failure
        // yields the partly copied object.
        e.printStackTrace();
        }
        return _result;
    }
}
