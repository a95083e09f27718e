/*
 * Gives static access to the text font and the game's Data.
 */
package unnamed;

public class Gui {
   public static FontRenderer textRenderer;

   public static Data getData() {
      return Game.getGame().getData();
   }
}
