// Stand-in for the host's plant-home page base (ctrip.business.planthome.PlantHomeBaseFragment): a page that a
// bundle shows inside the host's plant-home frame (CtripPlantHomeActivity); it is a plain host Fragment.
package ctrip.business.planthome;

import ctrip.base.component.CtripBaseFragment;

public class PlantHomeBaseFragment extends CtripBaseFragment {
}
