/*
 * Holds static GL drawing helpers that work in scaled units.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class GlHelper {
   public static void setColor(int argb) {
      // Alpha uses >>> so negative ints still give 0 to 255. For example, -1 gives 1.0 for all
      // four channels.
      GL11.glColor4f((argb >> 16 & 255) / 255.0F, (argb >> 8 & 255) / 255.0F, (argb & 255) / 255.0F, (argb >>> 24) / 255.0F);
   }

   public static void drawIcon(int texture, float half, float x, float y) {
      GL11.glEnable(GL11.GL_TEXTURE_2D);
      GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture);
      GL11.glBegin(GL11.GL_QUADS);
      for (int i = 0; i < 4; ++i) {
         // i/2 runs 0,0,1,1 and (i+1)/2%2 runs 0,1,1,0, giving the corners (x,y), (x,y+2h),
         // (x+2h,y+2h) and (x+2h,y) of a square with side 2×half.
         GL11.glTexCoord2f(i / 2, (i + 1) / 2 % 2);
         GL11.glVertex2f(x + i / 2 * 2.0F * half, y + (i + 1) / 2 % 2 * 2.0F * half);
      }

      GL11.glEnd();
      GL11.glDisable(GL11.GL_TEXTURE_2D);
   }

   public static void setScissor(int x1, int y1, int x2, int y2, float pixelsPerUnit, int scaledHeight) {
      // Converts top-down units to GL's bottom-up pixels: (10,20)-(110,70) at 2 pixels per unit
      // and height 300 gives glScissor(20,460,200,100).
      GL11.glScissor((int)(x1 * pixelsPerUnit), (int)((scaledHeight - y2) * pixelsPerUnit), (int)((x2 - x1) * pixelsPerUnit), (int)((y2 - y1) * pixelsPerUnit));
   }

   public static void drawRoundedRect(float x1, float y1, float x2, float y2, double radius, int argb) {
      setColor(argb);
      GL11.glBegin(GL11.GL_POLYGON);
      for (int i = 0; i < 40; ++i) {
         // There are 10 vertices per corner. q = i/10 sweeps q·90° through (q+1)·90°: q 0 is
         // top-right, 1 top-left, 2 bottom-left and 3 bottom-right, and sin is subtracted because
         // y points down.
         double angle = Math.PI / 2.0D * (i / 10 + i % 10 / 9.0D);
         GL11.glVertex2d((i / 10 % 3 == 0 ? x2 - radius : x1 + radius) + Math.cos(angle) * radius, (i < 20 ? y1 + radius : y2 - radius) - Math.sin(angle) * radius);
      }

      GL11.glEnd();
   }
}
