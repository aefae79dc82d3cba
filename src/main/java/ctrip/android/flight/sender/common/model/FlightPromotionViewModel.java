/*
 * Holds a domestic countdown promotion. setViewModelFromServiceModel maps the server promotion
 * type onto FlightPromotionTypeEnum by integer value and copies the price and ID. From the first
 * date entry it takes the remark and turns its minute count into an absolute countdown target.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.android.flight.business.enumclass.FlightPromotionTypeEnum;
import ctrip.android.flight.business.inland.model.FlightInlandPromotionDetailInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;
import ctrip.business.util.EnumUtil;

/**
 * 促销信息viewModel
 * 倒计时促销信息
 *
 */
public class FlightPromotionViewModel extends ViewModel{

    /** 促销类型 */
    public FlightPromotionTypeEnum promotionType = FlightPromotionTypeEnum.NULL;
    /** 促销ID */
    public int promotionID = 0;
	/** 促销价格 */
	public PriceType promotionPrice = new PriceType();
    /** 活动描述 */
    public String promotionDescription = "";
    /** 目标倒计时时间 */
    public long targetMillsSeconds = 0l;

    public void setViewModelFromServiceModel(CtripBusinessBean serviceModel){
        if(serviceModel instanceof FlightInlandPromotionDetailInformationModel){
            FlightInlandPromotionDetailInformationModel inlandPromotionModel = (FlightInlandPromotionDetailInformationModel) serviceModel;
            // The enum is found by the server type's integer value, not by name, so both enums
            // must use the same values.
            promotionType = (FlightPromotionTypeEnum) EnumUtil.getEnumByValue(inlandPromotionModel.promotionType.getValue() , FlightPromotionTypeEnum.class);
            promotionPrice = inlandPromotionModel.price;
            promotionID = inlandPromotionModel.promotionID;
            // With a null or empty date list, promotionDescription and targetMillsSeconds keep
            // their earlier values.
            if (inlandPromotionModel.promotionDateList != null && inlandPromotionModel.promotionDateList.size() > 0){
                promotionDescription = inlandPromotionModel.promotionDateList.get(0).remark;
                // The target is now plus limitCount minutes in milliseconds; for example, a
                // limitCount of 15 gives 15*60*1000 = 900000 ms past the current time.
                long currentSeconds = System.currentTimeMillis();
                //分钟转换为毫秒
                targetMillsSeconds = currentSeconds + inlandPromotionModel.promotionDateList.get(0).limitCount * 60 * 1000;
            }
        }

    }

}
