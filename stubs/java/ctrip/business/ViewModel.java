// Stand-in for the host's ctrip.business.ViewModel: base of the module's view models (cloneable beans).
package ctrip.business;

public class ViewModel implements Cloneable, java.io.Serializable {

    @Override
    public ViewModel clone() throws CloneNotSupportedException {
        return (ViewModel) super.clone();
    }

    /** Fills the view model from a service (response) model; each view model that takes one says how. */
    public void fillViewModelWithServiceModel(CtripBusinessBean serviceModel) {
    }

    /** Saves a service (response) model into the view model; each view model that takes one says how. */
    public void saveViewModel(CtripBusinessBean serviceModel) {
    }

    /** The same hook under its older name. */
    public void setViewModelFromServiceModel(CtripBusinessBean serviceModel) {
        fillViewModelWithServiceModel(serviceModel);
    }
}
