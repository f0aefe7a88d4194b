// Stand-in for JOML's Quaternionf (bundled with Minecraft): the rotations PoseStack.mulPose and Axis use.
package org.joml;

public class Quaternionf {
    public float x;
    public float y;
    public float z;
    public float w;

    /** The identity rotation. */
    public Quaternionf() {
        this(0f, 0f, 0f, 1f);
    }

    public Quaternionf(float x, float y, float z, float w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }

    public Quaternionf(Quaternionf other) {
        this(other.x, other.y, other.z, other.w);
    }

    public Quaternionf rotationX(float angle) {
        return set((float) Math.sin(angle * 0.5), 0f, 0f, (float) Math.cos(angle * 0.5));
    }

    public Quaternionf rotationY(float angle) {
        return set(0f, (float) Math.sin(angle * 0.5), 0f, (float) Math.cos(angle * 0.5));
    }

    public Quaternionf rotationZ(float angle) {
        return set(0f, 0f, (float) Math.sin(angle * 0.5), (float) Math.cos(angle * 0.5));
    }

    /** Rotation about z, then y, then x (applied to a vector as Rz * Ry * Rx). */
    public Quaternionf rotationZYX(float angleZ, float angleY, float angleX) {
        rotationZ(angleZ);
        return rotateY(angleY).rotateX(angleX);
    }

    /** Rotation as Rx * Ry * Rz. */
    public Quaternionf rotationXYZ(float angleX, float angleY, float angleZ) {
        rotationX(angleX);
        return rotateY(angleY).rotateZ(angleZ);
    }

    public Quaternionf rotateX(float angle) {
        return mul(new Quaternionf().rotationX(angle));
    }

    public Quaternionf rotateY(float angle) {
        return mul(new Quaternionf().rotationY(angle));
    }

    public Quaternionf rotateZ(float angle) {
        return mul(new Quaternionf().rotationZ(angle));
    }

    /** this = this * q (q is applied first). */
    public Quaternionf mul(Quaternionf q) {
        return set(
                w * q.x + x * q.w + y * q.z - z * q.y,
                w * q.y - x * q.z + y * q.w + z * q.x,
                w * q.z + x * q.y - y * q.x + z * q.w,
                w * q.w - x * q.x - y * q.y - z * q.z);
    }

    public Quaternionf set(float x, float y, float z, float w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
        return this;
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ", " + z + ", " + w + ")";
    }
}
