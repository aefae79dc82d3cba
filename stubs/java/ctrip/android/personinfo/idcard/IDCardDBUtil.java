// Stand-in for the host app's ctrip.android.personinfo.idcard.IDCardDBUtil: the identity card types the member
// service knows (code and name); the host keeps them in its database.
package ctrip.android.personinfo.idcard;

import java.util.LinkedHashMap;

public class IDCardDBUtil {

    private static final LinkedHashMap<Integer, String> CARD_TYPES = new LinkedHashMap<Integer, String>();

    static {
        CARD_TYPES.put(1, "身份证");
        CARD_TYPES.put(2, "护照");
        CARD_TYPES.put(4, "军人证");
        CARD_TYPES.put(7, "回乡证");
        CARD_TYPES.put(8, "台胞证");
        CARD_TYPES.put(10, "港澳通行证");
        CARD_TYPES.put(11, "国际海员证");
        CARD_TYPES.put(20, "外国人永久居留证");
        CARD_TYPES.put(21, "旅行证");
        CARD_TYPES.put(22, "台湾通行证");
        CARD_TYPES.put(25, "户口簿");
        CARD_TYPES.put(27, "出生证明");
        CARD_TYPES.put(28, "外国人永久居留身份证");
        CARD_TYPES.put(99, "其他");
    }

    /** A model of the card type with code id ("" name for an unknown code). */
    public static IDCardChildModel getIdCardTypeById(String id) {
        int type;
        try {
            type = Integer.parseInt(id == null ? "" : id.trim());
        } catch (NumberFormatException e) {
            type = 0;
        }
        String name = CARD_TYPES.get(type);
        return new IDCardChildModel(type, name == null ? "" : name);
    }

    public static IDCardChildModel getIdCardModelById(int id) {
        return getIdCardTypeById(String.valueOf(id));
    }

    public static IDCardChildModel getIdCardModelById(String id) {
        return getIdCardTypeById(id);
    }
}
