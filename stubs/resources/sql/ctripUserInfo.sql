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
-- name: getAllFocusFlights
SELECT * FROM Focus_Flights ORDER BY id;
-- name: addFocusFlights
INSERT INTO Focus_Flights(airlineCode, airlineName, date, flight_no, depart_airport, depart_airport_code, depart_plan_time,
 depart_actual_time, depart_terminal, arrive_airport, arrive_airport_code, arrive_plan_time, arrive_actual_time,
 arrive_terminal, status, boardingGate, boardingGateState, update_date)
 VALUES (<#airlineCode#>, <#airlineName#>, <#date#>, <#flight_no#>, <#depart_airport#>, <#depart_airport_code#>,
 <#depart_plan_time#>, <#depart_actual_time#>, <#depart_terminal#>, <#arrive_airport#>, <#arrive_airport_code#>,
 <#arrive_plan_time#>, <#arrive_actual_time#>, <#arrive_terminal#>, <#status#>, <#boardingGate#>, <#boardingGateState#>,
 <#update_date#>);
-- name: updateFlights
UPDATE Focus_Flights SET airlineCode = <#airlineCode#>, airlineName = <#airlineName#>, date = <#date#>,
 flight_no = <#flight_no#>, depart_airport = <#depart_airport#>, depart_airport_code = <#depart_airport_code#>,
 depart_plan_time = <#depart_plan_time#>, depart_actual_time = <#depart_actual_time#>, depart_terminal = <#depart_terminal#>,
 arrive_airport = <#arrive_airport#>, arrive_airport_code = <#arrive_airport_code#>, arrive_plan_time = <#arrive_plan_time#>,
 arrive_actual_time = <#arrive_actual_time#>, arrive_terminal = <#arrive_terminal#>, status = <#status#>,
 boardingGate = <#boardingGate#>, boardingGateState = <#boardingGateState#>, update_date = <#update_date#>
 WHERE flight_no = <#flight_no#> AND date = <#date#> AND depart_airport_code = <#depart_airport_code#>
 AND arrive_airport_code = <#arrive_airport_code#>;
-- name: removeFocusFlights
DELETE FROM Focus_Flights WHERE flight_no = <#flight_no#> AND date = <#date#> AND depart_airport_code = <#depart_airport_code#>
 AND arrive_airport_code = <#arrive_airport_code#>;
-- name: focusMessageListInsertMessage
INSERT INTO Focus_FlightsFlightMessage(flight_no, depart_airport, depart_time, arrive_airport, arrive_time, focus_date,
 update_time, message_str, isread) VALUES(<#flight_no#>, <#depart_airport#>, <#depart_time#>, <#arrive_airport#>,
 <#arrive_time#>, <#focus_date#>, <#update_time#>, <#message_str#>, <#isread#>);
-- name: focusMessageListDeleteMessage
DELETE FROM Focus_FlightsFlightMessage WHERE flight_no = <#flight_no#> AND depart_airport_code = <#depart_airport_code#>
 AND arrive_airport_code =<#arrive_airport_code#> AND focus_date = <#focus_date#> AND update_time = <#update_time#>
 AND isread = <#isread#>;
-- name: focusMessageListUpdateToReadByMessage
UPDATE Focus_FlightsFlightMessage SET isread = '1' WHERE message_str = #message_str#;
