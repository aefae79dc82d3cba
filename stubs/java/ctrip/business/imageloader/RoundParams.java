// Stand-in for the host app's ctrip.business.imageloader.RoundParams: corner rounding of a loaded image (radius,
// border width, border colour, or four corner radii).
package ctrip.business.imageloader;

public class RoundParams {

    public float radius;
    public float borderWidth;
    public int borderColor;
    public float[] cornersRadii;

    public RoundParams(float radius, float borderWidth, int borderColor) {
        this.radius = radius;
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    /** Radii of the top-left, top-right, bottom-right and bottom-left corners. */
    public void setCornersRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        cornersRadii = new float[]{topLeft, topRight, bottomRight, bottomLeft};
    }
}
