// Stand-in for the host app's identity card of a passenger under its package ctrip.business.viewmodel.IDCardChildModel;
// the real stand-in is ctrip.android.personinfo.idcard.IDCardChildModel.
package ctrip.business.viewmodel;

public class IDCardChildModel extends ctrip.android.personinfo.idcard.IDCardChildModel {

    public IDCardChildModel() {
    }

    public IDCardChildModel(int iDCardType, String idCardName) {
        super(iDCardType, idCardName);
    }

    @Override
    public IDCardChildModel clone() {
        return (IDCardChildModel) super.clone();
    }
}
