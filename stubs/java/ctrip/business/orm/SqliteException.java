// Stands in for the host's ctrip.business.orm.SqliteException: the unchecked error the host DB layer
// raises when a statement or a transaction fails.
package ctrip.business.orm;

public class SqliteException extends RuntimeException {

    public SqliteException(String message) {
        super(message);
    }

    public SqliteException(Throwable cause) {
        super(cause);
    }
}
