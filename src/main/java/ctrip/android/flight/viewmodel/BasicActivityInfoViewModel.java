package ctrip.android.flight.viewmodel;

/**
 * The promotion activity of a booking under the module's view-model package; fields and kinds are the host's
 * ctrip.business.viewmodel.BasicActivityInfoViewModel, so screens on either name share one model.
 */
public class BasicActivityInfoViewModel extends ctrip.business.viewmodel.BasicActivityInfoViewModel {

    @Override
    public BasicActivityInfoViewModel clone() {
        return (BasicActivityInfoViewModel) super.clone();
    }
}
