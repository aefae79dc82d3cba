// Stand-in for the host app's request handle of the oldest pages (ctrip.android.activity.manager.CtripHandleController):
// handed to a ServerInterface with the outcome of a request; it carries the request's exchange model.
package ctrip.android.activity.manager;

public class CtripHandleController<T> {

    private final T exchangeModel;

    public CtripHandleController(T exchangeModel) {
        this.exchangeModel = exchangeModel;
    }

    public T getExchangeModel() {
        return exchangeModel;
    }
}
