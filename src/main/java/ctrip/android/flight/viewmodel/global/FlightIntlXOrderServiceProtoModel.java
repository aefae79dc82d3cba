/*
 * Raw data that the international fill-in page's service sends for add-on products: extended
 * notes, policy packages, value-added products, car and ship information, and free zones. All five
 * fields start non-null: four empty lists and one blank model.
 */
package ctrip.android.flight.viewmodel.global;

import ctrip.android.flight.business.global.model.FlightCarShipInformationModel;
import ctrip.android.flight.business.global.model.FlightFreeZoneInformationModel;
import ctrip.android.flight.business.global.model.FlightMultPriceAddValueInformationModel;
import ctrip.android.flight.business.global.model.FlightNoteExtendCategoryInformationModel;
import ctrip.android.flight.business.global.model.FlightPolicyPackageInformationModel;
import ctrip.business.ViewModel;

import java.util.ArrayList;

/**
 * 国际填写页服务端下发的、附加产品要用的原始数据（提示、套餐、增值产品、车船、免费区）
 */
public class FlightIntlXOrderServiceProtoModel extends ViewModel {
    public ArrayList<FlightNoteExtendCategoryInformationModel> noteList = new ArrayList<>();
    public ArrayList<FlightPolicyPackageInformationModel> packageList = new ArrayList<>();
    public ArrayList<FlightMultPriceAddValueInformationModel> addValueList = new ArrayList<>();
    /**
     * Unlike the fields around it, this is a single model rather than a list. It is created blank
     * up front instead of being left null.
     */
    public FlightCarShipInformationModel carShipModel = new FlightCarShipInformationModel();
    public ArrayList<FlightFreeZoneInformationModel> freeList = new ArrayList<>();
}
