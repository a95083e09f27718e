/*
 * Fills quads with GlHelper.setColor. The top edge takes one colour and the bottom another, and
 * GL's default smooth shading blends them over the height.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class Renderer {
   public void drawRect(float x1, float y1, float x2, float y2, int argb) {
      this.drawGradientRect(x1, y1, x2, y2, 0.0F, argb, argb);
   }

   public void drawGradientRect(float x1, float y1, float x2, float y2, float z, int top, int bottom) {
      GL11.glBegin(GL11.GL_QUADS);
      GlHelper.setColor(top);
      GL11.glVertex3f(x2, y1, z);
      GL11.glVertex3f(x1, y1, z);
      GlHelper.setColor(bottom);
      GL11.glVertex3f(x1, y2, z);
      GL11.glVertex3f(x2, y2, z);
      GL11.glEnd();
   }
}
