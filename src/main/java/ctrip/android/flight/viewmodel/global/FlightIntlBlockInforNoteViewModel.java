/*
 * Title and subtitle pair, both empty by default, kept per note key.
 */
package ctrip.android.flight.viewmodel.global;

import ctrip.business.ViewModel;

public class FlightIntlBlockInforNoteViewModel extends ViewModel {
    public String title = "";
    public String subTitle = "";
}
