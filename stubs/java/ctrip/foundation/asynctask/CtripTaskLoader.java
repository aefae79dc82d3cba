// Stand-in for the host app's ctrip.foundation.asynctask.CtripTaskLoader: a support AsyncTaskLoader whose
// background work gets the loader id.
package ctrip.foundation.asynctask;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

public abstract class CtripTaskLoader<D> extends AsyncTaskLoader<D> {

    public CtripTaskLoader(Context context) {
        super(context);
    }

    @Override
    public D loadInBackground() {
        return loadInBackground(getId());
    }

    public abstract D loadInBackground(int id);
}
