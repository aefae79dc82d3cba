/*
 * Carries one passenger's name-check result: the passenger, whether a pinyin entry for a Chinese
 * name passed, and the entries that were not pinyin.
 */
package ctrip.android.flight.viewmodel;

import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.business.ViewModel;

import java.util.ArrayList;

/**
 * @apiNote 乘机人姓名校验model
 */
public class PassengerNameCheckModel extends ViewModel {
    public CtripPassengerModel passenger = null; // 乘机人信息model
    public boolean isChinesePinyinValid = false; // 中文如果输入拼音，检验是否通过
    public ArrayList<String> nonPinyinList = new ArrayList<>(); // 中文如果输入拼音，出现的非拼音列表
}
