/*
 * Drives the real window against a local server. Setup starts Game on a free port and accepts its
 * socket so sent packets can be read back. mouse moves the system pointer within the window, pumps
 * frames and reads the pixel. Some tests call the screen's handlers directly instead.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.awt.Robot;
import java.io.DataInputStream;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// The window opens at (100, 40), 260 x 180 units of 2 pixels, for alice (offline).
public class PrivateMessageScreenTest {
   private PrivateMessageScreen screen;
   private DataInputStream server;
   private Robot robot;

   @Before
   public void start() throws Exception {
      // Port 0 lets the system pick a free port. Game.start connects before accept runs, which
      // works because the pending connection waits in the listening socket's backlog.
      ServerSocket socket = new ServerSocket(0);
      this.screen = Game.start(new String[]{"src/main/resources/contacts.txt", "localhost", "" + socket.getLocalPort()});
      this.server = new DataInputStream(socket.accept().getInputStream());
      this.robot = new Robot();
   }

   @After
   public void close() {
      // Display is a singleton shared across tests, so without this the screens from each test
      // would stay open and keep drawing.
      Display.getInstance().closeScreens(this.screen);
   }

   // moves to a window pixel, presses (1) or releases (-1) button 0, gives its colour
   private int mouse(int x, int y, int press) {
      // Robot takes desktop pixels, so the window's position is added. Window pixels are double
      // the units: (254,86) is unit (127,43).
      x += org.lwjgl.opengl.Display.getX();
      y += org.lwjgl.opengl.Display.getY();
      this.robot.mouseMove(x, y);
      if (press > 0) {
         this.robot.mousePress(1024);
      } else if (press < 0) {
         this.robot.mouseRelease(1024);
      }

      // Several frames let the moved pointer and button event be handled and drawn before the
      // pixel is read.
      for (int i = 0; i < 5; ++i) {
         Display.getInstance().runFrame();
      }

      // The mask drops alpha, so assertions compare RGB only.
      return this.robot.getPixelColor(x, y).getRGB() & 16777215;
   }

   @Test
   public void headerShowsGreyStatusAndAvatar() {
      assertEquals(3618615, this.mouse(254, 86, 0));
      // All RGB bits set matches the 1x1 texture of 0xFF bytes that Game binds for every avatar.
      assertEquals(16777215, this.mouse(270, 102, 0));
   }

   @Test
   public void columnLeavesOutOfflineAndSelects() {
      assertNotEquals(3618615, this.mouse(206, 194, 0));
      // A press at pixel (220,176), unit (110,88), then a release over the header is expected to
      // show Carol's status colour.
      this.mouse(220, 176, 1);
      assertEquals(Contact.getStatusColor("Carol") & 16777215, this.mouse(254, 86, -1));
   }

   @Test
   public void draggingTheBarShowsOlderLines() {
      // Twenty-six wrapped lines give the bar content to scroll.
      for (int i = 0; i < 13; ++i) {
         // two lines each
         Gui.getData().addMessage("alice", "WWWWWWWWWWWWW WWWWWWWWWWWWWW");
      }

      int top = this.mouse(712, 128, 0);
      // Pixel y 380 to 180 is units 190 to 90, so the drag goes 100 units up and raises the offset
      // by 100×contentHeight/height, within the clamp.
      this.mouse(712, 380, 1);
      this.mouse(712, 180, 0);
      assertNotEquals(top, this.mouse(712, 128, -1));
   }

   @Test(timeout = 9000)
   public void sendsByEnterOrSendButNotWhenEmpty() throws Exception {
      // Enter on the empty field sends nothing, "h" then Enter sends h, and "i" then the click at
      // (340,210) sends i. That yields the list [h, i] and the server strings alice,h,alice,i.
      this.screen.handleClick(150, 210, 0, true);
      this.screen.handleKeyTyped('\r', 28);
      this.screen.handleKeyTyped('h', 35);
      this.screen.handleKeyTyped('\r', 28);
      this.screen.handleKeyTyped('i', 23);
      this.screen.handleClick(340, 210, 0, true);
      assertEquals("[h, i]", "" + Gui.getData().getMessages().get("alice"));
      assertEquals("alicehalicei", this.server.readUTF() + this.server.readUTF() + this.server.readUTF() + this.server.readUTF());
      assertEquals("", this.screen.getMessageField().getText());
   }

   @Test
   public void aliasesOpensAndClosesOnClick() {
      // Afterwards pixel (140,70), unit (70,35) outside the message window, is expected to be
      // drawn. A click there closes it, leaving glClear's 0.
      this.screen.handleClick(325, 50, 0, true);
      assertNotEquals(0, this.mouse(140, 70, 0));
      this.mouse(140, 70, 1);
      assertEquals(0, this.mouse(140, 70, -1));
   }

   @Test
   public void closeRemovesTheWindow() {
      this.screen.handleClick(355, 50, 0, true);
      assertEquals(0, this.mouse(400, 200, 0));
   }

   @Test
   public void pressInHeaderDragsTheWindow() {
      // The press at unit (200,50) sets dragX to 200 - 100 = 100. Moving to unit (230,80) gives
      // posX 230 - 100 = 130.
      this.mouse(400, 100, 1);
      this.mouse(460, 160, 0);
      this.mouse(460, 160, -1);
      assertEquals(130, this.screen.posX, 0.5F);
   }

   @Test
   public void textFieldKeepsLengthBackspaceAndFocus() {
      // The field starts unfocused, so 'x' is dropped. Then 'a' and 'b' fill the limit of 2, 'c'
      // and '\r' are rejected, and '\b' with code 14 trims to "a".
      TextField field = new TextField(null, "", 0, 0);
      field.setMaxLength(2);
      for (char typed : "xabc\r\b".toCharArray()) {
         field.handleKeyTyped(typed, typed == '\b' ? 14 : 0);
         field.setFocused(true);
      }

      assertEquals("a", field.getText());
   }

   @Test
   public void wrapsWordsToWidthAndLongWordsAlone() {
      FontRenderer font = Gui.textRenderer;
      // "a b" fits exactly because only a greater width wraps, so "c" starts a new line.
      assertEquals("a b\nc", font.wrapWords("a b c", font.getWidth("a b")));
      assertEquals("a\nlong\nb", font.wrapWords("a long b", font.getWidth("a b")));
   }
}
