// Stand-in for the host app's district row of the address data under its package
// ctrip.business.other.model.OtherCantonDataSynchronizeModel; the real stand-in is
// ctrip.business.citylist.model.OtherCantonDataSynchronizeModel.
package ctrip.business.other.model;

public class OtherCantonDataSynchronizeModel extends ctrip.business.citylist.model.OtherCantonDataSynchronizeModel {
}
