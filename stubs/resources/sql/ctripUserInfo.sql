-- Named statements of the host's user-info database (see ctripUserInfo.schema.sql).

-- name: getAttentionAirLineList
SELECT * FROM FlightAttentionAirLineInformation WHERE userId = #userId# AND isUseing <> -1
 AND (endPushDate = '1900-01-01' OR endPushDate >= #endPushDate#) ORDER BY operateDate DESC;
-- name: getPushMessageModelList
SELECT price, discoundRate, departDate, IsReaded FROM AttentionPushMessageInformation
 WHERE taskId = #taskId# AND userId = #BUserId# AND departDate >= #BDepartDate# ORDER BY departDate;
-- name: insertAttentionAirLineModel
INSERT INTO FlightAttentionAirLineInformation(taskId, departCityCode, departCityName, arriveCityCode, arriveCityName,
 discoundRate, beginPushDate, endPushDate, standPrice, userId, mobilephone, IsReaded, operateDate, isUseing)
 VALUES(<#taskId#>, <#departCityCode#>, <#departCityName#>, <#arriveCityCode#>, <#arriveCityName#>, <#discoundRate#>,
 <#beginPushDate#>, <#endPushDate#>, <#standPrice#>, <#userId#>, <#mobilephone#>, <#IsReaded#>, <#operateDate#>, <#isUseing#>);
-- name: deleteAttentionAirLineModelByTaskID
UPDATE FlightAttentionAirLineInformation SET isUseing = -1 WHERE taskId = #taskId#;
-- name: getHisUserRecordByCachebeanName
SELECT user AS userid, cachebean AS cacheBeanName, item_key, item_value FROM UserInfo WHERE cachebean = #cachebean#;
-- name: getUserInfoByKey
SELECT user AS userid, cachebean AS cacheBeanName, item_key, item_value FROM UserInfo
 WHERE user = #user# AND cachebean = #cachebean# AND item_key = #item_key#;
-- name: getUserInfoPageMap
SELECT item_key, item_value FROM UserInfo WHERE user = #user# AND cachebean = #cachebean#;
-- name: getPassengerAirlineCardList
SELECT infoKey, passengerID, cardType, cardName, cardNumber FROM PassengerAirlineCard;
-- name: getUserSetting
SELECT optionValue FROM UserSetting WHERE optionKey = #optionKey#;
-- name: setUserSetting
INSERT OR REPLACE INTO UserSetting (optionKey, optionValue) VALUES (#optionKey#, #optionValue#);
-- name: getListVersionByKey
SELECT version, serverVersion, isNeedUpdate FROM ListVersion WHERE versionKey = #versionKey#;
-- name: updateListVersionByKey
INSERT OR REPLACE INTO ListVersion (versionKey, version, serverVersion, isNeedUpdate)
 VALUES (#versionKey#, #version#, #serverVersion#, #isNeedUpdate#);
