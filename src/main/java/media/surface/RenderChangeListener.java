/*
 * Listener that receives a GL render object, a type string, a code and an isGl flag.
 */
package media.surface;

import com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewBaseRender;

public interface RenderChangeListener {
    void onRenderChanged(GSYVideoGLViewBaseRender render, String type, int code, boolean isGl);
}
