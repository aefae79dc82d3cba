/*
 * Builds the request bean for a board-list search. Four protobuf-tagged fields carry the search
 * type, the request source and two travel-affirm flags, and getModel fills them from a
 * BoardListShowSearchRequestKMM object. The constructor sets realServiceCode to the same value
 * that BoardListShowSearchResponse sets. getResponseClass names that response type, so the request
 * is paired with its reply through ResponseClassGetter.
 */
package ctrip.android.flight.business.common;

import com.ctrip.flight.kmm.shared.android.ResponseClassGetter;
import com.ctrip.flight.kmm.shared.business.model.BoardListShowSearchRequestKMM;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import org.jetbrains.annotations.NotNull;

public class BoardListShowSearchRequest extends CtripBusinessBean implements ResponseClassGetter<BoardListShowSearchResponse>, Cloneable {

    /**
     * Names BoardListShowSearchResponse as the reply type for this request, matching the
     * realServiceCode both classes set.
     */
    @Override
    @NotNull
    public Class<BoardListShowSearchResponse> getResponseClass() {
        return BoardListShowSearchResponse.class;
    }

    /**
     * dataSearchType = int32
     */
    @ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.INT32)
    public int dataSearchType = 0;
    /**
     * 请求源 = string
     */
    @ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.STRING)
    public String requestSource = "";
    /**
     * childTravelAffirm = bool
     */
    @ProtoBufferField(tag = 3, label = Label.OPTIONAL, type = Datatype.BOOL)
    public boolean childTravelAffirm = false;
    /**
     * parentTravelAffirm = bool
     */
    @ProtoBufferField(tag = 4, label = Label.OPTIONAL, type = Datatype.BOOL)
    public boolean parentTravelAffirm = false;

    /**
     * Builds a fresh instance, so realServiceCode comes from the constructor, then copies each of
     * the four fields from the KMM getters. A null kmmData throws NullPointerException at the
     * first getter.
     */
    public static BoardListShowSearchRequest getModel(BoardListShowSearchRequestKMM kmmData){
        BoardListShowSearchRequest model = new BoardListShowSearchRequest();
        model.dataSearchType = kmmData.getDataSearchType();
        model.requestSource = kmmData.getRequestSource();
        model.childTravelAffirm = kmmData.getChildTravelAffirm();
        model.parentTravelAffirm = kmmData.getParentTravelAffirm();
        return model;
    }

    public BoardListShowSearchRequest() {
        realServiceCode = "13002307";
    }

    @Override
    public BoardListShowSearchRequest clone() {
        // super.clone makes a shallow copy, which is enough here because every field is a
        // primitive or an immutable String. If it throws, the stack trace is printed and null is
        // returned.
        BoardListShowSearchRequest _clone = null;
        try {
            _clone = (BoardListShowSearchRequest) super.clone();
        }catch (Exception e) {
            e.printStackTrace();
        }
        return _clone;
    }

}
