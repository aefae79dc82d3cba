-- The host's base-data database (ctrip_business.db, DbManage.DBType.ctripBusiness): the nations the passenger
-- forms offer. Made by the DB stand-in when the file is new.
CREATE TABLE Nation (nationSCode TEXT PRIMARY KEY, nationName TEXT);
INSERT INTO Nation (nationSCode, nationName) VALUES ('CN', '中国'), ('HK', '中国香港'), ('MO', '中国澳门'),
  ('TW', '中国台湾'), ('JP', '日本'), ('KR', '韩国'), ('SG', '新加坡'), ('TH', '泰国'), ('MY', '马来西亚'),
  ('US', '美国'), ('GB', '英国'), ('FR', '法国'), ('DE', '德国'), ('AU', '澳大利亚'), ('CA', '加拿大');
