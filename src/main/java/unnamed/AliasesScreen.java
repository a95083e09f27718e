/*
 * Shows a contact's display name above its plain name in a filled box. A click inside it closes it
 * through Display, but only while it is the topmost screen.
 */
package unnamed;

public class AliasesScreen extends BaseScreen {
   private final Contact contact;

   public AliasesScreen(Contact contact) {
      this.contact = contact;
   }

   @Override
   public void drawContents(float mouseX, float mouseY, boolean active) {
      this.renderer.drawRect(this.posX, this.posY, this.posX + this.width, this.posY + this.height, -300937708);
      Gui.textRenderer.drawString(this.contact.getDisplayName(), this.posX + 4.0F, this.posY + 4.0F, -1);
      Gui.textRenderer.drawString(this.contact.getName(), this.posX + 4.0F, this.posY + 15.0F, -5460820);
   }

   @Override
   public boolean handleClick(float mouseX, float mouseY, int button, boolean active) {
      // Display passes active as true only to the last-opened screen, so a click inside a covered
      // copy is ignored.
      if (active && this.isInside(mouseX, mouseY)) {
         Display.getInstance().closeScreens(this);
         return true;
      }

      return false;
   }
}
