/*
 * Turns several kinds of server aircraft-type bean into one flat set of display strings and seat
 * counts for the page. setViewModelFromServiceModel picks a branch with instanceof checks and
 * copies fields from the bean. The private mapping helpers turn the kind and width enums into
 * Chinese labels, bracketed short labels or single letters. Each branch fills a different subset
 * of fields, so any field a branch skips keeps its constructor default or the value left by an
 * earlier call.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.android.flight.business.flightCommon.model.FlightCraftTypeInformationModel;
import ctrip.android.flight.business.enumclass.FlightCraftKindTypeEnum;
import ctrip.android.flight.business.enumclass.FlightCraftWidthLevelTypeEnum;
import ctrip.android.flight.business.global.model.FlightIntlMidCraftTypeInformationModel;
import ctrip.android.flight.business.global.model.FlightMidCraftTypeInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleCraftTypeInformationModel;
import ctrip.android.flight.business.inland.model.FlightIntlCraftTypeV3InformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;

/**
 * Holds one aircraft type in display-ready form; every String field starts non-null so views can
 * show it without null checks.
 */
public class FlightCraftViewModel extends ViewModel {
    public FlightCraftKindTypeEnum crafttype;// 机型大中小型
    public String craftName;// 飞机名称
    public String craftTypeCode;// 飞机型号
    public String craftKind4Display;// 飞机类型描述
    public String craftKind4Short;// 飞机类型简短描述
    public String craftKind;//机型大中小型 L M S
    public String craftKindNameShort;//飞机名称简短
    public String widthLevel;//舒适性 N W
    public String widthLv4Display;//舒适性描述 ： 窄体 宽体
    public int minSeatCount;// 最小座位数
    public int maxSeatCount;// 最大座位数
    public String CraftDisplayName;//飞机详细名称

    /**
     * These three fields are initialised here and again in the constructor, but no method in this
     * class assigns them afterwards.
     */
    public String PunctualityRate = "";//准点率
    public String PunctualityNote = "";//备注
    public String PunctualityTime = "";//准点保留时间

    /**
     * Sets every text field to an empty string and both seat counts to 0, so a bean of none of the
     * handled types leaves a blank but non-null model.
     */
    public FlightCraftViewModel() {
        craftTypeCode = "";
        craftName = "";
        craftKind4Display = "";
        craftKind4Short = "";
        craftKind = "";
        craftKindNameShort = "";
        widthLevel = "";
        widthLv4Display = "";
        minSeatCount = 0;
        maxSeatCount = 0;
        CraftDisplayName = "";
        PunctualityRate = "";
        PunctualityNote = "";
        PunctualityTime = "";
        // NULL here means no kind has been received yet; it is separate from Unknow, which
        // getCraftKindForDisplayWithEnum turns into "机型未知" while NULL turns into "".
        crafttype = FlightCraftKindTypeEnum.NULL;
    }

    /**
     * 从服务端接口实体转换为页面UI使用的实体
     */
    public void setViewModelFromServiceModel(CtripBusinessBean model) {
        // Java takes the first instanceof test that matches, so a bean that is an instance of more
        // than one listed class is handled only by the earliest branch.
        if (model instanceof FlightIntlMidCraftTypeInformationModel) {
            FlightIntlMidCraftTypeInformationModel intlMidCraftModel =
                    (FlightIntlMidCraftTypeInformationModel) model;
            // This branch and the inland-middle and mid branches do not set craftKind,
            // craftKindNameShort or widthLevel, so those keep their defaults or earlier values.
            craftTypeCode = intlMidCraftModel.craftType;
            craftName = intlMidCraftModel.craftName;
            CraftDisplayName = intlMidCraftModel.craftDisplayName;
            craftKind4Display = getCraftKindForDisplayWithEnum(intlMidCraftModel.craftKind);
            craftKind4Short = getCraftKindShortLabel(intlMidCraftModel.craftKind);//返回 (大) (中) (小)
            widthLv4Display = getCraftWidthLevelForDisplayWithEnum(intlMidCraftModel.widthLevel);
            minSeatCount = intlMidCraftModel.minSeat;
            maxSeatCount = intlMidCraftModel.maxSeat;
            crafttype = intlMidCraftModel.craftKind;
        } else if (model instanceof FlightCraftTypeInformationModel) {
            FlightCraftTypeInformationModel craftModel =
                    (FlightCraftTypeInformationModel) model;
            // This branch does not copy a display name, so CraftDisplayName stays as it was.
            craftTypeCode = craftModel.craftType;
            craftName = craftModel.craftName;
            craftKind4Display = getCraftKindForDisplayWithEnum(craftModel.craftKind);
            craftKind4Short = getCraftKindShortLabel(craftModel.craftKind);
            widthLv4Display = getCraftWidthLevelForDisplayWithEnum(craftModel.widthLevel);
            minSeatCount = craftModel.minSeat;
            maxSeatCount = craftModel.maxSeat;

            crafttype = craftModel.craftKind;
            // For example, kind L gives craftKind "L", craftKindNameShort "大", craftKind4Short
            // "(大)" and craftKind4Display "大机型".
            craftKind = getCraftKindLetter(craftModel.craftKind);
            craftKindNameShort = getCraftKindNameShort(craftModel.craftKind);
            widthLevel = getCraftWidthLevelLetter(craftModel.widthLevel);
        } else if (model instanceof FlightInlandMiddleCraftTypeInformationModel) {
            FlightInlandMiddleCraftTypeInformationModel craftModel =
                    (FlightInlandMiddleCraftTypeInformationModel) model;
            craftTypeCode = craftModel.craftType;
            craftName = craftModel.craftName;
            craftKind4Display = getCraftKindForDisplayWithEnum(craftModel.craftKind);
            craftKind4Short = getCraftKindShortLabel(craftModel.craftKind);
            widthLv4Display = getCraftWidthLevelForDisplayWithEnum(craftModel.widthLevel);
            minSeatCount = craftModel.minSeat;
            maxSeatCount = craftModel.maxSeat;
            crafttype = craftModel.craftKind;
        } else if (model instanceof FlightIntlCraftTypeV3InformationModel) {
            FlightIntlCraftTypeV3InformationModel intlCraftModel =
                    (FlightIntlCraftTypeV3InformationModel) model;
            // This branch copies no seat numbers, so minSeatCount and maxSeatCount keep their
            // previous values (0 on a fresh model).
            craftTypeCode = intlCraftModel.craftType;
            craftName = intlCraftModel.craftName;
            CraftDisplayName = intlCraftModel.craftDisplayName;
            craftKind4Display = getCraftKindForDisplayWithEnum(intlCraftModel.craftKind);
            craftKind4Short = getCraftKindShortLabel(intlCraftModel.craftKind);
            widthLv4Display = getCraftWidthLevelForDisplayWithEnum(intlCraftModel.widthLevel);
            crafttype = intlCraftModel.craftKind;
            craftKind = getCraftKindLetter(intlCraftModel.craftKind);
            craftKindNameShort = getCraftKindNameShort(intlCraftModel.craftKind);
            widthLevel = getCraftWidthLevelLetter(intlCraftModel.widthLevel);
        } else if (model instanceof FlightMidCraftTypeInformationModel) {
            FlightMidCraftTypeInformationModel craftModel = (FlightMidCraftTypeInformationModel) model;
            craftTypeCode = craftModel.craftType;
            craftName = craftModel.craftName;
            CraftDisplayName = craftModel.craftDisplayName;
            craftKind4Display = getCraftKindForDisplayWithEnum(craftModel.craftKind);
            craftKind4Short = getCraftKindShortLabel(craftModel.craftKind);
            widthLv4Display = getCraftWidthLevelForDisplayWithEnum(craftModel.widthLevel);
            minSeatCount = craftModel.minSeat;
            maxSeatCount = craftModel.maxSeat;
            crafttype = craftModel.craftKind;
        }
    }

    /**
     * Maps the kind enum to a long label through an if-chain; Unknow gives "机型未知", and any value
     * without a branch, such as NULL, gives "".
     */
    public String getCraftKindForDisplayWithEnum(FlightCraftKindTypeEnum craftKind) {
        String craftKindForDisplay = "";
        if (craftKind == FlightCraftKindTypeEnum.Unknow) {
            craftKindForDisplay = "机型未知";
        } else if (craftKind == FlightCraftKindTypeEnum.L) {
            craftKindForDisplay = "大机型";
        } else if (craftKind == FlightCraftKindTypeEnum.M) {
            craftKindForDisplay = "中机型";
        } else if (craftKind == FlightCraftKindTypeEnum.S) {
            craftKindForDisplay = "小机型";
        }
        return craftKindForDisplay;
    }

    /**
     * Unlike the long-label method, Unknow has no branch here and yields "". The toString() call
     * returns the same string.
     */
    private String getCraftKindShortLabel(FlightCraftKindTypeEnum craftKind) {
        String craftKindLabel = "";
        if (craftKind == FlightCraftKindTypeEnum.L) {
            craftKindLabel = "(大)";
        } else if (craftKind == FlightCraftKindTypeEnum.M) {
            craftKindLabel = "(中)";
        } else if (craftKind == FlightCraftKindTypeEnum.S) {
            craftKindLabel = "(小)";
        }
        return craftKindLabel.toString();
    }

    /**
     * Maps the width enum to "窄体" or "宽体"; Unknow gives "未知", and any other value gives "".
     */
    public String getCraftWidthLevelForDisplayWithEnum(FlightCraftWidthLevelTypeEnum widthLevel) {
        String widthLevelForDisplay = "";
        if (widthLevel == FlightCraftWidthLevelTypeEnum.Unknow) {
            widthLevelForDisplay = "未知";
        } else if (widthLevel == FlightCraftWidthLevelTypeEnum.N) {
            widthLevelForDisplay = "窄体";
        } else if (widthLevel == FlightCraftWidthLevelTypeEnum.W) {
            widthLevelForDisplay = "宽体";
        }
        return widthLevelForDisplay;
    }

    /**
     * Produces the one-letter kind code L, M or S; Unknow and NULL both produce "".
     */
    private String getCraftKindLetter(FlightCraftKindTypeEnum craftKind) {
        String craftKindLabel = "";
        if (craftKind == FlightCraftKindTypeEnum.L) {
            craftKindLabel = "L";
        } else if (craftKind == FlightCraftKindTypeEnum.M) {
            craftKindLabel = "M";
        } else if (craftKind == FlightCraftKindTypeEnum.S) {
            craftKindLabel = "S";
        }
        return craftKindLabel;
    }

    /**
     * Produces the width letter N or W; Unknow and any other value produce "", so a blank
     * widthLevel does not tell unknown apart from unset.
     */
    private String getCraftWidthLevelLetter(FlightCraftWidthLevelTypeEnum widthLevel) {
        String widthLevelLetter = "";
        if (widthLevel == FlightCraftWidthLevelTypeEnum.N) {
            widthLevelLetter = "N";
        } else if (widthLevel == FlightCraftWidthLevelTypeEnum.W) {
            widthLevelLetter = "W";
        }
        return widthLevelLetter;
    }


    /**
     * Same mapping as getCraftKindShortLabel but without brackets; for example, M gives "中".
     */
    private String getCraftKindNameShort(FlightCraftKindTypeEnum craftKind) {
        String craftKindLabel = "";
        if (craftKind == FlightCraftKindTypeEnum.L) {
            craftKindLabel = "大";
        } else if (craftKind == FlightCraftKindTypeEnum.M) {
            craftKindLabel = "中";
        } else if (craftKind == FlightCraftKindTypeEnum.S) {
            craftKindLabel = "小";
        }
        return craftKindLabel;
    }

}
