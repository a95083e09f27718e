/*
 * Is a single-line text input. It draws the text, or the placeholder in its own colour when empty,
 * and a caret after the text while focused. A click inside gives focus, and typing edits the text
 * only while focused.
 */
package unnamed;

import org.lwjgl.input.Keyboard;

public class TextField extends Screen {
   private final FontRenderer font;
   private final String placeholder;
   private final int background;
   private final int placeholderColour;
   /**
    * This starts at 0, so nothing can be typed until setMaxLength is called.
    */
   private int maxLength;
   private String text = "";
   private boolean focused;

   public TextField(FontRenderer font, String placeholder, int background, int placeholderColour) {
      this.font = font;
      this.placeholder = placeholder;
      this.background = background;
      this.placeholderColour = placeholderColour;
   }

   public void setMaxLength(int maxLength) {
      this.maxLength = maxLength;
   }

   public String getText() {
      return this.text;
   }

   public void setText(String text) {
      this.text = text;
   }

   public boolean isFocused() {
      return this.focused;
   }

   public void setFocused(boolean focused) {
      this.focused = focused;
   }

   public void drawTextField(float mouseX, float mouseY, boolean active) {
      this.renderer.drawRect(this.posX, this.posY, this.posX + this.width, this.posY + this.height, this.background);
      boolean empty = this.text.isEmpty();
      this.font.drawString(empty ? this.placeholder : this.text, this.posX + 2.0F, this.posY + 2.0F, empty ? this.placeholderColour : -1);
      if (this.focused) {
         // The text starts at posX + 2, so the caret sits one unit past its measured end.
         float caretX = this.posX + 3.0F + this.font.getWidth(this.text);
         this.renderer.drawRect(caretX, this.posY + 2.0F, caretX + 1.0F, this.posY + this.height - 2.0F, -1);
      }
   }

   @Override
   public boolean handleClick(float mouseX, float mouseY, int button, boolean active) {
      // The OR means a click outside never removes focus; only setFocused(false) does. Once
      // focused, every click returns true.
      this.focused |= this.isMouseOver(mouseX, mouseY);
      return this.focused;
   }

   @Override
   public void handleKeyTyped(char typedChar, int keyCode) {
      if (!this.focused) {
         return;
      } else if (keyCode == Keyboard.KEY_BACK && !this.text.isEmpty()) {
         this.text = this.text.substring(0, this.text.length() - 1);
      } else if (typedChar >= ' ' && typedChar != 127 && this.text.length() < this.maxLength) {
         this.text += typedChar;
      }
   }
}
