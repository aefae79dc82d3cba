/*
 * Details one tag's appearance: a subtype code, an optional image size model and an optional
 * content model. clone takes the superclass copy and replaces each nested model with its clone
 * when that model is non-null. If a nested clone throws, the partial copy is still returned; only
 * a super.clone failure returns null.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.android.flight.business.inland.model.FlightTagContentInformationModel;
import ctrip.android.flight.business.inland.model.FlightTagImageSizeInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 国际机票标签明细实体
 *
 */
public class FlightIntlTagDetailInformationModel extends CtripBusinessBean
        implements Cloneable {

    /**
     * Format note: 1 is an image, 2 is plain text, 3 is a background color with text, 4 is a
     * border color with text, and 5 is a custom limited-time-sale style.
     */
    @SerializeField(index = 0, type = SerializeType.Int4, format = "1=Image（图片类型）;2=Text（纯文案）;3=Background+Text(底色+文字);4=BorderColor+Text（边框+文字）;5=DIY(限时抢购)")
    public int subTagType = 0;

    @SerializeField(index = 1, serverType = "FlightTagImageSizeInformation", type = SerializeType.NullableClass)
    public FlightTagImageSizeInformationModel sizeInfoModel = new FlightTagImageSizeInformationModel();

    @SerializeField(index = 2, serverType = "FlightTagContentInformation", type = SerializeType.NullableClass)
    public FlightTagContentInformationModel contentInforModel = new FlightTagContentInformationModel();

    public FlightIntlTagDetailInformationModel() {
        super.realServiceCode = "11000802";
    }

    @Override
    public FlightIntlTagDetailInformationModel clone() {
        FlightIntlTagDetailInformationModel model = null;
        try {
            model = (FlightIntlTagDetailInformationModel) super.clone();
            if (sizeInfoModel != null) {
                model.sizeInfoModel = sizeInfoModel
                        .clone();
            }
            if (contentInforModel != null) {
                model.contentInforModel = contentInforModel
                        .clone();
            }
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return model;
    }
}
