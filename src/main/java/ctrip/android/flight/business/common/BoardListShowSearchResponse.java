/*
 * Holds the board-list search reply as a repeated list of FlightCityPageDataBoardMusterModel
 * entries and converts it into BoardListShowSearchResponseKMM. convertToKMMData maps each element
 * through convertMusterModel, which defers to the element's own convertToKMMData, and wraps the
 * mapped list in a new KMM object. clone copies the bean and then replaces the list reference.
 */
package ctrip.android.flight.business.common;

import com.ctrip.flight.kmm.shared.business.model.BoardListShowSearchResponseKMM;
import com.ctrip.flight.kmm.shared.business.model.FlightCityPageDataBoardMusterModelKMM;
import com.ctrip.flight.kmm.shared.business.model.KMMDataConverter;

import ctrip.android.flight.util.FlightListUtil;
import ctrip.android.flight.business.model.FlightCityPageDataBoardMusterModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * 13002307接口
 */
public class BoardListShowSearchResponse extends CtripBusinessBean implements KMMDataConverter<BoardListShowSearchResponseKMM>, Cloneable {

    /**
     * boardMusterList = FlightCityPageDataBoardMusterModel
     */
    @ProtoBufferField(tag = 1, label = Label.REPEATED, type = Datatype.MESSAGE)
    public ArrayList<FlightCityPageDataBoardMusterModel> boardMusterList = new ArrayList<>();


    /**
     * Uses the same realServiceCode as BoardListShowSearchRequest, which names this class as its
     * response type.
     */
    public BoardListShowSearchResponse() {
        realServiceCode = "13002307";
    }

    @Override
    public BoardListShowSearchResponseKMM convertToKMMData(){
        // FlightListUtil.mapList receives an anonymous Kotlin Function1 so that Java code can
        // supply the per-element conversion. A null element would throw NullPointerException
        // inside convertMusterModel.
        return new BoardListShowSearchResponseKMM(FlightListUtil.mapList(boardMusterList, new Function1<FlightCityPageDataBoardMusterModel, FlightCityPageDataBoardMusterModelKMM>() {
            @Override
            public FlightCityPageDataBoardMusterModelKMM invoke(FlightCityPageDataBoardMusterModel model) {
                return convertMusterModel(model);
            }
        }));
    }

    private FlightCityPageDataBoardMusterModelKMM convertMusterModel(FlightCityPageDataBoardMusterModel model){
        return model.convertToKMMData();
    }

    @Override
    public BoardListShowSearchResponse clone() {
        BoardListShowSearchResponse _clone = null;
        try {
            _clone = (BoardListShowSearchResponse) super.clone();
            // super.clone only copies the list reference, so the clone is given the list returned
            // by BusinessListUtil.cloneList instead of sharing the original's field.
            _clone.boardMusterList = BusinessListUtil.cloneList(boardMusterList);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return _clone;
    }

}
