-- Named statements of the host's base-data database (see ctripBusiness.schema.sql).

-- name: getNationsModelByNationality
SELECT nationSCode, nationName FROM Nation WHERE nationSCode = #nationSCode#;

-- name: getAllNations
SELECT nationSCode, nationName FROM Nation ORDER BY nationSCode;
