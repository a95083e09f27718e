/*
 * Draws text with a Slick TrueTypeFont built at twice the asked size and rendered at half scale,
 * so sizes stay in units while glyphs use the 2-pixel unit. Text is passed through Icons.getIcon
 * before drawing and measuring, so formatting codes take no width.
 */
package unnamed;

import java.awt.Font;

import org.lwjgl.opengl.GL11;
import org.newdawn.slick.Color;
import org.newdawn.slick.TrueTypeFont;
import org.newdawn.slick.opengl.TextureImpl;

public class FontRenderer {
   private final TrueTypeFont font;

   public FontRenderer(int style, int size) {
      this.font = new TrueTypeFont(new Font(Font.SANS_SERIF, style, size * 2), true);
   }

   public void drawString(String text, float x, float y, int argb) {
      GL11.glPushMatrix();
      GL11.glTranslatef(x, y, 0.0F);
      GL11.glScalef(0.5F, 0.5F, 1.0F);
      // Slick skips binding a texture it takes for bound
      TextureImpl.bindNone();
      this.font.drawString(0.0F, 0.0F, Icons.getIcon(text), new Color(argb));
      TextureImpl.bindNone();
      GL11.glPopMatrix();
   }

   public float getWidth(String text) {
      return this.font.getWidth(Icons.getIcon(text)) / 2.0F;
   }

   /**
    * Wraps greedily: a word joins the line unless the joined width would exceed the limit. An
    * empty line takes any word, so an over-wide word stands alone, as in "a\nlong\nb".
    */
   public String wrapWords(String text, float width) {
      String lines = "", line = "";
      for (String word : text.split(" ")) {
         if (!line.isEmpty() && this.getWidth(line + " " + word) > width) {
            lines += line + "\n";
            line = word;
         } else {
            line += (line.isEmpty() ? "" : " ") + word;
         }
      }

      return lines + line;
   }
}
