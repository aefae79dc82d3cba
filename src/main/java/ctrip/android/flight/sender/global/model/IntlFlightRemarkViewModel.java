/*
 * Holds one fare remark as four title-and-description blocks, created at construction so the
 * announcements model can set their text directly; noShowDescModel is filled only when no-show
 * text exists.
 */
package ctrip.android.flight.sender.global.model;

import ctrip.android.flight.sender.common.model.BasicDescriptionViewModel;
import ctrip.business.ViewModel;

public class IntlFlightRemarkViewModel extends ViewModel {
    public BasicDescriptionViewModel changeDescModel = new BasicDescriptionViewModel();
    public BasicDescriptionViewModel noShowDescModel = new BasicDescriptionViewModel();
    public BasicDescriptionViewModel refundDescModel = new BasicDescriptionViewModel();
    public BasicDescriptionViewModel signDescModel = new BasicDescriptionViewModel();
}
