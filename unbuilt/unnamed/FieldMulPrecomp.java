/*
 * Builds a cached point from an ExtendedPoint: y+x, y−x and t·D2 go to the base class, and a
 * ten-limb copy of z is kept for multiply.
 */
package unnamed;

public final class FieldMulPrecomp extends CachedPoint {
    public final long[] precomputed = new long[10];

    public FieldMulPrecomp(ExtendedPoint pre) {
        long[] sum = new long[10];
        long[] diff = new long[10];
        long[] scaled = new long[10];
        super(sum, diff, scaled);
        ProjectivePoint re = pre.point;
        ContextFactory.add(sum, (long[]) re.y, (long[]) re.x);
        ContextFactory.sub(diff, (long[]) re.y, (long[]) re.x);
        // Copied, so later changes to the source point's z array do not reach this cache.
        System.arraycopy((long[]) re.z, 0, this.precomputed, 0, 10);
        ContextFactory.mul(scaled, pre.t, CurveConstants.D2);
    }

    @Override
    public final void multiply(long[] r, long[] a) {
        ContextFactory.mul(r, a, this.precomputed);
    }
}
