package ctrip.android.flight.view.inquire2.model

import android.os.Bundle
import androidx.fragment.app.Fragment
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController
import ctrip.android.flight.sender.common.model.FlightFilterSimpleDataModel
import ctrip.android.flight.view.inquire.fragment.FlightInquireClassTypeSelectFragment

/**
 * Opens the cabin class layer over a home page: the class names, the selected one; the picked index goes back to
 * the page (setSelectClassIndex).
 */
object ClassSelectHelper {

    fun showClassSelect(fragment: Fragment, selectedIndex: Int, options: List<FlightFilterSimpleDataModel>) {
        val manager = fragment.fragmentManager ?: return
        val bundle = Bundle()
        bundle.putStringArrayList("key_class_type_names", ArrayList(options.map { it.dataName }))
        bundle.putInt("key_class_type_index", selectedIndex)
        val classFragment = FlightInquireClassTypeSelectFragment()
        classFragment.arguments = bundle
        classFragment.setParentFrgt(fragment, 0)
        CtripFragmentExchangeController.initFragment(manager, classFragment, classFragment.tagName)
    }
}
