package unnamed;

import org.lwjgl.input.Mouse;

public class BaseScreen extends Screen {
   private boolean dragging;
   private float dragX;
   private float dragY;

   // follows the pointer while button 0 stays down after a press in the header
   public void drawBackground(float mouseX, float mouseY) {
      // Any release of button 0 ends the drag, even one outside the window.
      this.dragging = this.dragging && Mouse.isButtonDown(0);
      if (this.dragging) {
         this.setBounds(mouseX - this.dragX, mouseY - this.dragY, this.width, this.height);
      }
   }

   public void handleListClick(float mouseX, float mouseY) {
      this.dragging = true;
      // Keeping the grab offset leaves the grabbed point under the pointer instead of snapping the
      // corner to it.
      this.dragX = mouseX - this.posX;
      this.dragY = mouseY - this.posY;
   }
}
