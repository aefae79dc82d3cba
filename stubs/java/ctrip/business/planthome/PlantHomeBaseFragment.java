// Stand-in for the host's plant-home page base (ctrip.business.planthome.PlantHomeBaseFragment): a page that a
// bundle shows inside the host's plant-home frame (CtripPlantHomeActivity). The plant home is the newer host, built on
// androidx (its pages use androidx view models, lifecycleScope and androidx-typed views), so this base is an androidx
// Fragment, while the older host's pages (CtripBaseFragment, CtripBaseActivity) stay on the support library (the
// plant-home frame, CtripPlantHomeActivity, hosts the older-host fragments such a page opens). Like the older base it
// keeps the page code and the page data (mViewData) the page works on.
package ctrip.business.planthome;

import androidx.fragment.app.Fragment;

import ctrip.android.basebusiness.pagedata.CacheBean;

public class PlantHomeBaseFragment extends Fragment {

    public String PageCode = "";
    protected CacheBean mViewData;
}
