/*
 * Tracks which result section of a flight list a click fell in, for logging. Callers bump one
 * counter per section as the sections are built, set the current section type, then read a 1-based
 * section index and a module name. reset clears the counters and the click position between uses.
 */
package ctrip.android.flight.model.common;

import ctrip.business.enumclass.IEnum;

import java.io.Serializable;

public class FlightListClickPositionModel {
	public int mClickPosition = -1;
	
	/**
	 * Each section counter starts at -1, meaning no section of that type has been counted; one
	 * increment makes it 0.
	 */
	private int directSectionIndex = -1;
	
	private int transitSectionIndex = -1;
	
	private int cannotSectionIndex = -1;
	
    private int morePlanSectionIndex = -1;
    
    public FlightInlandListSectionLogEnum currentSectionTypeEnum = FlightInlandListSectionLogEnum.Section_Null;
    
	public void directSectionIndexIncrease() {
		directSectionIndex++;
	}
	
	public void transitSectionIndexIncrease() {
		transitSectionIndex++;
	}
	
	public void cannotSectionIndexIncrease() {
		cannotSectionIndex++;
	}
	
	public void morePlanSectionIndexIncrease() {
		morePlanSectionIndex++;
	}
	
    /**
     * Returns 1 plus the counter for the current type, so two directSectionIndexIncrease calls
     * give 2. It returns -1 when validSectionClickIndex fails. Because validity needs only some
     * counter to be set, a type whose own counter is still -1 yields 0.
     */
    public int getClickSectionIndex() {
         int clickSectionIndex = -1;
         if(validSectionClickIndex()) {
           	 switch (currentSectionTypeEnum) {
    		 case Section_Direct:
    			 clickSectionIndex = 1 + directSectionIndex;
    			 break;
    		 case Section_Transit:
    			 clickSectionIndex = 1 + transitSectionIndex;
    			 break;
    		 case Section_Cannot:
    			 clickSectionIndex = 1 + cannotSectionIndex;
    			 break;
    		 case Section_MorePlan:
    			 clickSectionIndex =  1 + morePlanSectionIndex;
    			 break;
                  default:
    			 break;
    		 }
         }
         return clickSectionIndex;
    }
    
    /**
     * Returns "统计错误" when validity fails, and otherwise a fixed module name for the current type.
     */
    public String getClickSectionModuleName() {
         String clickSectionModuleName = "统计错误";
         if(validSectionClickIndex()) {
           	 switch (currentSectionTypeEnum) {
    		 case Section_Direct:
    			 clickSectionModuleName = "直飞模块";
    			 break;
    		 case Section_Transit:
    			 clickSectionModuleName = "中转模块";
    			 break;
    		 case Section_Cannot:
    			 clickSectionModuleName = "不可订模块";
    			 break;
    		 case Section_MorePlan:
    			 clickSectionModuleName = "更多出行模块";
    			 break;
                  default:
    			  break;
    		 }
         }
         return clickSectionModuleName;
    }
	
    /**
     * True only when at least one counter has been incremented and the current type is not
     * Section_Null.
     */
    public boolean validSectionClickIndex() {
        boolean valid_result = false;
        int section_count = 0;
        if(directSectionIndex > -1) section_count++;
        if(transitSectionIndex > -1) section_count++;
        if(cannotSectionIndex > -1) section_count++;
        if(morePlanSectionIndex > -1) section_count++;
        if(section_count > 0 && currentSectionTypeEnum != FlightInlandListSectionLogEnum.Section_Null) {
            valid_result = true;
        }
        return valid_result;
    }
    
	/**
	 * Leaves currentSectionTypeEnum unchanged.
	 */
	public void reset() {
		mClickPosition = -1;
		directSectionIndex = -1;
		transitSectionIndex = -1;
		cannotSectionIndex = -1;
		morePlanSectionIndex = -1;
	}

	public void setCurrentSectionTypeEnum(FlightInlandListSectionLogEnum currentSectionTypeEnum) {
		this.currentSectionTypeEnum = currentSectionTypeEnum;
	}
	
	public enum FlightInlandListSectionLogEnum implements IEnum, Serializable {
		Section_Null(-1), Section_Direct(0), Section_Transit(1),  Section_Cannot(2), Section_MorePlan(3);
		private int value;
		
		FlightInlandListSectionLogEnum(int value) {
			this.value = value;
		}

		@Override
		public int getValue() {
			return value;
		}

		public void setValue(int value) {
			this.value = value;
		}
    };
}
