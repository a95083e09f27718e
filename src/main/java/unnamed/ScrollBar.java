/*
 * Scrolls content taller than its own height and draws a drag thumb. drawBackground and
 * drawOverlay must bracket the content as a push/pop pair shifting it by the clamped offset, and
 * drawThumb and drawScrollBar form a second pair. handleClick starts a drag on button 0 and any
 * release ends it.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class ScrollBar extends Screen {
   private float contentHeight;
   private float offset;
   private boolean dragging;
   private float dragY;

   public ScrollBar(Screen parent) {
   }

   public void setContentHeight(float contentHeight) {
      this.contentHeight = contentHeight;
   }

   public float getHeightOffset() {
      // Clamps the offset to 0 through contentHeight - height. Shorter content always gives 0.
      return Math.max(0.0F, Math.min(this.offset, this.contentHeight - this.height));
   }

   public void drawBackground(float mouseX, float mouseY, boolean active) {
      GL11.glPushMatrix();
      GL11.glTranslatef(0.0F, -this.getHeightOffset(), 0.0F);
   }

   public void drawOverlay(float mouseX, float mouseY, boolean active) {
      GL11.glPopMatrix();
   }

   public void drawThumb(float mouseX, float mouseY, boolean active) {
      if (this.dragging) {
         // Moving up raises the offset by the move times contentHeight/height. With height 100 and
         // content 400, 10 units up adds 40, and the thumb moves 10.
         this.offset = this.getHeightOffset() + (this.dragY - mouseY) * this.contentHeight / this.height;
         this.dragY = mouseY;
      }

      GL11.glPushMatrix();
      GL11.glTranslatef(0.0F, this.getHeightOffset(), 0.0F);
   }

   public void drawScrollBar(float mouseX, float mouseY, boolean active) {
      GL11.glPopMatrix();
      if (this.contentHeight > this.height) {
         // The thumb is sized by the visible share: 100×100/400 = 25.
         float thumbHeight = this.height * this.height / this.contentHeight;
         // An offset of 0 puts the thumb at the bottom, and a larger offset lifts it.
         float thumbY = this.posY + this.height - thumbHeight - this.getHeightOffset() * this.height / this.contentHeight;
         this.renderer.drawRect(this.posX, thumbY, this.posX + this.width, thumbY + thumbHeight, -2130706433);
      }
   }

   @Override
   public boolean handleClick(float mouseX, float mouseY, int button, boolean active) {
      this.dragging = button == 0 && this.isInside(mouseX, mouseY);
      this.dragY = mouseY;
      return this.dragging;
   }

   @Override
   public boolean handleMouseRelease(float mouseX, float mouseY, int button, boolean active) {
      this.dragging = false;
      return false;
   }
}
