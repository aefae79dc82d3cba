/*
 * Tracks which list section a click fell in, and that section's position among sections of the
 * same kind, for logging. A caller calls the matching increase method once for each section it
 * lays out, sets the current section type and then reads getClickSectionIndex or
 * getClickSectionModuleName. reset clears the counters and click position but not the current
 * type.
 */
package ctrip.android.flight.view.model;

import ctrip.business.enumclass.IEnum;

import java.io.Serializable;

public class FlightListClickPositionModel {

    public FlightListClickPositionModel() {
    }

    /**
     * Section kinds used for click logging; Section_Null means no section has been chosen.
     */
    public enum FlightInlandListSectionLogEnum implements IEnum, Serializable {
        Section_Null(-1),
        Section_Direct(0), // 直飞module
        Section_Transit(1), // 中转module
        Section_Cannot(2),//不可订module
        Section_MorePlan(3);//更多出行方式module

        private int value;

        FlightInlandListSectionLogEnum(int v) {
            this.value = v;
        }

        @Override
        public int getValue() {
            return this.value;
        }

        /**
         * Enum constants are single shared instances, so this changes the value returned by
         * getValue everywhere that constant is used.
         */
        public void setValue(int v) {
            this.value = v;
        }

    }

    public FlightInlandListSectionLogEnum currentSectionTypeEnum = FlightInlandListSectionLogEnum.Section_Null;
    public int mClickPosition = -1;
    //只用做内部统计的时候使用
    private int directSectionIndex = -1;
    private int transitSectionIndex = -1;
    private int cannotSectionIndex = -1;
    private int morePlanSectionIndex = -1;

    public void directSectionIndexIncrease() {
        this.directSectionIndex++;
    }

    public void transitSectionIndexIncrease() {
        this.transitSectionIndex++;
    }

    public void cannotSectionIndexIncrease() {
        this.cannotSectionIndex++;
    }

    public void morePlanSectionIndexIncrease() {
        this.morePlanSectionIndex++;
    }

    /**
     * Turns the counter for the current type into a one-based position: after three calls to
     * directSectionIndexIncrease the counter is 2, so Section_Direct gives 3. Returns -1 when
     * validSectionClickIndex fails.
     */
    public int getClickSectionIndex() {
        int sectionIndex = -1;
        // Validity needs any counter raised, not the current type's own; with only direct raised
        // and type Section_Transit, this returns -1 + 1 = 0.
        if (validSectionClickIndex()) {
            switch (currentSectionTypeEnum) {
                case Section_Direct: {
                    sectionIndex = directSectionIndex + 1;
                }
                break;
                case Section_Transit: {
                    sectionIndex = transitSectionIndex + 1;
                }
                break;
                case Section_Cannot: {
                    sectionIndex = cannotSectionIndex + 1;
                }
                break;
                case Section_MorePlan: {
                    sectionIndex = morePlanSectionIndex + 1;
                }
                break;
            }
        }
        return sectionIndex;
    }

    /**
     * 返回当前点击section的中文模块名，包括 直飞模块、中转模块、不可订模块、更多出行模块
     */
    public String getClickSectionModuleName() {
        // Stays at the error label unless validSectionClickIndex passes and the type is one of the
        // four real sections.
        String sectionModuleName = "统计错误";
        if (validSectionClickIndex()) {
            switch (currentSectionTypeEnum) {
                case Section_Direct: {
                    sectionModuleName = "直飞模块";
                }
                break;
                case Section_Transit: {
                    sectionModuleName = "中转模块";
                }
                break;
                case Section_Cannot: {
                    sectionModuleName = "不可订模块";
                }
                break;
                case Section_MorePlan: {
                    sectionModuleName = "更多出行模块";
                }
                break;
                default: {
                    sectionModuleName = "统计错误";
                }
                break;
            }
        }
        return sectionModuleName;
    }

    /**
     * @return 是否至少有一种section的index被更新，且当前section类型不为空
     */
    public boolean validSectionClickIndex() {
        // Counts how many of the four counters have moved off -1; only whether that count is above
        // zero matters.
        int validCount = 0;
        if (directSectionIndex > -1)
            validCount++;
        if (transitSectionIndex > -1)
            validCount++;
        if (cannotSectionIndex > -1)
            validCount++;
        if (morePlanSectionIndex > -1)
            validCount++;
        return validCount > 0 && currentSectionTypeEnum != FlightInlandListSectionLogEnum.Section_Null;
    }

    /**
     * currentSectionTypeEnum is left as it was, so a reused model keeps its last type after reset.
     */
    public void reset() {
        this.mClickPosition = -1;
        this.directSectionIndex = -1;
        this.transitSectionIndex = -1;
        this.cannotSectionIndex = -1;
        this.morePlanSectionIndex = -1;
    }

    public void setCurrentSectionTypeEnum(FlightListClickPositionModel.FlightInlandListSectionLogEnum currentSectionTypeEnum) {
        this.currentSectionTypeEnum = currentSectionTypeEnum;
    }
}
