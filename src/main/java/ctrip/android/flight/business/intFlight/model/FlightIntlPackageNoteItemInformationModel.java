/*
 * One text item behind a bundled product hint: a type code, a title and content. The constructor
 * sets the Package service code, and clone copies with super.clone alone.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 专线产品 信息提示文案
 */
public class FlightIntlPackageNoteItemInformationModel extends CtripBusinessBean  implements Cloneable{
  
    /**
     * Codes 1 to 4 match switch states: recommend when off, reassure when on, forced on and forced
     * off. Codes 5 and 8 give the product summary with the switch on or off. Codes 6 and 7 carry
     * an icon address and a pre-price label in noteContent, 9 covers infant insurance, and 10 and
     * 11 cover wifi rental and product text. Codes 12 and 13 are the pick-one-of-three prompts.
     */
    @SerializeField(format="1=开关关闭推荐购买提示信息（例如：建议购买航意险）;2=开关打开推荐购买提示信息（例如：从起飞到落地一路为您守护）;3=开关强制打开提示语;4=开关强制关闭提示语;5=开关开产品概要说明;6=套餐Icon地址（在NoteContent中下发）;7=Package价格前面的文案（例如：全程）（在NoteContent中下发）;8=开关关产品概要说明;9=婴儿购买保险提示说明文案;10=wifi租用说明;11=wifi产品说明;12=三选一产品购买提示，如：“选择越多价格越优惠”;13=三选一放弃附加优惠提示，如“放弃产品优惠，机票价回调至原价”", index=0, length=0, require=false, serverType="", type=SerializeType.Int4)
    public int noteType = 0;
    @SerializeField(format="", index=1, length=0, require=false, serverType="", type=SerializeType.Dynamic)
    public String noteTitle = "";
    @SerializeField(format="", index=2, length=0, require=false, serverType="", type=SerializeType.Dynamic)
    public String noteContent = "";


    public FlightIntlPackageNoteItemInformationModel()
    {
        this.realServiceCode = "11000802";
    }

    public FlightIntlPackageNoteItemInformationModel clone()
    {
        FlightIntlPackageNoteItemInformationModel object = null;
        try
        {
            object = (FlightIntlPackageNoteItemInformationModel)super.clone();
        }
        catch (Exception ex)
        {
            BusinessLogUtil.d("Exception", ex);
        }
        return object;
    }
}
