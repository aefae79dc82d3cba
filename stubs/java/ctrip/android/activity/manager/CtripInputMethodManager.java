// Stand-in for the host app's soft keyboard helper under its old name
// (ctrip.android.activity.manager.CtripInputMethodManager); the real stand-in is ctrip.foundation.imm.CtripInputMethodManager.
package ctrip.android.activity.manager;

public class CtripInputMethodManager extends ctrip.foundation.imm.CtripInputMethodManager {
}
