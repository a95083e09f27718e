/*
 * Lets a packet serialise itself; Connection.sendPacket calls write, then flushes.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;

public interface Packet {
   void write(DataOutputStream out) throws IOException;
}
