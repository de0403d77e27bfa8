// Stands in for the GPU: the GL10 that the GL thread hands to libGDX.
package com.synoza.device;

import java.lang.reflect.Proxy;
import javax.microedition.khronos.opengles.GL10;

/** A GL10 that answers glGetString (what AndroidGraphics.setupGL reads) and ignores everything else. */
final class GlStandIn {
    private GlStandIn() {}

    static GL10 create() {
        return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "glGetString":
                            switch ((Integer) args[0]) {
                                case GL10.GL_VERSION: return "OpenGL ES 2.0";
                                case GL10.GL_VENDOR: return "stand-in";
                                case GL10.GL_RENDERER: return "java.lang.reflect.Proxy";
                                default: return "";
                            }
                        case "hashCode": return System.identityHashCode(proxy);
                        case "equals": return proxy == args[0];
                        case "toString": return "GL10 stand-in";
                        // Every other GL10 call does nothing here and returns false, 0, 0f or
                        // null, unlike a real GL driver, which draws and reports its actual state.
                        default:
                            Class<?> r = method.getReturnType();
                            if (r == boolean.class) return false;
                            if (r == int.class) return 0;
                            if (r == float.class) return 0f;
                            return null;
                    }
                });
    }
}
