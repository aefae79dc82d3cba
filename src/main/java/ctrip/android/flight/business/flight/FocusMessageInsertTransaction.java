/*
 * Inserts one focus-message record inside a transaction supplied through DB.IDoInTx. It builds the
 * same keys FocusMessageDeleteTransaction matches on, flightVarModel's properties plus focus_date,
 * then adds the message text, update time and read flag before running
 * focusMessageListInsertMessage.
 */
package ctrip.android.flight.business.flight;

import android.database.sqlite.SQLiteDatabase;

import ctrip.business.flight.model.FocusFlightModel;
import ctrip.business.orm.DB;
import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbModelUtil;
import ctrip.foundation.util.DateUtil;

import java.util.Map;

final class FocusMessageInsertTransaction implements DB.IDoInTx {
     final FocusFlightModel focusFlightModel;
     final String message;
     final boolean isRead;

     FocusMessageInsertTransaction(FocusFlightModel focusFlightModel, String message, boolean isRead) {
         this.focusFlightModel = focusFlightModel;
         this.message = message;
         this.isRead = isRead;
     }

     public void doInTx(SQLiteDatabase db) {
         Map hashMap = DbModelUtil.getPropMap(focusFlightModel.flightVarModel);
         // Format code 6 must match the one the delete in FocusMessageDeleteTransaction uses for focus_date, or
         // the keys will not line up.
         hashMap.put("focus_date", DateUtil.getCalendarStrBySimpleDateFormat(focusFlightModel.getFouceDate(), 6));
         hashMap.put("message", message);
         // update_time comes from getLastUpdateDate and uses format code 1, not the code 6 used
         // for focus_date.
         hashMap.put("update_time", DateUtil.getCalendarStrBySimpleDateFormat(focusFlightModel.getLastUpdateDate(), 1));
         // The boolean is stored as the integer 1 for read and 0 for unread.
         if (isRead) {
             hashMap.put("isRead", Integer.valueOf(1));
         } else {
             hashMap.put("isRead", Integer.valueOf(0));
         }
         DbManage.getInstance(ctrip.business.orm.DbManage.DBType.ctripUserInfo).excuteBySqlAndMapNoTx(db, "focusMessageListInsertMessage", hashMap);
     }
}
