// Stand-in for the host app's fragment helper under its old name
// (ctrip.android.fragment.helper.CtripFragmentExchangeController); the real stand-in is
// ctrip.android.basebusiness.fragment.CtripFragmentExchangeController.
package ctrip.android.fragment.helper;

public class CtripFragmentExchangeController extends ctrip.android.basebusiness.fragment.CtripFragmentExchangeController {
}
