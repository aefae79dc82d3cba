/*
 * Builds one selected filter tag, either from a fixed type code or from a chosen
 * FlightFilterSimpleDataModel, taking its name from a fixed label, a caller title or the option's
 * dataName.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.business.ViewModel;

public class FlightFilterTagViewModel extends ViewModel {
    public int type;
    public String name;
    public FlightFilterSimpleDataModel filterModel;
    public boolean isSelected;

    /**
     * Types 1 and 2 get fixed labels and ignore cashFilterModel. For any other type, a null model
     * or a model that is not a FlightFilterSimpleDataModel leaves the tag unchanged, and
     * filterModel is set only in the last branch.
     */
    public void changeToViewModel(ViewModel cashFilterModel, int type) {
        if (type == 1) {
            this.type = 1;
            name = "直飞";
            isSelected = true;
        } else if (type == 2) {
            this.type = 2;
            name = "隐藏共享";
            isSelected = true;
        }
        else if (cashFilterModel == null)
            return;
        else if (cashFilterModel instanceof FlightFilterSimpleDataModel) {
            FlightFilterSimpleDataModel filterModel = (FlightFilterSimpleDataModel) cashFilterModel;
            this.type = type;
            this.filterModel = filterModel;
            isSelected = true;
            name = filterModel.dataName;
        }
    }



    /**
     * Types 2 and 3 need a non-null title. With a null title they fall through to the model
     * branch, so type 2 with a null title and an option named "上海" ends up as type 2 with name
     * "上海".
     */
    public void intWriteIntoViewModel(ViewModel cashFilterModel,String title, int type) {
        if (type == 1){
            this.type = 1;
            name = "直飞";
            isSelected = true;
        }

        // 出发机场 到达机场
        else if(type == 2 && title != null){
            this.type = 2;
            name = "出发"+title;
            isSelected = true;
        }else if(type == 3 && title != null){
            this.type = 3;
            name = "到达"+title;
            isSelected = true;
        }
        else if (cashFilterModel == null)
            return;
        else if (cashFilterModel instanceof FlightFilterSimpleDataModel) {
            FlightFilterSimpleDataModel filterModel = (FlightFilterSimpleDataModel) cashFilterModel;
            this.type = type;
            this.filterModel = filterModel;
            isSelected = true;
            name = filterModel.dataName;
        }
    }
}
