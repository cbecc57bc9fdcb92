// Stand-in for LWJGL's GL11: draws nothing, and logs each call so that a try can see what was drawn.
package org.lwjgl.opengl;

import java.util.ArrayList;
import java.util.List;

public class GL11 {
    public static final List<String> calls = new ArrayList<>();

    public static void glPushMatrix() {
        calls.add("glPushMatrix");
    }

    public static void glPopMatrix() {
        calls.add("glPopMatrix");
    }

    public static void glTranslated(double x, double y, double z) {
        calls.add("glTranslate " + x + " " + y + " " + z);
    }

    public static void glTranslatef(float x, float y, float z) {
        calls.add("glTranslate " + x + " " + y + " " + z);
    }

    public static void glScalef(float x, float y, float z) {
        calls.add("glScale " + x + " " + y + " " + z);
    }

    public static void glRotatef(float angle, float x, float y, float z) {
        calls.add("glRotate " + angle + " " + x + " " + y + " " + z);
    }

    public static void glColor3f(float r, float g, float b) {
        calls.add("glColor " + r + " " + g + " " + b);
    }
}
