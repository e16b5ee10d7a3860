package LanviVio;

/**
 * Trigonometry that CLDC 1.1's Math lacks, built on its sqrt.
 */
public class TrigMath {

    /**
     * The angle of (x, y) in radians, -PI..PI, as Java SE's Math.atan2 gives it.
     */
    static double atan2(double y, double x) {
        double ax = Math.abs(x);
        double ay = Math.abs(y);
        if (ax == 0 && ay == 0) {
            return 0;
        }
        // Folded into the first octant, then unfolded into the quadrant of (x, y).
        double a = atan(Math.min(ax, ay) / Math.max(ax, ay));
        if (ay > ax) {
            a = Math.PI / 2 - a;
        }
        if (x < 0) {
            a = Math.PI - a;
        }
        return y < 0 ? -a : a;
    }

    /**
     * atan of 0..1. Two halvings, atan(z) = 2 atan(z / (1 + sqrt(1 + z*z))), bring the angle under
     * PI/16, where a few terms of the Taylor series are exact to double precision.
     */
    private static double atan(double z) {
        z = z / (1 + Math.sqrt(1 + z * z));
        z = z / (1 + Math.sqrt(1 + z * z));
        double z2 = z * z;
        double term = z;
        double sum = z;
        for (int n = 3; n <= 15; n += 2) {
            term *= -z2;
            sum += term / n;
        }
        return 4 * sum;
    }
}
