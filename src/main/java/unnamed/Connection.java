/*
 * Opens the socket when constructed and writes each packet straight to it, flushing so the bytes
 * go out at once.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

public class Connection {
   private final DataOutputStream out;

   public Connection(String host, int port) throws IOException {
      this.out = new DataOutputStream(new Socket(host, port).getOutputStream());
   }

   public void sendPacket(Packet packet) {
      try {
         packet.write(this.out);
         this.out.flush();
      } catch (IOException e) {
         e.printStackTrace();
      }
   }
}
