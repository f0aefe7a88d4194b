// Stand-in for JOML's Matrix4f (bundled with Minecraft): the affine pose matrix PoseStack keeps.
package org.joml;

import java.util.Arrays;

public class Matrix4f {
    /** Row-major: m[row * 4 + col]. */
    private final float[] m = new float[16];

    /** The identity matrix. */
    public Matrix4f() {
        identity();
    }

    public Matrix4f(Matrix4f other) {
        System.arraycopy(other.m, 0, m, 0, 16);
    }

    public Matrix4f identity() {
        Arrays.fill(m, 0f);
        m[0] = m[5] = m[10] = m[15] = 1f;
        return this;
    }

    public Matrix4f set(Matrix4f other) {
        System.arraycopy(other.m, 0, m, 0, 16);
        return this;
    }

    /** this = this * other. */
    public Matrix4f mul(Matrix4f other) {
        float[] r = new float[16];
        for (int row = 0; row < 4; row++) {
            for (int col = 0; col < 4; col++) {
                float s = 0f;
                for (int k = 0; k < 4; k++) {
                    s += m[row * 4 + k] * other.m[k * 4 + col];
                }
                r[row * 4 + col] = s;
            }
        }
        System.arraycopy(r, 0, m, 0, 16);
        return this;
    }

    public Matrix4f translate(float x, float y, float z) {
        Matrix4f t = new Matrix4f();
        t.m[3] = x;
        t.m[7] = y;
        t.m[11] = z;
        return mul(t);
    }

    public Matrix4f scale(float x, float y, float z) {
        Matrix4f s = new Matrix4f();
        s.m[0] = x;
        s.m[5] = y;
        s.m[10] = z;
        return mul(s);
    }

    public Matrix4f rotate(Quaternionf q) {
        float xx = q.x * q.x, yy = q.y * q.y, zz = q.z * q.z;
        float xy = q.x * q.y, xz = q.x * q.z, yz = q.y * q.z;
        float wx = q.w * q.x, wy = q.w * q.y, wz = q.w * q.z;
        Matrix4f r = new Matrix4f();
        r.m[0] = 1 - 2 * (yy + zz);
        r.m[1] = 2 * (xy - wz);
        r.m[2] = 2 * (xz + wy);
        r.m[4] = 2 * (xy + wz);
        r.m[5] = 1 - 2 * (xx + zz);
        r.m[6] = 2 * (yz - wx);
        r.m[8] = 2 * (xz - wy);
        r.m[9] = 2 * (yz + wx);
        r.m[10] = 1 - 2 * (xx + yy);
        return mul(r);
    }

    /** Transforms the point v in place (w = 1). */
    public Vector3f transformPosition(Vector3f v) {
        float x = m[0] * v.x + m[1] * v.y + m[2] * v.z + m[3];
        float y = m[4] * v.x + m[5] * v.y + m[6] * v.z + m[7];
        float z = m[8] * v.x + m[9] * v.y + m[10] * v.z + m[11];
        return v.set(x, y, z);
    }

    public Vector3f transformPosition(float x, float y, float z, Vector3f dest) {
        return transformPosition(dest.set(x, y, z));
    }

    /** The translation column. */
    public float m30() {
        return m[3];
    }

    public float m31() {
        return m[7];
    }

    public float m32() {
        return m[11];
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Matrix4f other && Arrays.equals(m, other.m);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(m);
    }
}
