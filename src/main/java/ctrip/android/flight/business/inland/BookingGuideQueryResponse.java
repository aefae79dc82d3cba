/*
 * Response bean for the booking guide page query, bound to the same service code as its request
 * and using protobuf tags only. It pairs a result model with price trend notes, price points, a
 * price change block, attention and airline blocks, train remarks and a trend list. clone()
 * rebuilds the copy field by field: single message fields go through their own clone() when
 * non-null, and list fields go through BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.inland;

import ctrip.android.flight.business.model.AirlineInfoModel;
import ctrip.android.flight.business.model.AttentionInfoModel;
import ctrip.android.flight.business.model.ChangePriceTrendModel;
import ctrip.android.flight.business.model.PriceChangeInfoModel;
import ctrip.android.flight.business.model.PricePointInfoModel;
import ctrip.android.flight.business.model.PriceTrendNoteInfoModel;
import ctrip.android.flight.business.model.ResultInformationModel;
import ctrip.android.flight.business.model.TrainRemarkInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 预订指导页查询接口
 */
public class BookingGuideQueryResponse extends CtripBusinessBean implements Cloneable {

	public BookingGuideQueryResponse() {
		// 设置真实的服务代码
		super.realServiceCode = "10004101";
	}

	/**
	 * Nested message fields start as empty model instances rather than null. Because these public
	 * fields can still be set to null, clone() checks each one before calling its clone().
	 */
	@ProtoBufferField(tag = 1, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public ResultInformationModel ri = new ResultInformationModel();

	@ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<PriceTrendNoteInfoModel> ninfos = new ArrayList<PriceTrendNoteInfoModel>();

	@ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<PricePointInfoModel> ppts = new ArrayList<PricePointInfoModel>();

	@ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
	public int flag = 0;

	@ProtoBufferField(tag = 5, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public PriceChangeInfoModel pcinfo = new PriceChangeInfoModel();

	@ProtoBufferField(tag = 6, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public AttentionInfoModel atinfo = new AttentionInfoModel();

	@ProtoBufferField(tag = 7, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public AirlineInfoModel aiinfo = new AirlineInfoModel();

	@ProtoBufferField(tag = 8, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<TrainRemarkInformationModel> trainrmk = new ArrayList<TrainRemarkInformationModel>();

	@ProtoBufferField(tag = 9, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<ChangePriceTrendModel> trendlst = new ArrayList<ChangePriceTrendModel>();

	@Override
	public BookingGuideQueryResponse clone() {
		// This stays null if super.clone() throws, and the method then returns null.
		BookingGuideQueryResponse cloneObj = null;
		try {
			// After this line every nested model and list is the same object as in this bean,
			// until each is replaced below.
			cloneObj = (BookingGuideQueryResponse) super.clone();

			// A null ri stays null in the copy, because super.clone() already copied the null
			// reference; the same holds for pcinfo, atinfo and aiinfo.
			if (this.ri != null)
				cloneObj.ri = this.ri.clone();

			cloneObj.ninfos = BusinessListUtil.cloneList(this.ninfos);

			cloneObj.ppts = BusinessListUtil.cloneList(this.ppts);

			if (this.pcinfo != null)
				cloneObj.pcinfo = this.pcinfo.clone();

			if (this.atinfo != null)
				cloneObj.atinfo = this.atinfo.clone();

			if (this.aiinfo != null)
				cloneObj.aiinfo = this.aiinfo.clone();

			cloneObj.trainrmk = BusinessListUtil.cloneList(this.trainrmk);

			cloneObj.trendlst = BusinessListUtil.cloneList(this.trendlst);
		} catch (Exception e) {
			// Exceptions are only printed. A failure partway through returns a copy whose later
			// fields still point at this bean's objects.
			e.printStackTrace();
		}
		return cloneObj;
	}

}
