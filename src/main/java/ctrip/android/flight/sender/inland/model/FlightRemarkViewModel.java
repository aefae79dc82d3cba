/*
 * Holds the change, refund and endorsement descriptions for one passenger type. They are filled
 * from a remark service model with fixed Chinese titles and the server's note text.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.android.flight.business.common.model.FlightRemarkInformationModel;
import ctrip.android.flight.sender.common.model.BasicDescriptionViewModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;

public class FlightRemarkViewModel extends ViewModel {

    public FlightRemarkViewModel() {

    }

    public BasicDescriptionViewModel changeDescModel = new BasicDescriptionViewModel();

    public BasicDescriptionViewModel refundDescModel = new BasicDescriptionViewModel();

    public BasicDescriptionViewModel signDescModel = new BasicDescriptionViewModel();

    public void setViewModelFromServiceModel(CtripBusinessBean serviceModel) {
        // Any other bean type leaves all three descriptions unchanged.
        if (serviceModel instanceof FlightRemarkInformationModel) {
            FlightRemarkInformationModel model = (FlightRemarkInformationModel) serviceModel;
            // The titles are fixed labels; only the descriptions come from the server, as rerNote,
            // refNote and endNote respectively.
            this.changeDescModel.title = "更改条件：";
            this.changeDescModel.description = model.rerNote;

            this.refundDescModel.title = "退票条件：";
            this.refundDescModel.description = model.refNote;

            this.signDescModel.title = "签转条件：";
            this.signDescModel.description = model.endNote;
        }
    }
}
