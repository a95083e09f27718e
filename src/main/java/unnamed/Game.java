/*
 * Starts the client. start opens the window, builds Game from the contacts file, host and port in
 * args, then opens a PrivateMessageScreen for the first contact and places it. main runs the frame
 * loop afterwards. Game sets itself as the static instance and holds three fonts, the Data, the
 * Connection and a 1x1 texture that getIcon hands out.
 */
package unnamed;

import java.awt.Font;
import java.io.IOException;
import java.nio.ByteBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class Game {
   private static Game game;
   public final FontRenderer font = new FontRenderer(Font.PLAIN, 8);
   public final FontRenderer fontRenderer = new FontRenderer(Font.BOLD, 8);
   public final FontRenderer statusFont = new FontRenderer(Font.PLAIN, 7);
   private final Data data;
   private final Connection connection;
   private final int icon = GL11.glGenTextures();

   public Game(Data data, Connection connection) {
      game = this;
      this.data = data;
      this.connection = connection;
      Gui.textRenderer = this.font;
      // no avatar art ships: a blank white placeholder
      GL11.glBindTexture(GL11.GL_TEXTURE_2D, this.icon);
      // The default minifying filter samples mipmaps, which this single level lacks, so the
      // texture would be incomplete without NEAREST.
      GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
      GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, 1, 1, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, (ByteBuffer)BufferUtils.createByteBuffer(4).put(new byte[]{-1, -1, -1, -1}).flip());
   }

   public static Game getGame() {
      return game;
   }

   public Data getData() {
      return this.data;
   }

   public Connection getConnection() {
      return this.connection;
   }

   /**
    * The name is not used: every name gets the same texture.
    */
   public int getIcon(String name) {
      return this.icon;
   }

   public static void main(String[] args) throws IOException {
      start(args);
      Display.getInstance().run();
   }

   static PrivateMessageScreen start(String[] args) throws IOException {
      // The window must exist first because Game's field initializers call glGenTextures, which
      // needs a GL context.
      Display.getInstance();
      Game game = new Game(new Data(args[0]), new Connection(args[1], Integer.parseInt(args[2])));
      // Picks the first contact in file order; an empty file makes next() throw
      // NoSuchElementException.
      PrivateMessageScreen screen = new PrivateMessageScreen(game.data.getContacts().values().iterator().next());
      Display.getInstance().openScreen(screen);
      // Bounds are set after openScreen, so initComponents has already run with zero bounds.
      screen.setBounds(100.0F, 40.0F, 260.0F, 180.0F);
      return screen;
   }
}
