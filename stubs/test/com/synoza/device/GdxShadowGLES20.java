// Stands in for the GPU's OpenGL ES 2.0 calls (a Robolectric shadow of GLES20).
package com.synoza.device;

import android.opengl.GLES20;
import java.nio.IntBuffer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

/**
 * Extends Robolectric's ShadowGLES20 (int[] variants, glCreateShader/glCreateProgram ids, glGenTextures...).
 * libGDX's AndroidGL20 calls the IntBuffer variants of glGetShaderiv/glGetProgramiv, so without this every
 * ShaderProgram (SpriteBatch) fails to compile/link; glGetString must not return null (GLTexture asks
 * Gdx.graphics.supportsExtension(), which calls GL_EXTENSIONS.contains()).
 */
@Implements(GLES20.class)
public class GdxShadowGLES20 extends ShadowGLES20 {
    @Implementation
    protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
        params.put(params.position(), pname == GLES20.GL_COMPILE_STATUS ? GLES20.GL_TRUE : 0);
    }

    @Implementation
    protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
        params.put(params.position(), pname == GLES20.GL_LINK_STATUS ? GLES20.GL_TRUE : 0);
    }

    @Implementation
    protected static String glGetString(int name) {
        return name == GLES20.GL_VERSION ? "OpenGL ES 2.0" : "";
    }
}
