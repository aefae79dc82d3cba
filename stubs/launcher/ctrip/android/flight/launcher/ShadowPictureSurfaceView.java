package ctrip.android.flight.launcher;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.ArrayList;

/**
 * Stands in for the device's surface behind a SurfaceView, which Robolectric has not (its holder
 * gives no canvas): the surface is a picture of the view's size, made when the view is laid out
 * (its holder's callbacks hear it created and sized), drawn into by lockCanvas and shown where the
 * window would show the surface, so the launcher's screenshots hold what a page draws on it (the
 * check-in seat map). Installed for the launcher by HostSession's @Config.
 */
@Implements(SurfaceView.class)
public class ShadowPictureSurfaceView extends ShadowSurfaceView {

    @RealObject
    private SurfaceView realView;

    private final PictureHolder holder = new PictureHolder();

    @Override
    @Implementation
    protected SurfaceHolder getHolder() {
        return holder;
    }

    @Implementation
    protected boolean setFrame(int left, int top, int right, int bottom) {
        boolean changed = reflector(SurfaceViewReflector.class, realView).setFrame(left, top, right, bottom);
        holder.resize(right - left, bottom - top);
        return changed;
    }

    @Implementation
    protected void draw(Canvas canvas) {
        if (holder.picture != null) {
            canvas.drawBitmap(holder.picture, 0, 0, null);
        }
    }

    @ForType(SurfaceView.class)
    interface SurfaceViewReflector {
        @Direct
        boolean setFrame(int left, int top, int right, int bottom);
    }

    /** The view's surface as a picture. */
    private class PictureHolder implements SurfaceHolder {
        private final ArrayList<Callback> callbacks = new ArrayList<Callback>();
        private int format;
        Bitmap picture;

        void resize(int width, int height) {
            if (width <= 0 || height <= 0
                    || (picture != null && picture.getWidth() == width && picture.getHeight() == height)) {
                return;
            }
            boolean created = picture == null;
            picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // a SurfaceView draws nothing itself (the window shows its surface): this one draws its picture
            realView.setWillNotDraw(false);
            for (Callback callback : new ArrayList<Callback>(callbacks)) {
                if (created) {
                    callback.surfaceCreated(this);
                }
                callback.surfaceChanged(this, format, width, height);
            }
        }

        public void addCallback(Callback callback) {
            if (!callbacks.contains(callback)) {
                callbacks.add(callback);
            }
        }

        public void removeCallback(Callback callback) {
            callbacks.remove(callback);
        }

        public boolean isCreating() {
            return false;
        }

        public void setType(int type) {
        }

        public void setFixedSize(int width, int height) {
        }

        public void setSizeFromLayout() {
        }

        public void setFormat(int format) {
            this.format = format;
        }

        public void setKeepScreenOn(boolean screenOn) {
        }

        public Canvas lockCanvas() {
            return picture == null ? null : new Canvas(picture);
        }

        public Canvas lockCanvas(Rect dirty) {
            return lockCanvas();
        }

        public void unlockCanvasAndPost(Canvas canvas) {
            realView.postInvalidate();
        }

        public Rect getSurfaceFrame() {
            return picture == null ? new Rect() : new Rect(0, 0, picture.getWidth(), picture.getHeight());
        }

        public Surface getSurface() {
            return null;
        }
    }
}
