/*
 * Writes a private message as two writeUTF strings, key then text, so readers must read them in
 * that order.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;

public class MessagePacket implements Packet {
   private final String key;
   private final String message;

   public MessagePacket(String key, String message) {
      this.key = key;
      this.message = message;
   }

   @Override
   public void write(DataOutputStream out) throws IOException {
      out.writeUTF(this.key);
      out.writeUTF(this.message);
   }
}
