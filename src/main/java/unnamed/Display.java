/*
 * Owns the single LWJGL window and a list of open screens in opening order, the last being
 * topmost. getInstance creates the window and GL state on first use. run repeats runFrame until
 * the window is asked to close or no screen is left. Each frame sends mouse buttons to every
 * screen and key presses to the topmost only, then updates and draws all screens from bottom to
 * top.
 */
package unnamed;

import static org.lwjgl.opengl.Display.*;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.LWJGLException;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

public class Display {
   private static Display instance;
   private final List<Screen> screens = new ArrayList<>();

   public static Display getInstance() {
      if (instance == null) {
         try {
            // The GL calls below need the context that create() makes, so this must come first. A
            // failure becomes an unchecked exception.
            setDisplayMode(new DisplayMode(800, 600));
            create();
         } catch (LWJGLException e) {
            throw new IllegalStateException(e);
         }

         instance = new Display();
         // Maps scaled units onto the window with y growing downward: at 2 pixels per unit,
         // 800x600 pixels become 400x300 units.
         GL11.glOrtho(0.0D, instance.getScaledWidth(), instance.getScaledHeight(), 0.0D, -1.0D, 1.0D);
         GL11.glEnable(GL11.GL_BLEND);
         GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
      }

      return instance;
   }

   public void openScreen(Screen... opened) {
      for (Screen screen : opened) {
         this.screens.add(screen);
         screen.initComponents();
      }
   }

   public void closeScreens(Screen... closed) {
      for (Screen screen : closed) {
         // remove returns false for a screen that isn't open, so closing one twice calls
         // onGuiClosed only once.
         if (this.screens.remove(screen)) {
            screen.onGuiClosed();
         }
      }
   }

   public ScaleInfo getScaleInfo() {
      // A factor of 2 times a scale of 1 gives unit() = 2 pixels per unit.
      return () -> 2;
   }

   public float getScale() {
      return 1.0F;
   }

   public float getScaledWidth() {
      return getWidth() / this.unit();
   }

   public float getScaledHeight() {
      return getHeight() / this.unit();
   }

   private float unit() {
      return this.getScaleInfo().getFactor() * this.getScale();
   }

   public void run() {
      while (!isCloseRequested() && !this.screens.isEmpty()) {
         this.runFrame();
      }

      destroy();
   }

   public void runFrame() {
      while (Mouse.next()) {
         float x = Mouse.getEventX() / this.unit();
         // LWJGL counts mouse y from the bottom, so it is flipped: event y 600 gives 300 - 300 =
         // 0, the top edge.
         float y = this.getScaledHeight() - Mouse.getEventY() / this.unit();
         int button = Mouse.getEventButton();
         // A copy is needed because handlers may open or close screens during the loop; iterating
         // the live list would then throw ConcurrentModificationException.
         List<Screen> open = new ArrayList<>(this.screens);
         // Moves and wheel events report button -1 and reach no screen. Return values are ignored,
         // so every screen sees each press and release, not just the one that handled it.
         for (int i = 0; button >= 0 && i < open.size(); ++i) {
            if (Mouse.getEventButtonState()) {
               open.get(i).handleMouseDown(x, y, button);
               open.get(i).handleClick(x, y, button, i == open.size() - 1);
            } else {
               open.get(i).handleMouseRelease(x, y, button, i == open.size() - 1);
            }
         }
      }

      while (Keyboard.next()) {
         // Key releases are dropped, and only the topmost screen receives typing.
         if (Keyboard.getEventKeyState() && !this.screens.isEmpty()) {
            this.screens.get(this.screens.size() - 1).handleKeyTyped(Keyboard.getEventCharacter(), Keyboard.getEventKey());
         }
      }

      GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
      List<Screen> open = new ArrayList<>(this.screens);
      for (Screen screen : open) {
         screen.updateComponents();
         // The pointer is converted to units the same way as mouse events, and only the last
         // screen is drawn as active.
         screen.drawContents(Mouse.getX() / this.unit(), this.getScaledHeight() - Mouse.getY() / this.unit(), screen == open.get(open.size() - 1));
      }

      update();
      sync(60);
   }

   public interface ScaleInfo {
      int getFactor();
   }
}
