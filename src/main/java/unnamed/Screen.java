/*
 * Is the base for windows and widgets: it holds a rectangle in scaled units and no-op hooks that
 * Display calls, such as initComponents on open, updateComponents and drawContents each frame,
 * input handlers, and onGuiClosed on close. Handlers return false unless a subclass overrides
 * them.
 */
package unnamed;

public class Screen {
   protected final Renderer renderer = new Renderer();
   protected float posX;
   protected float posY;
   protected float width;
   protected float height;

   public void setBounds(float x, float y, float w, float h) {
      // This routes through layoutComponents, so a subclass overriding it lays out again on every
      // move, drags included.
      this.layoutComponents(x, y, w, h);
   }

   public void layoutComponents(float x, float y, float w, float h) {
      this.posX = x;
      this.posY = y;
      this.width = w;
      this.height = h;
   }

   public boolean isInside(float x, float y) {
      // The rectangle is half-open: with posX 100 and width 260, x 359.9 is inside and 360 is
      // outside.
      return x >= this.posX && x < this.posX + this.width && y >= this.posY && y < this.posY + this.height;
   }

   public boolean isMouseOver(float mouseX, float mouseY) {
      return this.isInside(mouseX, mouseY);
   }

   public void drawContents(float mouseX, float mouseY, boolean active) {
   }

   public void initComponents() {
   }

   public void updateComponents() {
   }

   public void handleKeyTyped(char typedChar, int keyCode) {
   }

   public boolean handleMouseDown(float mouseX, float mouseY, int button) {
      return false;
   }

   public boolean handleClick(float mouseX, float mouseY, int button, boolean active) {
      return false;
   }

   public boolean handleMouseRelease(float mouseX, float mouseY, int button, boolean active) {
      return false;
   }

   public void onGuiClosed() {
   }
}
