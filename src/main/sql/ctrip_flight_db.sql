-- The flight database (ctrip_flight.db): schema and small data. build/AndroidPrep.java builds it with the
-- sqlite3 CLI into the raw resource ctrip_flight_db (R.raw id 1510277121), which FlightDatabaseHandler
-- copies into place. Columns follow the sync models the increment update writes (Other*DataSynchronizeModel,
-- FlightStaticDataSyncInformationModel). countryID: 1 mainland, 0 Hong Kong/Macau/Taiwan, other = abroad.
-- hotFlag: the position in the hot list, '' = not hot.

-- flag: bit 0x10 = a hot multi-airport city
CREATE TABLE FlightAirportCity (airportCityDataId INTEGER PRIMARY KEY, cityID INTEGER, cityName TEXT,
  cityNameEN TEXT, cityNamePY TEXT, cityNameJP TEXT DEFAULT '', cityCode TEXT, airportCode TEXT, airportName TEXT,
  firstLetter TEXT, countryID INTEGER, countryName TEXT, dataVersion INTEGER DEFAULT 1, flag INTEGER DEFAULT 0,
  weightFlag INTEGER DEFAULT 0, latitude TEXT DEFAULT '', longitude TEXT DEFAULT '', hotFlag TEXT DEFAULT '',
  cityAirportName TEXT);

CREATE TABLE FlightGlobalCity (intlCityDataId INTEGER PRIMARY KEY, cityID INTEGER, cityCode TEXT, cityName TEXT,
  cityNameEN TEXT, cityNamePY TEXT, cityNameJP TEXT DEFAULT '', firstLetterPY TEXT, firstLetterEN TEXT,
  airportCode TEXT, airportName TEXT, airportNameEn TEXT, countryID INTEGER, countryName TEXT,
  dataVersion INTEGER DEFAULT 1, dataFor INTEGER DEFAULT 0, flag INTEGER DEFAULT 0, weightFlag INTEGER DEFAULT 0,
  latitude TEXT DEFAULT '', longitude TEXT DEFAULT '', hotFlag TEXT DEFAULT '', cityAirportName TEXT);

CREATE TABLE FlightAirline (airlineID INTEGER PRIMARY KEY, airlineCode TEXT, airlineName TEXT, airlineNameEN TEXT,
  airlineNamePY TEXT, airlineNameJP TEXT DEFAULT '', firstLetterEN TEXT, firstLetterPY TEXT, countryID INTEGER,
  countryName TEXT, dataVersion INTEGER DEFAULT 1, flag INTEGER DEFAULT 0, weightFlag INTEGER DEFAULT 0,
  hotFlag TEXT DEFAULT '', airlineShortName TEXT);

CREATE TABLE FlightCraftType (craftType TEXT PRIMARY KEY, craftKind TEXT, craftName TEXT, craftShortName TEXT,
  widthLevel TEXT, minSeats INTEGER, maxSeats INTEGER);

CREATE TABLE FlightStaticData (itemKey TEXT, itemDataType INTEGER, itemContent TEXT, PRIMARY KEY (itemKey, itemDataType));

CREATE TABLE FlightIncrementVersion (tableType INTEGER PRIMARY KEY, tableName TEXT, version TEXT,
  serverVersion TEXT, isNeedUpdate INTEGER DEFAULT 0);

CREATE TABLE FlightUserInfo (id INTEGER PRIMARY KEY AUTOINCREMENT, user TEXT, cachebean TEXT, item_key TEXT,
  item_value TEXT);

CREATE TABLE FlightCityQueryHistory (id INTEGER PRIMARY KEY AUTOINCREMENT, business_type INTEGER, cityDataID INTEGER,
  cityID INTEGER, cityName TEXT, cityName_Combine TEXT, cityNameEn TEXT, countryEnum TEXT, cityCode TEXT,
  airportCode TEXT, airportName TEXT, districtID INTEGER, stationID INTEGER, stationProperty INTEGER, date TEXT);

CREATE TABLE PassengerAirlineCard (infoKey INTEGER PRIMARY KEY AUTOINCREMENT, passengerID INTEGER, cardType TEXT,
  cardName TEXT, cardNumber TEXT);

-- mainland airports (one row per airport)
INSERT INTO FlightAirportCity (airportCityDataId, cityID, cityName, cityNameEN, cityNamePY, cityCode, airportCode, airportName, firstLetter, countryID, countryName, hotFlag, cityAirportName) VALUES
 (1, 1, '北京', 'Beijing', 'beijing', 'BJS', 'PEK', '首都国际机场', 'B', 1, '中国', '1', '北京首都'),
 (2, 1, '北京', 'Beijing', 'beijing', 'BJS', 'PKX', '大兴国际机场', 'B', 1, '中国', '', '北京大兴'),
 (3, 2, '上海', 'Shanghai', 'shanghai', 'SHA', 'SHA', '虹桥国际机场', 'S', 1, '中国', '2', '上海虹桥'),
 (4, 2, '上海', 'Shanghai', 'shanghai', 'SHA', 'PVG', '浦东国际机场', 'S', 1, '中国', '', '上海浦东'),
 (5, 32, '广州', 'Guangzhou', 'guangzhou', 'CAN', 'CAN', '白云国际机场', 'G', 1, '中国', '3', '广州白云'),
 (6, 30, '深圳', 'Shenzhen', 'shenzhen', 'SZX', 'SZX', '宝安国际机场', 'S', 1, '中国', '4', '深圳宝安'),
 (7, 28, '成都', 'Chengdu', 'chengdu', 'CTU', 'CTU', '双流国际机场', 'C', 1, '中国', '5', '成都双流'),
 (8, 28, '成都', 'Chengdu', 'chengdu', 'CTU', 'TFU', '天府国际机场', 'C', 1, '中国', '', '成都天府'),
 (9, 17, '杭州', 'Hangzhou', 'hangzhou', 'HGH', 'HGH', '萧山国际机场', 'H', 1, '中国', '6', '杭州萧山'),
 (10, 10, '西安', 'Xi''an', 'xian', 'SIA', 'XIY', '咸阳国际机场', 'X', 1, '中国', '7', '西安咸阳'),
 (11, 4, '重庆', 'Chongqing', 'chongqing', 'CKG', 'CKG', '江北国际机场', 'C', 1, '中国', '8', '重庆江北'),
 (12, 34, '昆明', 'Kunming', 'kunming', 'KMG', 'KMG', '长水国际机场', 'K', 1, '中国', '9', '昆明长水'),
 (13, 12, '南京', 'Nanjing', 'nanjing', 'NKG', 'NKG', '禄口国际机场', 'N', 1, '中国', '', '南京禄口'),
 (14, 25, '厦门', 'Xiamen', 'xiamen', 'XMN', 'XMN', '高崎国际机场', 'X', 1, '中国', '10', '厦门高崎'),
 (15, 477, '武汉', 'Wuhan', 'wuhan', 'WUH', 'WUH', '天河国际机场', 'W', 1, '中国', '', '武汉天河'),
 (16, 206, '长沙', 'Changsha', 'changsha', 'CSX', 'CSX', '黄花国际机场', 'C', 1, '中国', '', '长沙黄花'),
 (17, 7, '青岛', 'Qingdao', 'qingdao', 'TAO', 'TAO', '胶东国际机场', 'Q', 1, '中国', '', '青岛胶东'),
 (18, 43, '三亚', 'Sanya', 'sanya', 'SYX', 'SYX', '凤凰国际机场', 'S', 1, '中国', '11', '三亚凤凰'),
 (19, 42, '海口', 'Haikou', 'haikou', 'HAK', 'HAK', '美兰国际机场', 'H', 1, '中国', '', '海口美兰'),
 (20, 6, '大连', 'Dalian', 'dalian', 'DLC', 'DLC', '周水子国际机场', 'D', 1, '中国', '', '大连周水子'),
 (21, 451, '沈阳', 'Shenyang', 'shenyang', 'SHE', 'SHE', '桃仙国际机场', 'S', 1, '中国', '', '沈阳桃仙'),
 (22, 5, '哈尔滨', 'Harbin', 'haerbin', 'HRB', 'HRB', '太平国际机场', 'H', 1, '中国', '', '哈尔滨太平'),
 (23, 3, '天津', 'Tianjin', 'tianjin', 'TSN', 'TSN', '滨海国际机场', 'T', 1, '中国', '', '天津滨海'),
 (24, 559, '郑州', 'Zhengzhou', 'zhengzhou', 'CGO', 'CGO', '新郑国际机场', 'Z', 1, '中国', '', '郑州新郑'),
 (25, 39, '乌鲁木齐', 'Urumqi', 'wulumuqi', 'URC', 'URC', '地窝堡国际机场', 'W', 1, '中国', '', '乌鲁木齐地窝堡'),
 (26, 41, '拉萨', 'Lhasa', 'lasa', 'LXA', 'LXA', '贡嘎国际机场', 'L', 1, '中国', '', '拉萨贡嘎'),
 (27, 33, '桂林', 'Guilin', 'guilin', 'KWL', 'KWL', '两江国际机场', 'G', 1, '中国', '', '桂林两江'),
 (28, 38, '贵阳', 'Guiyang', 'guiyang', 'KWE', 'KWE', '龙洞堡国际机场', 'G', 1, '中国', '', '贵阳龙洞堡'),
 (29, 141, '包头', 'Baotou', 'baotou', 'BAV', 'BAV', '东河机场', 'B', 1, '中国', '', '包头东河');

-- abroad and Hong Kong/Macau/Taiwan airports
INSERT INTO FlightGlobalCity (intlCityDataId, cityID, cityCode, cityName, cityNameEN, cityNamePY, firstLetterPY, firstLetterEN, airportCode, airportName, airportNameEn, countryID, countryName, hotFlag, cityAirportName) VALUES
 (1, 58, 'HKG', '香港', 'Hong Kong', 'xianggang', 'X', 'H', 'HKG', '香港国际机场', 'Hong Kong International Airport', 0, '中国香港', '1', '香港'),
 (2, 59, 'MFM', '澳门', 'Macau', 'aomen', 'A', 'M', 'MFM', '澳门国际机场', 'Macau International Airport', 0, '中国澳门', '', '澳门'),
 (3, 617, 'TPE', '台北', 'Taipei', 'taibei', 'T', 'T', 'TPE', '桃园国际机场', 'Taoyuan International Airport', 0, '中国台湾', '', '台北桃园'),
 (4, 617, 'TPE', '台北', 'Taipei', 'taibei', 'T', 'T', 'TSA', '松山机场', 'Songshan Airport', 0, '中国台湾', '', '台北松山'),
 (5, 228, 'TYO', '东京', 'Tokyo', 'dongjing', 'D', 'T', 'NRT', '成田国际机场', 'Narita International Airport', 78, '日本', '2', '东京成田'),
 (6, 228, 'TYO', '东京', 'Tokyo', 'dongjing', 'D', 'T', 'HND', '羽田机场', 'Haneda Airport', 78, '日本', '', '东京羽田'),
 (7, 219, 'OSA', '大阪', 'Osaka', 'daban', 'D', 'O', 'KIX', '关西国际机场', 'Kansai International Airport', 78, '日本', '', '大阪关西'),
 (8, 274, 'SEL', '首尔', 'Seoul', 'shouer', 'S', 'S', 'ICN', '仁川国际机场', 'Incheon International Airport', 42, '韩国', '3', '首尔仁川'),
 (9, 359, 'BKK', '曼谷', 'Bangkok', 'mangu', 'M', 'B', 'BKK', '素万那普国际机场', 'Suvarnabhumi Airport', 4, '泰国', '4', '曼谷素万那普'),
 (10, 73, 'SIN', '新加坡', 'Singapore', 'xinjiapo', 'X', 'S', 'SIN', '樟宜国际机场', 'Changi Airport', 3, '新加坡', '5', '新加坡樟宜'),
 (11, 315, 'KUL', '吉隆坡', 'Kuala Lumpur', 'jilongpo', 'J', 'K', 'KUL', '吉隆坡国际机场', 'Kuala Lumpur International Airport', 2, '马来西亚', '', '吉隆坡'),
 (12, 338, 'LON', '伦敦', 'London', 'lundun', 'L', 'L', 'LHR', '希思罗机场', 'Heathrow Airport', 12, '英国', '6', '伦敦希思罗'),
 (13, 192, 'PAR', '巴黎', 'Paris', 'bali', 'B', 'P', 'CDG', '戴高乐机场', 'Charles de Gaulle Airport', 31, '法国', '', '巴黎戴高乐'),
 (14, 580, 'FRA', '法兰克福', 'Frankfurt', 'falankefu', 'F', 'F', 'FRA', '法兰克福国际机场', 'Frankfurt Airport', 32, '德国', '', '法兰克福'),
 (15, 633, 'NYC', '纽约', 'New York', 'niuyue', 'N', 'N', 'JFK', '肯尼迪国际机场', 'John F. Kennedy International Airport', 66, '美国', '7', '纽约肯尼迪'),
 (16, 347, 'LAX', '洛杉矶', 'Los Angeles', 'luoshanji', 'L', 'L', 'LAX', '洛杉矶国际机场', 'Los Angeles International Airport', 66, '美国', '', '洛杉矶'),
 (17, 250, 'SFO', '旧金山', 'San Francisco', 'jiujinshan', 'J', 'S', 'SFO', '旧金山国际机场', 'San Francisco International Airport', 66, '美国', '', '旧金山'),
 (18, 501, 'SYD', '悉尼', 'Sydney', 'xini', 'X', 'S', 'SYD', '金斯福德史密斯国际机场', 'Kingsford Smith Airport', 15, '澳大利亚', '8', '悉尼'),
 (19, 220, 'DXB', '迪拜', 'Dubai', 'dibai', 'D', 'D', 'DXB', '迪拜国际机场', 'Dubai International Airport', 100, '阿联酋', '', '迪拜'),
 (20, 366, 'MOW', '莫斯科', 'Moscow', 'mosike', 'M', 'M', 'SVO', '谢列梅捷沃国际机场', 'Sheremetyevo International Airport', 101, '俄罗斯', '', '莫斯科谢列梅捷沃');

INSERT INTO FlightAirline (airlineID, airlineCode, airlineName, airlineNameEN, airlineNamePY, firstLetterEN, firstLetterPY, countryID, countryName, hotFlag, airlineShortName) VALUES
 (1, 'CA', '中国国际航空', 'Air China', 'zhongguoguojihangkong', 'A', 'Z', 1, '中国', '1', '国航'),
 (2, 'MU', '中国东方航空', 'China Eastern Airlines', 'zhongguodongfanghangkong', 'C', 'Z', 1, '中国', '2', '东航'),
 (3, 'CZ', '中国南方航空', 'China Southern Airlines', 'zhongguonanfanghangkong', 'C', 'Z', 1, '中国', '3', '南航'),
 (4, 'HU', '海南航空', 'Hainan Airlines', 'hainanhangkong', 'H', 'H', 1, '中国', '4', '海航'),
 (5, 'ZH', '深圳航空', 'Shenzhen Airlines', 'shenzhenhangkong', 'S', 'S', 1, '中国', '', '深航'),
 (6, 'MF', '厦门航空', 'Xiamen Airlines', 'xiamenhangkong', 'X', 'X', 1, '中国', '', '厦航'),
 (7, '3U', '四川航空', 'Sichuan Airlines', 'sichuanhangkong', 'S', 'S', 1, '中国', '', '川航'),
 (8, 'FM', '上海航空', 'Shanghai Airlines', 'shanghaihangkong', 'S', 'S', 1, '中国', '', '上航'),
 (9, 'HO', '吉祥航空', 'Juneyao Airlines', 'jixianghangkong', 'J', 'J', 1, '中国', '', '吉祥'),
 (10, '9C', '春秋航空', 'Spring Airlines', 'chunqiuhangkong', 'S', 'C', 1, '中国', '', '春秋'),
 (11, 'SC', '山东航空', 'Shandong Airlines', 'shandonghangkong', 'S', 'S', 1, '中国', '', '山航'),
 (12, 'CX', '国泰航空', 'Cathay Pacific', 'guotaihangkong', 'C', 'G', 0, '中国香港', '', '国泰'),
 (13, 'NH', '全日空航空', 'All Nippon Airways', 'quanrikonghangkong', 'A', 'Q', 78, '日本', '', '全日空'),
 (14, 'JL', '日本航空', 'Japan Airlines', 'ribenhangkong', 'J', 'R', 78, '日本', '', '日航'),
 (15, 'KE', '大韩航空', 'Korean Air', 'dahanhangkong', 'K', 'D', 42, '韩国', '', '大韩'),
 (16, 'SQ', '新加坡航空', 'Singapore Airlines', 'xinjiapohangkong', 'S', 'X', 3, '新加坡', '', '新航'),
 (17, 'EK', '阿联酋航空', 'Emirates', 'alianqiuhangkong', 'E', 'A', 100, '阿联酋', '', '阿联酋'),
 (18, 'BA', '英国航空', 'British Airways', 'yingguohangkong', 'B', 'Y', 12, '英国', '', '英航'),
 (19, 'AF', '法国航空', 'Air France', 'faguohangkong', 'A', 'F', 31, '法国', '', '法航'),
 (20, 'LH', '汉莎航空', 'Lufthansa', 'hanshahangkong', 'L', 'H', 32, '德国', '', '汉莎'),
 (21, 'UA', '美国联合航空', 'United Airlines', 'meiguolianhehangkong', 'U', 'M', 66, '美国', '', '美联航');

INSERT INTO FlightCraftType (craftType, craftKind, craftName, craftShortName, widthLevel, minSeats, maxSeats) VALUES
 ('319', 'M', '空客A319', 'A319', 'N', 120, 140),
 ('320', 'M', '空客A320', 'A320', 'N', 150, 180),
 ('321', 'M', '空客A321', 'A321', 'N', 180, 220),
 ('32N', 'M', '空客A320neo', 'A320neo', 'N', 150, 186),
 ('738', 'M', '波音737-800', '737', 'N', 160, 189),
 ('7M8', 'M', '波音737 MAX 8', '737MAX', 'N', 160, 189),
 ('330', 'L', '空客A330', 'A330', 'W', 250, 300),
 ('350', 'L', '空客A350', 'A350', 'W', 300, 350),
 ('777', 'L', '波音777', '777', 'W', 300, 400),
 ('787', 'L', '波音787', '787', 'W', 240, 330),
 ('ARJ', 'S', '国产ARJ21', 'ARJ21', 'N', 78, 90),
 ('C91', 'M', '国产C919', 'C919', 'N', 158, 168);

-- static data by key; itemDataType = the increment data type (IncrementConstantValue): 1 airline, 2 bank,
-- 3 intl order rules, 4 calendar search range, 5 first order discount, 6 switches, 7 service promise,
-- 8 hybrid URLs ({"Product": ..., "DEV": ...}), 10 package switches, 12 skin
INSERT INTO FlightStaticData (itemKey, itemDataType, itemContent) VALUES
 ('FlightSearchDate', 4, '11'),
 ('IntelFlightSearchDate', 4, '12'),
 ('LowPriceOld', 8, '{"Product":"/webapp/flight/lowprice/index.html","DEV":"/webapp/flight/lowprice/index.html"}'),
 ('FlightHybridUrl', 8, '{"Product":"/index.html","DEV":"/index.html"}'),
 ('FlightHelperNewVersionUrl', 8, '{"Product":"/webapp/flight/helper/index.html","DEV":"/webapp/flight/helper/index.html"}'),
 ('OrderResultPageHybridFIOURL', 8, '{"Product":"/webapp/flight/fio/index.html","DEV":"/webapp/flight/fio/index.html"}'),
 ('InlandService', 8, '{"Product":"/webapp/flight/service/inland.html","DEV":"/webapp/flight/service/inland.html"}'),
 ('IntlService', 8, '{"Product":"/webapp/flight/service/intl.html","DEV":"/webapp/flight/service/intl.html"}'),
 ('FlightDashboardSearch', 8, '{"Product":"/webapp/flight/board/search.html","DEV":"/webapp/flight/board/search.html"}'),
 ('FlightDashboardDetail', 8, '{"Product":"/webapp/flight/board/detail.html","DEV":"/webapp/flight/board/detail.html"}'),
 ('FlightDashBoardList', 8, '{"Product":"/webapp/flight/board/list.html","DEV":"/webapp/flight/board/list.html"}'),
 ('FlightTravelCardUrl', 8, '{"Product":"/webapp/flight/travelcard/index.html","DEV":"/webapp/flight/travelcard/index.html"}'),
 ('FlightHomePageMyOrderListUrl', 8, '{"Product":"/webapp/myctrip/index.html#orders/flightorderlist","DEV":"/webapp/myctrip/index.html#orders/flightorderlist"}'),
 ('FlightGiftDescription', 8, '{"Product":"/webapp/flight/gift/index.html","DEV":"/webapp/flight/gift/index.html"}'),
 ('InlandBabyAndChildBookingDescription', 8, '{"Product":"/webapp/flight/notice/child.html","DEV":"/webapp/flight/notice/child.html"}'),
 ('FlightFillChineseNameDescription', 8, '{"Product":"/webapp/flight/notice/cnname.html","DEV":"/webapp/flight/notice/cnname.html"}'),
 ('FlightFillEnglishNameDescription', 8, '{"Product":"/webapp/flight/notice/enname.html","DEV":"/webapp/flight/notice/enname.html"}'),
 ('FlightIntlFillNameDescription', 8, '{"Product":"/webapp/flight/notice/intlname.html","DEV":"/webapp/flight/notice/intlname.html"}'),
 ('FlightCheckIn', 8, '{"Product_Login":"/webapp/hybridprocess/checkin/list.html","Product_Logout":"/webapp/hybridprocess/checkin/not-ctriper.html","DEV_Login":"/webapp/hybridprocess/checkin/list.html","DEV_Logout":"/webapp/hybridprocess/checkin/not-ctriper.html"}'),
 ('FlightIntlRNRefundSwitch', 6, '0'),
 ('ScheduleHybridSwitch', 6, '1'),
 ('CheckInHybridSwitch', 6, '1'),
 ('FlightInquireSearchHistoryCount', 6, '5'),
 ('MultiPlaceCityNum', 6, '6'),
 ('FlightIntlSearchAduChildCount', 6, '9'),
 ('FlightIntlSearchBabyCount', 6, '2'),
 ('ChildMaxTimes', 6, '2'),
 ('BabyMaxTimes', 6, '1'),
 ('FlightInquireButtonText', 6, '搜索'),
 ('FlightStatusTabTitle', 6, '航班动态'),
 ('FlightLowPriceTabTitle', 6, '低价提醒'),
 ('FlightOrderTabTitle', 6, '机票订单'),
 ('FlightHelperTabTitle', 6, '航班助手'),
 ('FlightHomePageTabIndex', 6, '3'),
 ('FlightHomeSyncDateInfoSwitchAndroid', 6, '1'),
 ('ISEnableKMMNativeImplAndroid', 6, '0');

-- increment versions: data types 1-12 (static data), 15 city page data (a saved user record), 51 mainland cities, 52 global cities, 53 airlines
INSERT INTO FlightIncrementVersion (tableType, tableName, version, serverVersion, isNeedUpdate) VALUES
 (1, 'FlightStaticData', '1', '1', 0), (2, 'FlightStaticData', '1', '1', 0), (3, 'FlightStaticData', '1', '1', 0),
 (4, 'FlightStaticData', '1', '1', 0), (5, 'FlightStaticData', '1', '1', 0), (6, 'FlightStaticData', '1', '1', 0),
 (7, 'FlightStaticData', '1', '1', 0), (8, 'FlightStaticData', '1', '1', 0), (10, 'FlightStaticData', '1', '1', 0),
 (12, 'FlightStaticData', '1', '1', 0), (15, 'FlightUserInfo', '1', '1', 0), (51, 'FlightAirportCity', '1', '1', 0), (52, 'FlightGlobalCity', '1', '1', 0),
 (53, 'FlightAirline', '1', '1', 0);

UPDATE FlightAirportCity SET flag = 16 WHERE cityCode IN ('BJS', 'SHA');
