/*
 * Draws a labelled box whose fill changes while it is active and under the pointer. The label is
 * centred from the font's width: a 40-unit label in 100 units starts 30 units in.
 */
package unnamed;

public class Button extends Screen {
   private final String label;

   public Button(String label) {
      this.label = label;
   }

   public void drawButton(float mouseX, float mouseY, boolean active) {
      this.renderer.drawRect(this.posX, this.posY, this.posX + this.width, this.posY + this.height, active && this.isMouseOver(mouseX, mouseY) ? 1627389951 : 822083583);
      FontRenderer font = Game.getGame().font;
      font.drawString(this.label, this.posX + (this.width - font.getWidth(this.label)) / 2.0F, this.posY + 2.0F, -1);
   }
}
