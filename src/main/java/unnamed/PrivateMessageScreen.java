/*
 * Draws a private-message window with a narrow contact strip on the left, a header showing the
 * selected contact, a wrapped message history, and an input row with send, aliases and close
 * buttons. layoutComponents places the child widgets, and drawContents later uses those bounds for
 * drawing and hover tests. drawContents renders each frame and also changes the selection when the
 * left button is held over a listed contact. Typing Enter or clicking SEND goes through
 * sendMessage, which stores the text in the game data and sends a MessagePacket. The selected
 * contact is the shared state read by drawing, sending and the aliases screen.
 */
package unnamed;

import java.util.List;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class PrivateMessageScreen extends BaseScreen {
   /**
    * Drawing dereferences this without a null check, so the constructor and setSelected must be
    * given a non-null contact.
    */
   private Contact selected;
   private final TextField messageField;
   private final Button sendButton;
   /**
    * Scrolls the message history below the header.
    */
   private final ScrollBar scrollBar;
   /**
    * Scrolls the contact strip; its content height is the total height of the listed rows.
    */
   private final ScrollBar listScroller;
   private final Button aliasesButton;
   private final Button closeButton;
   /**
    * Height of the top band; the history area starts below it, and clicks above it are treated as
    * list clicks.
    */
   private final int headerHeight = 22;

   public PrivateMessageScreen(Contact selected) {
      this.selected = selected;
      this.messageField = new TextField(Game.getGame().font, "Message", 805306367, 1879048191);
      this.messageField.setMaxLength(256);
      this.sendButton = new Button("SEND");
      this.scrollBar = new ScrollBar(this);
      this.listScroller = new ScrollBar(this);
      this.aliasesButton = new Button("Aliases");
      this.closeButton = new Button("X");
   }

   @Override
   public void layoutComponents(float x, float y, float w, float h) {
      super.layoutComponents(x, y, w, h);
      // With h = 100 the input row sits at y + 85 and is 13 high, leaving 2 pixels below it; x +
      // 26 clears the 23-wide contact strip, and the field ends at x + w - 36, next to the send
      // button.
      this.messageField.setBounds(x + 26.0F, y + h - 15.0F, w - 62.0F, 13.0F);
      this.sendButton.setBounds(x + w - 37.0F, y + h - 15.0F, 35.0F, 13.0F);
      // Starts at the header and is h - 39 tall, so it ends at y + h - 17, the same bottom edge as
      // the history backdrop.
      this.scrollBar.setBounds(x + w - 6.0F, y + this.headerHeight, 4.0F, h - 39.0F);
      this.listScroller.setBounds(x + 2.0F, y + 2.0F, 0.0F, h - 4.0F);
      // The aliases button ends at w - 14, just left of the close button, which spans w - 12 to w
      // - 2.
      this.aliasesButton.setBounds(x + w - 54.0F, y + 2.0F, 40.0F, 16.0F);
      this.closeButton.setBounds(x + w - 12.0F, y + 2.0F, 10.0F, 16.0F);
   }

   @Override
   public void drawContents(float mouseX, float mouseY, boolean active) {
      this.drawBackground(mouseX, mouseY);
      // The left panel is 23 wide for the contact strip; the second gradient covers the rest of
      // the window.
      this.renderer.drawGradientRect(this.posX, this.posY, this.posX + 23.0F, this.posY + this.height, 0.5F, -16777216, -14869219);
      this.renderer.drawGradientRect(this.posX + 23.0F, this.posY, this.posX + this.width, this.posY + this.height, 0.5F, -16777216, -15395563);
      // The outer matrix push is popped after the history scroll bar is drawn.
      GL11.glPushMatrix();
      this.renderer.drawRect(this.posX + 25.0F, this.posY - 0.5F, this.posX + this.width, this.posY, -1357572843);
      this.renderer.drawRect(this.posX + 25.0F, this.posY + this.height, this.posX + this.width, this.posY + this.height + 0.5F, -1357572843);
      this.renderer.drawRect(this.posX + 27.0F, this.posY + 3.0F, this.posX + 43.0F, this.posY + 19.0F, this.selected.isOnline() ? Contact.getStatusColor(this.selected.getName()) : -13158601);
      Game.getGame().fontRenderer.drawString(this.selected.getDisplayName(), this.posX + 52.0F, this.posY + 2.0F, -1);
      Game.getGame().statusFont.drawString(this.selected.getStatus(), this.posX + 52.0F, this.posY + 11.0F, -5460820);
      // Resets the colour to opaque white so the icon is not tinted by the previous colour state.
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      GlHelper.drawIcon(Game.getGame().getIcon(Icons.getIcon(this.selected.getDisplayName())), 7.0F, this.posX + 28.0F, this.posY + 4.0F);
      // Backdrop for the history; it spans the same box that the second scissor clips to.
      this.renderer.drawRect(this.posX + 27.0F, this.posY + this.headerHeight, this.posX + this.width - 2.0F, this.posY + this.height - 17.0F, -1356783327);
      this.listScroller.drawBackground(mouseX, mouseY, active);
      GL11.glPushMatrix();
      // The contact list is clipped to the screen's height inset by 2,
      // with the full display width allowed.
      GL11.glEnable(GL11.GL_SCISSOR_TEST);
      Display display = Display.getInstance();
      // The display is kept in a local because the history scissor below reuses its scale values.
      GlHelper.setScissor(0, (int)(this.posY + 2.0F), (int)display.getScaledWidth(), (int)(this.posY + this.height - 2.0F), (int)(display.getScaleInfo().getFactor() * display.getScale()), (int)display.getScaledHeight());
      // Each row is a 16-pixel swatch plus a 2-pixel gap.
      int rowHeight = 18;
      int offset = 0;

      for (Contact contact : Gui.getData().getContacts().values()) {
         // only the selected contact, contacts with a conversation and online contacts are listed
         if (contact != this.selected && !Gui.getData().getMessages().containsKey(contact.getKey()) && !contact.isOnline()) {
            continue;
         }

         // For example, the third listed contact has offset 36, so rowY = posY + 39.
         float rowY = this.posY + 3.0F + offset;
         // The row bounds are shifted by the list scroller's offset for the test, and mouseY must
         // also lie inside the window so rows cut off by the scissor cannot be hovered.
         boolean hovered = mouseX > this.posX && mouseX < this.posX + 25.0F && mouseY > rowY - this.listScroller.getHeightOffset() && mouseY < rowY + 16.0F - this.listScroller.getHeightOffset() && mouseY > this.posY && mouseY < this.posY + this.height;
         this.renderer.drawRect(this.posX + 3.0F, rowY, this.posX + 19.0F, rowY + 16.0F, contact.isOnline() ? Contact.getStatusColor(contact.getName()) : -13158601);
         GL11.glColor4f(1.0F, 1.0F, 1.0F, hovered ? 1.0F : 0.85F);
         GlHelper.drawIcon(Game.getGame().getIcon(Icons.getIcon(contact.getDisplayName())), 7.0F, this.posX + 4.0F, this.posY + 4.0F + offset);
         if (hovered) {
            // The tooltip is sized from this width and drawn to the left of the window, ending 2
            // pixels before posX.
            float nameWidth = Gui.textRenderer.getWidth(Icons.getIcon(contact.getDisplayName()));
            GlHelper.drawRoundedRect(this.posX - 10.0F - nameWidth, rowY + 2.0F, this.posX - 2.0F, rowY + 14.0F, 6.0D, -1895825408);
            Gui.textRenderer.drawString(contact.getDisplayName(), this.posX - 6.0F - nameWidth, rowY + 4.0F, -1);
            // Selection happens during drawing while the left button is held; comparing against
            // the current selection stops the sound replaying every frame.
            if (Mouse.isButtonDown(0) && this.selected != contact) {
               SoundManager.getSoundManager().playSound(SoundRequest.create(new SoundId("gui.button.press"), 1.0F));
               this.selected = contact;
            }
         }

         // After the loop, offset equals the number of listed contacts times 18.
         offset += rowHeight;
      }

      // For example, five listed contacts give a content height of 90.
      this.listScroller.setContentHeight(offset);
      GL11.glDisable(GL11.GL_SCISSOR_TEST);
      GL11.glPopMatrix();
      this.listScroller.drawOverlay(mouseX, mouseY, active);
      this.scrollBar.drawThumb(mouseX, mouseY, active);

      // An exception while drawing the history is printed, and the rest of the frame still draws.
      try {
         if (Game.getGame().getData().getMessages().containsKey(this.selected.getKey())) {
            GL11.glPushMatrix();
            GL11.glEnable(GL11.GL_SCISSOR_TEST);
            // Clips the history to the area between the header and the input row.
            GlHelper.setScissor((int)(this.posX + 2.0F), (int)(this.posY + this.headerHeight), (int)(this.posX + this.width - 2.0F), (int)(this.posY + this.height - 17.0F), (int)(display.getScaleInfo().getFactor() * display.getScale()), (int)display.getScaledHeight());
            List<String> lines = Game.getGame().getData().getMessages().get(this.selected.getKey());
            int textHeight = 0;

            // newest entries are drawn at the bottom, older ones stacked above
            for (int index = lines.size() - 1; index >= 0; --index) {
               String line = lines.get(index);
               // Wrapping uses the width between the text's left edge (31) and the scroll bar (6).
               String[] wrapped = Game.getGame().font.wrapWords(line, this.width - 37.0F).split("\n");
               // The height grows before the message is drawn. If the newest message wraps to 2
               // lines, textHeight is 20 and its lines go at height - 39 and height - 29. If an
               // older message has one line, textHeight is 30 and it goes at height - 49.
               textHeight += wrapped.length * 10;
               int row = 0;

               for (String part : wrapped) {
                  Game.getGame().font.drawString(part, this.posX + 31.0F, this.posY + this.height - 19.0F - textHeight + row * 10, -1);
                  ++row;
               }
            }

            // Adds 4 pixels of padding to the measured text height.
            this.scrollBar.setContentHeight(textHeight + 4);
            GL11.glDisable(GL11.GL_SCISSOR_TEST);
            GL11.glPopMatrix();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      this.scrollBar.drawScrollBar(mouseX, mouseY, active);
      GL11.glPopMatrix();
      this.messageField.drawTextField(mouseX, mouseY, active);
      this.sendButton.drawButton(mouseX, mouseY, active);
      this.aliasesButton.drawButton(mouseX, mouseY, active);
      this.closeButton.drawButton(mouseX, mouseY, active);
   }

   @Override
   public void initComponents() {
      this.messageField.initComponents();
      this.sendButton.initComponents();
      this.scrollBar.initComponents();
      this.aliasesButton.initComponents();
      this.closeButton.initComponents();
   }

   @Override
   public void updateComponents() {
      this.messageField.updateComponents();
      this.sendButton.updateComponents();
      this.scrollBar.updateComponents();
      this.aliasesButton.updateComponents();
      this.closeButton.updateComponents();
   }

   @Override
   public void handleKeyTyped(char typedChar, int keyCode) {
      // Enter sends only with focus and non-empty text; sending runs first, so the field then
      // receives Return with its text already cleared.
      if (this.messageField.isFocused() && !this.messageField.getText().equals("") && keyCode == Keyboard.KEY_RETURN) {
         this.sendMessage();
      }

      this.messageField.handleKeyTyped(typedChar, keyCode);
      this.sendButton.handleKeyTyped(typedChar, keyCode);
      this.scrollBar.handleKeyTyped(typedChar, keyCode);
      this.aliasesButton.handleKeyTyped(typedChar, keyCode);
      this.closeButton.handleKeyTyped(typedChar, keyCode);
   }

   @Override
   public boolean handleMouseDown(float mouseX, float mouseY, int button) {
      // A click outside the field drops its focus; false leaves the event unconsumed.
      if (!this.messageField.isMouseOver(mouseX, mouseY) && this.messageField.isFocused()) {
         this.messageField.setFocused(false);
      }

      return false;
   }

   @Override
   public boolean handleClick(float mouseX, float mouseY, int button, boolean active) {
      // The field sees every click; the other children see clicks only while the screen is active.
      this.messageField.handleClick(mouseX, mouseY, button, active);
      if (!active) {
         return false;
      } else {
         // Sending runs before the send button processes the click.
         if (!this.messageField.getText().equals("") && this.sendButton.isMouseOver(mouseX, mouseY)) {
            this.sendMessage();
         }

         this.sendButton.handleClick(mouseX, mouseY, button, active);
         this.scrollBar.handleClick(mouseX, mouseY, button, active);
         this.aliasesButton.handleClick(mouseX, mouseY, button, active);
         // A click in the header band that misses the aliases button is routed to handleListClick.
         if (!this.aliasesButton.isMouseOver(mouseX, mouseY) && this.isInside(mouseX, mouseY) && mouseY < this.posY + this.headerHeight) {
            this.handleListClick(mouseX, mouseY);
         }

         // The close check comes before the aliases check; both return true to report the click as
         // handled.
         if (this.closeButton.isMouseOver(mouseX, mouseY)) {
            SoundManager.getSoundManager().playSound(SoundRequest.create(new SoundId("gui.button.press"), 1.0F));
            Display.getInstance().closeScreens(new Screen[]{this});
            return true;
         } else if (this.aliasesButton.isMouseOver(mouseX, mouseY)) {
            SoundManager.getSoundManager().playSound(SoundRequest.create(new SoundId("gui.button.press"), 1.0F));
            AliasesScreen aliasesScreen;
            // The aliases screen gets the current contact and is then given fixed bounds.
            Display.getInstance().openScreen(new Screen[]{aliasesScreen = new AliasesScreen(this.selected)});
            aliasesScreen.setBounds(60.0F, 30.0F, 140.0F, 30.0F);
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public void onGuiClosed() {
      this.scrollBar.onGuiClosed();
      this.listScroller.onGuiClosed();
   }

   // stores the message locally, sends it and clears the input field
   private void sendMessage() {
      String message = this.messageField.getText();
      // The message is stored under the contact's key, the same map drawContents reads, so it
      // appears in the history on the next frame.
      Game.getGame().getData().addMessage(this.selected.getKey(), message);
      Game.getGame().getConnection().sendPacket(new MessagePacket(this.selected.getKey(), message));
      this.messageField.setText("");
      SoundManager.getSoundManager().playSound(SoundRequest.create(new SoundId("gui.button.press"), 1.0F));
   }

   @Override
   public boolean handleMouseRelease(float mouseX, float mouseY, int button, boolean active) {
      // Releases are ignored while inactive, and the method returns false in both branches.
      if (!active) {
         return false;
      } else {
         this.messageField.handleMouseRelease(mouseX, mouseY, button, active);
         this.sendButton.handleMouseRelease(mouseX, mouseY, button, active);
         this.scrollBar.handleMouseRelease(mouseX, mouseY, button, active);
         this.aliasesButton.handleMouseRelease(mouseX, mouseY, button, active);
         this.closeButton.handleMouseRelease(mouseX, mouseY, button, active);
         return false;
      }
   }

   /**
    * The next frame redraws the header and history for the new contact.
    */
   public void setSelected(Contact selected) {
      this.selected = selected;
   }

   public Contact getSelected() {
      return this.selected;
   }

   public TextField getMessageField() {
      return this.messageField;
   }
}
