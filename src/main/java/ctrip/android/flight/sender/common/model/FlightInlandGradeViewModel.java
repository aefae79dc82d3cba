/*
 * Fills a flat grade view model from one of two service models, using the grade entry at a given
 * index. For a plain policy model it copies the grade's fields and takes the display names and
 * description from the policy. For a middle model it reads the grade from
 * basicPolicyInfoModel.gradesList and also copies a highlight flag and the grade price. Fields
 * keep their previous values when the model is null, of another type, or the index is past the end
 * of the list.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.android.flight.business.enumclass.FlightClassGradeEnum;
import ctrip.android.flight.business.inland.model.FlightInlandGradeDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleGradeDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddlePolicyDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPolicyDetailInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;

public class FlightInlandGradeViewModel {
	public String flightNo = "";
	public String classGradeForMidDisplay = "";
	public String classGradeForDisplay = "";
	public String gradeDescription = "";
	public boolean isHighLight = false;
	public String displayClass4Display = "";
	public FlightClassGradeEnum classGrade = FlightClassGradeEnum.Y;
	public String subClass = "";
	public String saleType = "";
	public int segmentNo = 0;
	public PriceType classPriceValue = new PriceType();

	/**
	 * Grades are chosen by runtime type; an index at or beyond the list size changes nothing, so a
	 * reused instance keeps the previous grade's values.
	 */
	public void setViewModelFromServiceModel(CtripBusinessBean serviceModel, int gradePosition) {
		if (serviceModel != null) {
			if (serviceModel instanceof FlightInlandPolicyDetailInformationModel) {
				FlightInlandPolicyDetailInformationModel flightInlandPolicyDetailInformationModel = (FlightInlandPolicyDetailInformationModel) serviceModel;

				if (gradePosition < flightInlandPolicyDetailInformationModel.gradesList.size()) {
					FlightInlandGradeDetailInformationModel flightInlandGradeDetailInformationModel = flightInlandPolicyDetailInformationModel.gradesList.get(gradePosition);
					flightNo = flightInlandGradeDetailInformationModel.flightNo;
					classGrade = flightInlandGradeDetailInformationModel.classGrade;
					saleType = flightInlandGradeDetailInformationModel.saleType;
					segmentNo = flightInlandGradeDetailInformationModel.segmentNo;
					subClass = flightInlandGradeDetailInformationModel.subClass;
					// Both display names come from the policy rather than the grade entry, so
					// every grade of one policy shows the same names.
					classGradeForDisplay = flightInlandPolicyDetailInformationModel.gradesFillDisplayName;
					// displayClass4Display is set only in this branch; the middle branch leaves it
					// as it was, and this branch leaves isHighLight and classPriceValue untouched.
					displayClass4Display = flightInlandGradeDetailInformationModel.displayClass;
					classGradeForMidDisplay = flightInlandPolicyDetailInformationModel.gradesDisplayName;
					gradeDescription = flightInlandPolicyDetailInformationModel.gradeDescription;
				}
			} else if (serviceModel instanceof FlightInlandMiddlePolicyDetailInformationModel) {
				FlightInlandMiddlePolicyDetailInformationModel middleModel = (FlightInlandMiddlePolicyDetailInformationModel) serviceModel;
				if (gradePosition < middleModel.basicPolicyInfoModel.gradesList.size()) {
					FlightInlandMiddleGradeDetailInformationModel flightInlandGradeDetailInformationModel = middleModel.basicPolicyInfoModel.gradesList.get(gradePosition);
					flightNo = flightInlandGradeDetailInformationModel.flightNo;
					classGrade = flightInlandGradeDetailInformationModel.classGrade;
					saleType = flightInlandGradeDetailInformationModel.saleType;
					// The middle grade's sequenceNo fills segmentNo.
					segmentNo = flightInlandGradeDetailInformationModel.sequenceNo;
					subClass = flightInlandGradeDetailInformationModel.subClass;
					classGradeForDisplay = middleModel.basicPolicyInfoModel.gradesFillDisplayName;
					classGradeForMidDisplay = middleModel.basicPolicyInfoModel.gradesDisplayName;
					// Unlike the plain branch, the description here comes from the grade entry
					// itself.
					gradeDescription = flightInlandGradeDetailInformationModel.gradeDescription;
					// Only the lowest bit counts: 3 gives true, 2 gives false.
					isHighLight = ((flightInlandGradeDetailInformationModel.isHighLight & 1) == 1);
					// Assigned by reference, so this view and the service grade share one
					// PriceType object.
					classPriceValue = flightInlandGradeDetailInformationModel.gradePrice;
				}
			}
		}
	}

}
